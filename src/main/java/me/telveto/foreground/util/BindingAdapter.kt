/*
 * Shows a list of items in a RecyclerView: each holder inflates one view binding, and the bind
 * lambda fills that binding from the item at its position.
 */
package me.telveto.foreground.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A RecyclerView adapter that shows each item through a view binding. */
class BindingAdapter<T, B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B,
    private val bind: B.(T) -> Unit
) : RecyclerView.Adapter<BindingAdapter.Holder<B>>() {
    class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    var items = emptyList<T>()
        set(value) {
            field = value
            /**
             * Every assignment redraws all rows, because no differences between the old and new
             * list are worked out.
             */
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder<B>, position: Int) = holder.binding.bind(items[position])
}
