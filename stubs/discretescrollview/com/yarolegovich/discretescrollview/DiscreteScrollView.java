// Stand-in for DiscreteScrollView: a horizontal RecyclerView that snaps one item to the centre and reports it.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener> mItemChangedListeners = new ArrayList<>();
    private final List<ScrollStateChangeListener> mScrollStateListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer mTransformer;
    private int mCurrent = NO_POSITION;

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
        mSnapHelper.attachToRecyclerView(this);
        // Listeners get onScrollStart and onScrollEnd but never onScroll in this stub, whereas
        // DiscreteScrollView also calls onScroll with the scroll progress while items move.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                ViewHolder holder = findViewHolderForAdapterPosition(mCurrent);
                if (newState == SCROLL_STATE_DRAGGING && holder != null) {
                    for (ScrollStateChangeListener l : mScrollStateListeners) l.onScrollStart(holder, mCurrent);
                } else if (newState == SCROLL_STATE_IDLE) {
                    updateCurrent();
                    holder = findViewHolderForAdapterPosition(mCurrent);
                    if (holder != null) {
                        for (ScrollStateChangeListener l : mScrollStateListeners) l.onScrollEnd(holder, mCurrent);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                transformItems();
            }
        });
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        mItemChangedListeners.add(listener);
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        mScrollStateListeners.add(listener);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        mTransformer = transformer;
    }

    // The snap takes the RecyclerView's own smooth-scroll time.
    public void setItemTransitionTimeMillis(int millis) {
    }

    // The argument is ignored and the list stays horizontal, unlike DiscreteScrollView, which can
    // also scroll vertically.
    public void setOrientation(DSVOrientation orientation) {
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        mCurrent = NO_POSITION;
        if (adapter instanceof InfiniteScrollAdapter) {
            scrollToPosition(((InfiniteScrollAdapter) adapter).getStartPosition());
        }
        post(() -> {
            View snap = mSnapHelper.findSnapView(mLayoutManager);
            if (snap != null) {
                int[] distance = mSnapHelper.calculateDistanceToFinalSnap(mLayoutManager, snap);
                scrollBy(distance[0], distance[1]);
            }
            transformItems();
            updateCurrent();
        });
    }

    private void updateCurrent() {
        View snap = mSnapHelper.findSnapView(mLayoutManager);
        int position = snap == null ? NO_POSITION : getChildAdapterPosition(snap);
        if (position == NO_POSITION || position == mCurrent) return;
        mCurrent = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener l : mItemChangedListeners) l.onCurrentItemChanged(holder, position);
    }

    private void transformItems() {
        if (mTransformer == null) return;
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            mTransformer.transformItem(child, (childCenter - center) / Math.max(child.getWidth(), 1));
        }
    }
}
