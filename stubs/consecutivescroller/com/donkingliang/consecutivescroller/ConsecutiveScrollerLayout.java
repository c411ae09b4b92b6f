// Stand-in for ConsecutiveScroller: its children scroll as one vertical column (no sticky children).
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.List;

public class ConsecutiveScrollerLayout extends NestedScrollView {
    private final LinearLayout mColumn;
    private int mViewportHeight;

    public interface OnPermanentStickyChangeListener {
        void onStickyChange(List<View> mCurrentStickyViews);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        LinearLayout column = new LinearLayout(context) {
            // A match_parent child gets the visible height, as in the library, not the unbounded scroll height.
            @Override
            protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
                if (child.getLayoutParams().height == LayoutParams.MATCH_PARENT && mViewportHeight > 0) {
                    heightSpec = MeasureSpec.makeMeasureSpec(mViewportHeight, MeasureSpec.EXACTLY);
                }
                super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
            }
        };
        column.setOrientation(LinearLayout.VERTICAL);
        super.addView(column, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mColumn = column;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mViewportHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void addView(View child) {
        addView(child, -1);
    }

    @Override
    public void addView(View child, int index) {
        addView(child, index, generateDefaultLayoutParams());
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mColumn == null) {
            super.addView(child, index, params);
        } else {
            mColumn.addView(child, index, params instanceof MarginLayoutParams
                    ? new LinearLayout.LayoutParams((MarginLayoutParams) params) : new LinearLayout.LayoutParams(params));
        }
    }

    // No child sticks, so there is no sticky offset to apply and no sticky change to report.
    public void setStickyOffset(int offset) {
    }

    /**
     * The listener is dropped and never called in this stub, unlike ConsecutiveScroller, which
     * reports changes to its permanent sticky children through it.
     */
    public void setOnPermanentStickyChangeListener(OnPermanentStickyChangeListener listener) {
    }
}
