/*
 * Wraps an Android PopupWindow that is set up through a fluent Builder: callers set a layout id, a
 * size and an animation style, then call build. The Builder's init stores its context in a
 * companion field, and the popup reads that field when it inflates the layout, so a Builder must
 * exist before any popup is made. Construction inflates the layout, creates the PopupWindow at the
 * builder's size, then makes it outside-touchable and focusable and applies the animation. The
 * show methods return the popup for chaining, and child views of the layout can be looked up and
 * given click listeners.
 */
package com.raltazo.mvvm.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

class CustomPopupWindow
    constructor(builder: Builder) {
        var builder: Builder = builder
        // Uses the context stored by the most recently created Builder, since mContext is one
        // shared companion field.
        private val contentView: View = LayoutInflater.from(mContext)
                .inflate(builder.contentViewId, null)
        val mPopupWindow = PopupWindow(contentView, builder.width, builder.height)

        class Builder(context: Context?) {
            // Stays 0 unless setContentView is called, and inflation needs a real layout id, so
            // set it before build.
            var contentViewId = 0
            var width = 0
            var height = 0
            var animStyle = 0

            init {
                // The context is shared with the popup for inflating its content view
                mContext = context
            }

            fun setContentView(contentViewId: Int): Builder {
                this.contentViewId = contentViewId
                return this
            }

            fun setWidth_2(width: Int): Builder {
                this.width = width
                return this
            }

            fun setHeight_2(height: Int): Builder {
                this.height = height
                return this
            }

            // Delegates to setWidth_2, so both forms return the same Builder for chaining.
            fun setWidth(width: Int) = setWidth_2(width)

            fun setHeight(height: Int) = setHeight_2(height)

            fun setAnimationStyle(animStyle: Int): Builder {
                this.animStyle = animStyle
                return this
            }

            fun build(): CustomPopupWindow {
                return CustomPopupWindow(this)
            }
        }
        init {
            mPopupWindow.isOutsideTouchable = true
            mPopupWindow.setBackgroundDrawable(ColorDrawable(0))
            mPopupWindow.isFocusable = true
            // The animation style stays 0 unless setAnimationStyle was called.
            mPopupWindow.animationStyle = builder.animStyle
        }
        fun dismiss() {
            // Checking isShowing makes dismiss do nothing on a popup that is not visible.
            if (mPopupWindow.isShowing) {
                mPopupWindow.dismiss()
            }
        }
        fun setOnDismissListener(ll: PopupWindow.OnDismissListener) {
            // Wraps the given listener in a lambda that forwards each dismissal to it.
            mPopupWindow.setOnDismissListener {ll.onDismiss()  }

        }
        fun showAtLocation(view: View?, gravity: Int, x: Int, y: Int): CustomPopupWindow {
            mPopupWindow.showAtLocation(view, gravity, x, y)
            return this
        }
       fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int): CustomPopupWindow {
            mPopupWindow.showAsDropDown(anchor, xoff, yoff, gravity)
            return this
        }
         fun getItemView(viewId: Int): View? {
            // Returns null when no view in the inflated layout has this id.
            return contentView.findViewById(viewId)
        }
        fun setOnClickListener(viewId: Int, listener: View.OnClickListener?) {
            val view = getItemView(viewId)
            // An id that is not found is skipped, and no listener is set.
            if (view != null) {
                view.setOnClickListener(listener)
            }
        }

        companion object {
            /**
             * Shared by every popup, and each new Builder overwrites it.
             */
            private var mContext: Context? = null
        }

    }
