/*
 * Tracks selected adapter positions in a set held by the adapter itself. Clicking a bound item
 * toggles its position, rebinds that item so the subclass's setActive can redraw it, and reports
 * the new selected and total counts to the listener. Subclasses only bind their own content;
 * selection marking happens in the payload bind before it.
 */
package com.raltazo.mvvm.widget.multichoiceAdapter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose items toggle selected on click; setActive shows each item's state, and the Listener
 * hears every change with the selected and total counts.
 */
abstract class MultiChoiceAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /**
     * Insertion-ordered, so selectedItemList gives positions in the order they were picked, not
     * sorted.
     */
    private val selected = LinkedHashSet<Int>()
    private var listener: Listener? = null

    val selectedItemCount: Int get() = selected.size

    val selectedItemList: List<Int> get() = selected.toList()

    fun setMultiChoiceSelectionListener(listener: Listener) {
        this.listener = listener
    }

    /** Shows whether the item [view] is selected. */
    open fun setActive(view: View, state: Boolean) {}

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        setActive(holder.itemView, position in selected)
        // Reads the position at click time, since the item may have moved after this bind.
        holder.itemView.setOnClickListener { toggle(holder.bindingAdapterPosition) }
        // The default payload bind delegates to onBindViewHolder(holder, position), so the
        // subclass binds content after the selection state has been shown.
        super.onBindViewHolder(holder, position, payloads)
    }

    private fun toggle(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        if (selected.remove(position)) {
            notifyItemChanged(position)
            listener?.OnItemDeselected(position, selected.size, itemCount)
        } else {
            selected.add(position)
            notifyItemChanged(position)
            listener?.OnItemSelected(position, selected.size, itemCount)
        }
    }

    fun selectAll() {
        // With itemCount 5 this adds positions 0 to 4; ones already selected stay only once, so
        // selectedItemCount becomes 5.
        selected.addAll(0 until itemCount)
        notifyDataSetChanged()
        listener?.OnSelectAll(selected.size, itemCount)
    }

    fun deselectAll() {
        selected.clear()
        notifyDataSetChanged()
        listener?.OnDeselectAll(selected.size, itemCount)
    }

    /** Keeps the selected positions in [outState]. */
    fun onSaveInstanceState(outState: Bundle?) {
        outState?.putIntegerArrayList(SELECTION, ArrayList(selected))
    }

    interface Listener {
        fun OnItemSelected(selectedPosition: Int, itemSelectedCount: Int, allItemCount: Int)
        fun OnItemDeselected(deselectedPosition: Int, itemSelectedCount: Int, allItemCount: Int)
        fun OnSelectAll(itemSelectedCount: Int, allItemCount: Int)
        fun OnDeselectAll(itemSelectedCount: Int, allItemCount: Int)
    }

    private companion object {
        const val SELECTION = "multi_choice_selection"
    }
}
