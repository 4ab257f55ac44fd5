/*
 * Shows a fixed list of Module tiles in a RecyclerView, each row with a title, subtitle and image,
 * and reports taps to a Listener. Each holder sets its click listener once when created. The item
 * is looked up by the holder's current position at click time, so a recycled holder always reports
 * the tile it is showing.
 */
package me.ixrora.digitalnikiosk.ui.main.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import me.ixrora.digitalnikiosk.data.Module
import me.ixrora.digitalnikiosk.databinding.RowHomeModuleBinding

class ModuleAdapter(
    private val items: List<Module>,
    private val margin: Int,
    private val listener: Listener
) : RecyclerView.Adapter<ModuleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowHomeModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])


    inner class ViewHolder(private val binding: RowHomeModuleBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            // The item is found by position at click time rather than captured in bind.
            binding.root.setOnClickListener { listener.onModuleClicked(items[adapterPosition]) }
        }

        fun bind(current: Module) {
            binding.title.setText(current.title)
            binding.subtitle.setText(current.subtitle)
            binding.bckg.setImageResource(current.icon)

            // New layout params are built on every bind. All sides get the same margin, except the
            // row at position 1, whose top margin is tripled. With a 16 px margin, that row's top
            // margin is 48 px.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(
                margin,
                if (adapterPosition == 1) margin*3 else margin,
                margin,
                margin)
            binding.root.layoutParams = layoutParams
        }
    }


    /**
     * HomeFragment implements this interface to turn a tapped tile into the screen it opens.
     */
    interface Listener {
        fun onModuleClicked(module: Module)
    }
}
