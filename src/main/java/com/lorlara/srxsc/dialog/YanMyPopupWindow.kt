/*
 * Subclasses supply a layout id, and the binding is inflated from it during construction. Its root
 * becomes a full-width, content-height popup that takes focus.
 */
package com.lorlara.srxsc.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Popup showing the bound layout of [layoutId], dismissed by a touch outside.
 */
abstract class YanMyPopupWindow<DB : ViewDataBinding>(context: Context) : PopupWindow(
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
) {

    /**
     * layoutId() runs from this initializer, before the subclass's own properties are set, so it
     * must return a constant rather than read subclass state.
     */
    @Suppress("LeakingThis")
    val mDatabind: DB = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId(), null, false)

    init {
        contentView = mDatabind.root
        isOutsideTouchable = true
        isFocusable = true
    }

    abstract fun layoutId(): Int
}
