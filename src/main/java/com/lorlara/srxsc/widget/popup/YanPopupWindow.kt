/*
 * Base popup whose content is a data-binding layout chosen by subclasses. Construction inflates
 * the layout, sizes the window from setwidth and setheight, lets outside touches close it, and
 * dims the host Activity to half opacity. dismiss restores full opacity.
 */
package com.lorlara.srxsc.widget.popup

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class YanPopupWindow<T : ViewDataBinding>
    (var mContext: Context) : PopupWindow(
    mContext
) {
    abstract fun layoutId(): Int

    open fun setwidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun setheight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    val dataBinding by lazy {
        // The cast to T is unchecked, so layoutId must name a layout whose generated binding class
        // is T.
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(mContext), layoutId(), null, false) as T
    }

    init {
        // layoutId, setwidth and setheight run here during construction, before subclass
        // properties are initialized, so their overrides should not read subclass state.
        contentView = dataBinding.root
        width = setwidth() //宽高设置
        height = setheight()

        isTouchable = true

        // 设置允许在外点击消失
        isOutsideTouchable = true

        contentView.isFocusableInTouchMode = true

        setBackgroundDrawable(ColorDrawable(0x66666600))

        // mContext must be an Activity; this cast throws for any other Context.
        val mWindow = (mContext as Activity).window
        val mLayoutParams = mWindow.attributes
        // 弹出时将页面调暗
        mLayoutParams.alpha = 0.5f
        mWindow.attributes = mLayoutParams
    }

    override fun dismiss() {
        // 关闭时恢复页面透明度
        val mLayoutParams = (mContext as Activity).window.attributes
        mLayoutParams.alpha = 1f
        (mContext as Activity).window.attributes = mLayoutParams
        super.dismiss()
    }
}
