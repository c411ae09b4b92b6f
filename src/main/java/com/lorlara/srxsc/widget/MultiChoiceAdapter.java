/*
 * Keeps the ticked rows as a set of adapter positions beside the normal adapter work. Each change
 * first redraws the affected rows and then tells the optional Listener the new ticked count and
 * the item count. selectAll and deselectAll change every row at once. The set stores positions,
 * not items, and only these methods change it, so it does not follow inserts or removals.
 */
package com.lorlara.srxsc.widget;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Adapter whose rows can be ticked: a row's tick view calls processClick to toggle it and processUpdate
 * to show it; subclasses draw the state in setActive.
 */
public abstract class MultiChoiceAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface Listener {
        void OnItemSelected(int selectedPosition, int itemSelectedCount, int allItemCount);

        void OnItemDeselected(int deselectedPosition, int itemSelectedCount, int allItemCount);

        void OnSelectAll(int itemSelectedCount, int allItemCount);

        void OnDeselectAll(int itemSelectedCount, int allItemCount);
    }

    private static final String SELECTED_POSITIONS = "multi_choice_selected_positions";
    /**
     * A TreeSet keeps positions unique and ascending, so getSelectedItemList returns them in
     * order.
     */
    private final TreeSet<Integer> selected = new TreeSet<>();
    private Listener listener;

    public abstract void setActive(View view, boolean state, int position);

    public void setMultiChoiceSelectionListener(Listener listener) {
        this.listener = listener;
    }

    protected void processClick(int position) {
        if (position < 0) return;
        // add returns false for a position already ticked, and that position is then removed, so a
        // second click on the same row unticks it.
        boolean nowSelected = selected.add(position);
        if (!nowSelected) selected.remove(position);
        notifyItemChanged(position);
        if (listener == null) return;
        if (nowSelected) listener.OnItemSelected(position, selected.size(), getItemCount());
        else listener.OnItemDeselected(position, selected.size(), getItemCount());
    }

    protected void processUpdate(View view, int position) {
        if (position >= 0) setActive(view, selected.contains(position), position);
    }

    public void selectAll() {
        for (int i = 0; i < getItemCount(); i++) selected.add(i);
        notifyDataSetChanged();
        if (listener != null) listener.OnSelectAll(selected.size(), getItemCount());
    }

    public void deselectAll() {
        selected.clear();
        notifyDataSetChanged();
        if (listener != null) listener.OnDeselectAll(0, getItemCount());
    }

    public int getSelectedItemCount() {
        return selected.size();
    }

    public List<Integer> getSelectedItemList() {
        return new ArrayList<>(selected);
    }

    /**
     * Takes back the ticks kept in the bundle, if any, and keeps the current ones there.
     */
    public void onSaveInstanceState(Bundle state) {
        // The same bundle is read before it is written, so with a restored bundle the saved
        // positions are merged into the current ones.
        if (state == null) return;
        ArrayList<Integer> positions = state.getIntegerArrayList(SELECTED_POSITIONS);
        if (positions != null) selected.addAll(positions);
        state.putIntegerArrayList(SELECTED_POSITIONS, new ArrayList<>(selected));
    }
}
