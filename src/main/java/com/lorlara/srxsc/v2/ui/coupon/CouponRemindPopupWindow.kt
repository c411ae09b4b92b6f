/*
 * Popup built on BasePopupWindow that inflates popup_coupon_remind_new. It slides up from below
 * its own height and back down, each over 400 ms. Tapping the remind button dismisses the popup
 * first and then calls the optional ShowImageListener. If no listener is set, the tap only
 * dismisses.
 */
package com.lorlara.srxsc.v2.ui.coupon

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.lorlara.srxsc.R
import razerdp.basepopup.BasePopupWindow

class CouponRemindPopupWindow(context: Context) : BasePopupWindow(context) {

    interface ShowImageListener {
        fun showImg()
    }

    private var showImageListener: ShowImageListener? = null

    fun setListener(sListener: ShowImageListener?) {
        showImageListener = sListener
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_coupon_remind_new)

    override fun onCreateShowAnimation(w: Int, h: Int): Animation {
        //使用 BasePopupWindow 自带的一些动画
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    override fun onViewCreated(contentView: View) {
        findViewById<View>(R.id.tvRemindCoupon).setOnClickListener {
            dismiss()
            showImageListener?.showImg()
        }
    }
}
