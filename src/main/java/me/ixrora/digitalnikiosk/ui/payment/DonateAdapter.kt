/*
 * Shows integer donation amounts as tappable rows and passes the tapped amount to a Listener. Each
 * holder inflates its own RowDonateBinding, bind renders the amount with two decimals through
 * CurrencyHelper, and the click handler is attached once per holder.
 */
package me.ixrora.digitalnikiosk.ui.payment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import me.ixrora.digitalnikiosk.databinding.RowDonateBinding
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper

class DonateAdapter(private val listener: Listener, private val items: List<Int>) :
        RecyclerView.Adapter<DonateAdapter.DonateHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DonateHolder {
        val binding = RowDonateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DonateHolder(binding)
    }

    override fun onBindViewHolder(holder: DonateHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class DonateHolder(private val binding: RowDonateBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The amount is read from items at click time using the holder's current position, so
            // a recycled holder reports the row it shows now.
            binding.value.setOnClickListener { listener.onDonationButtonClicked(items[adapterPosition]) }
        }

        fun bind(item: Int) {
            binding.value.text = CurrencyHelper.formatValueWithTwoDecimals(item.toString())
        }
    }

    interface Listener {
        fun onDonationButtonClicked(value: Int)
    }
}
