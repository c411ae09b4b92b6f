// Stand-in for DiscreteScrollView: InfiniteScrollAdapter, repeats the wrapped adapter's items without end.
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private final RecyclerView.Adapter<T> mWrapped;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        mWrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    public int getRealPosition(int position) {
        int count = mWrapped.getItemCount();
        return count == 0 ? 0 : position % count;
    }

    int getStartPosition() {
        int count = mWrapped.getItemCount();
        return count < 2 ? 0 : Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % count;
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mWrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        mWrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return mWrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        int count = mWrapped.getItemCount();
        return count < 2 ? count : Integer.MAX_VALUE;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mWrapped.onAttachedToRecyclerView(recyclerView);
    }
}
