/*
 * Switches status views for loading, success, failure and empty inside a container ViewGroup that
 * the Builder chooses: the Activity's content frame, a FrameLayout put in place of a view, or a
 * FrameLayout added over it. Each show method passes a status code to showLoadingStatus. That
 * method asks the Adapter for a view once, caches it by status, and removes the previous status
 * view before adding a new one. Build with Builder(adapter), call one wrap or cover method, then
 * build(). Without a wrap or cover call the wrapper stays null and every show call does nothing.
 */
package com.lorlara.lib.widget

import android.app.Activity
import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.Objects

/*
transform your origin view to show loading, loading success, loading failure!
 */
class Loading private constructor(builder: Builder) {

    /**
     * Returns the view for a status code, or null to show no view for it. A returned view is
     * cached and reused for that status.
     */
    interface Adapter {
        fun getView(context: Context, status: Int): View?
    }

    private val wrapper: ViewGroup?
    private val adapter: Adapter
    /**
     * Keyed by status code; only non-null adapter views are stored.
     */
    private val statusViews: SparseArray<View> = SparseArray(4)
    private var curStatusView: View? = null

    /**
     * Starts at 0, which matches no status, so the first show call always proceeds.
     */
    private var currentStatus: Int = 0

    init {
        wrapper = builder.wrapper
        adapter = builder.adapter
    }

    fun showLoading() {
        showLoadingStatus(STATUS_LOADING)
    }

    fun showLoadingSuccess() {
        showLoadingStatus(STATUS_LOAD_SUCCESS)
    }

    fun showLoadingFailure() {
        showLoadingStatus(STATUS_LOAD_FAILED)
    }

    fun showEmpty() {
        showLoadingStatus(STATUS_EMPTY_DATA)
    }

    fun getCurrentStatus(): Int {
        return currentStatus
    }

    private fun showLoadingStatus(status: Int) {
        // A repeated call for the current status does nothing, even if the adapter would now
        // return a different view.
        if (currentStatus == status) return
        wrapper?.let {
            var view = statusViews[status]
            if (view == null) {
                view = adapter.getView(it.context, status)
            }
            if (view == null) {
                // No view for this status: the previous status view is taken away and nothing is
                // kept, so the adapter is asked again next time.
                curStatusView?.let { v ->
                    it.removeView(v)
                }
                currentStatus = status
                curStatusView = null
                return@let
            }

            // A view not yet in the container replaces the previous status view. A view already
            // inside, such as one view returned for two statuses, is only raised to the top child
            // so it draws over the rest.
            if (it.indexOfChild(view) < 0) {
                curStatusView?.let { v ->
                    it.removeView(v)
                }
                it.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            } else if (it.indexOfChild(view) != it.childCount - 1) {
                view.bringToFront()
            }

            currentStatus = status
            curStatusView = view
            statusViews.put(status, view)
        }
    }

    class Builder(val adapter: Adapter) {
        internal var wrapper: ViewGroup? = null

        fun wrap(activity: Activity): Builder {
            // The platform content frame, so status views are added over the whole Activity
            // layout.
            this.wrapper = activity.findViewById(android.R.id.content)
            return this;
        }

        /**
         * transform exists view to LoadingLayout, will remove org view from its parent
         * @param view view to be wrapped!
         */
        fun wrap(view: ViewGroup): Builder {
            //transform
            val loadingLayout = FrameLayout(view.context)
            loadingLayout.layoutParams = view.layoutParams

            // The view must have a ViewGroup parent, or the cast throws. The new FrameLayout takes
            // the view's index and layout params, so siblings keep their order and the view fills
            // the new frame.
            val vp = view.parent as ViewGroup
            val index: Int = vp.indexOfChild(view)
            vp.removeViewAt(index)
            vp.addView(loadingLayout, index)

            loadingLayout.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

            this.wrapper = loadingLayout
            return this
        }

        /**
         * cover on origin view, will hidden org view when loading show!
         * @param view view to be wrapped!
         */
        fun cover(view: ViewGroup): Builder {
            //loading layout
            val loadingLayout = FrameLayout(view.context)
            // Throws NullPointerException with this message when the view has no parent. The new
            // frame becomes the parent's last child with the view's layout params, so it draws
            // after the view.
            Objects.requireNonNull(view.parent, "view has no parent to show Loading as cover!")
            (view.parent as ViewGroup).addView(loadingLayout, view.layoutParams)

            this.wrapper = loadingLayout
            return this
        }

        fun build(): Loading {
            return Loading(this)
        }
    }

    companion object {
        /**
         * Status codes passed to Adapter.getView and returned by getCurrentStatus.
         */
        val STATUS_LOADING = 1
        val STATUS_LOAD_SUCCESS = 2
        val STATUS_LOAD_FAILED = 3
        val STATUS_EMPTY_DATA = 4
    }
}
