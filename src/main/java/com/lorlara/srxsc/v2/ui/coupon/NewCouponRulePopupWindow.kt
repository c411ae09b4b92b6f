/*
 * A popup that shows coupon rule text, sliding in vertically over 400 ms and sliding back out the
 * same way. The close view dismisses it. onViewCreated caches the text view that setData later
 * fills.
 */
package com.lorlara.srxsc.v2.ui.coupon

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.lorlara.srxsc.R
import razerdp.basepopup.BasePopupWindow

class NewCouponRulePopupWindow(context: Context) : BasePopupWindow(context) {
    private var tvRuleContent:TextView? = null

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_coupon_rule_new)

    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    override fun onViewCreated(contentView: View?) {
        findViewById<View>(R.id.ivCouponClose).setOnClickListener {
            dismiss()
        }
        tvRuleContent = findViewById<TextView>(R.id.tvRuleContent)
    }

    /**
     * tvRuleContent is set only in onViewCreated, so a call before then does nothing; a null text
     * is shown as empty.
     */
    fun setData(titleContent:String?){
        tvRuleContent?.text = titleContent?:""
    }
}
