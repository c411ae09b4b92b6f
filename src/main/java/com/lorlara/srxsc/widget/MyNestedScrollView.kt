/*
 * Tracks whether this scroll view's last child is scrolled to the bottom. While it is, each
 * touch-down jumps a RecyclerView one item past its first visible item and marks an item selected
 * in the adapter. onScrollChanged sets the flag and dispatchTouchEvent reads it, so recycleView
 * and adapter must be assigned before the first touch at the bottom.
 */
package com.lorlara.srxsc.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.v2.ui.shop.ShopHomeLeftAdapter

class MyNestedScrollView : NestedScrollView {

    lateinit var recycleView: RecyclerView
    private var isScrolledToBottom = false

    lateinit var adapter: ShopHomeLeftAdapter

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)


    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Check if the NestedScrollView is scrolled to the bottom
        val childCount: Int = childCount
        if (getChildAt(childCount - 1) != null) {
            // At the bottom when the top offset reaches the child's height minus this view's
            // height, e.g. child 2000 and view 800 gives t ≥ 1200.
            isScrolledToBottom =
                t >= getChildAt(childCount - 1).measuredHeight - measuredHeight
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (isScrolledToBottom) {
                Log.d("whui","还在继续下滑")
                 // recycleView must use a LinearLayoutManager.
                 val layoutManager = recycleView.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(layoutManager.findFirstVisibleItemPosition()+1,0)
                adapter.setSelectedPosition(layoutManager.findFirstVisibleItemPosition()+1)

            }

        }
        // The touch event is always passed on, so normal scrolling still happens.
        return super.dispatchTouchEvent(ev)
    }
}
