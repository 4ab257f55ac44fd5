/*
 * Displays EDelivery options as cards with the amount formatted without decimals. The selected
 * card is highlighted, and each tap is forwarded to the Listener. The adapter never changes
 * selection itself: the listener must send back an updated list through refreshAdapter for a
 * highlight to move.
 */
package me.ixrora.digitalnikiosk.ui.e_delivery

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import me.ixrora.digitalnikiosk.R
import me.ixrora.digitalnikiosk.data.EDelivery
import me.ixrora.digitalnikiosk.databinding.RowEDeliveryBinding
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper

class EDeliveryAdapter(private val listener: Listener) : RecyclerView.Adapter<EDeliveryAdapter.ViewHolder>() {

    /**
     * Private copy, so the caller's list can be changed without affecting rows until the next
     * refresh.
     */
    private val _items = mutableListOf<EDelivery>()

    interface Listener {
        fun onOptionSelected(eDelivery: EDelivery)
    }

    fun refreshAdapter(items: List<EDelivery>) {
        _items.clear()
        _items.addAll(items)
        // Redraws every row, since one selection change flips two cards.
        notifyDataSetChanged()
    }

    override fun getItemCount() = _items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowEDeliveryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(_items[position])
    }

    inner class ViewHolder(private val binding: RowEDeliveryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(eDelivery: EDelivery) {
            binding.value.text = CurrencyHelper.formatValueWithNoDecimals(eDelivery.amount.toDouble())
            // Both branches set the colour and the circle, because recycled holders may still show
            // another row's state.
            if(eDelivery.selected) {
                binding.card.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.more_details))
                binding.circle.setImageResource(R.drawable.circle_white)
            } else {
                binding.card.setCardBackgroundColor(Color.WHITE)
                binding.circle.setImageResource(R.drawable.circle_green)
            }
        }

        init {
            // The item is looked up at click time, so it matches the row's current position.
            binding.card.setOnClickListener {
                listener.onOptionSelected(_items[adapterPosition])
            }
        }
    }
}
