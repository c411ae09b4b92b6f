/*
 * Bottom-anchored popup that lets the user pick a refund reason and reports it as text.
 * onViewCreated caches the reason views and wires click handlers. Each reason handler clears the
 * selection through notSelectAll, marks the tapped view, passes that reason's string resource text
 * to onSelected and dismisses. The close icon dismisses without calling back.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation

import com.lorlara.srxsc.R

import razerdp.basepopup.BasePopupWindow

class RefundOnlyReasonPopupWindow(context: Context, val onSelected: (String) -> Unit) :
    BasePopupWindow(context) {

    /**
     * Cached reason views are null until onViewCreated runs, and null if the layout lacks the id,
     * so every access uses safe calls.
     */
    private var viewRefundUnlike: View? = null
    private var viewRefundEmpty: View? = null
    private var viewRefundDelay: View? = null
    private var viewRefundFake: View? = null
    private var viewRefundMiss: View? = null
    private var viewZLWenTi: View? = null
    private var viewXieShang: View? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_refund_only_reason)

    /**
     * Slides in from one full height below (1f) to its resting place (0f); the dismiss animation
     * reverses this.
     */
    override fun onCreateShowAnimation(): Animation = getTranslateVerticalAnimation(1f, 0f, 300)

    override fun onCreateDismissAnimation(): Animation = getTranslateVerticalAnimation(0f, 1f, 300)

    override fun onViewCreated(contentView: View?) {
        viewRefundUnlike = contentView?.findViewById(R.id.viewRefundUnlike)
        viewRefundEmpty = contentView?.findViewById(R.id.viewRefundEmpty)
        viewRefundDelay = contentView?.findViewById(R.id.viewRefundDelay)
        viewRefundFake = contentView?.findViewById(R.id.viewRefundFake)
        viewRefundMiss = contentView?.findViewById(R.id.viewRefundMiss)
        viewZLWenTi = contentView?.findViewById(R.id.viewZLWenTi)
        viewXieShang = contentView?.findViewById(R.id.viewXieShang)

        contentView?.findViewById<View>(R.id.ivRefundReceiveClose)?.setOnClickListener {
            dismiss()
        }
        viewRefundUnlike?.setOnClickListener {
            // Clearing first keeps at most one reason highlighted among the views that
            // notSelectAll covers.
            notSelectAll()
            it.isSelected = true
            // The callback receives the text resolved for the current locale rather than a
            // resource id.
            onSelected(context.getString(R.string.refund_reason_unlike))
            dismiss()
        }
        viewRefundEmpty?.setOnClickListener {
            notSelectAll()
            it.isSelected = true
            onSelected(context.getString(R.string.refund_reason_empty))
            dismiss()
        }
        viewRefundMiss?.setOnClickListener {
            notSelectAll()
            it.isSelected = true
            onSelected(context.getString(R.string.refund_reason_miss))
            dismiss()
        }
        viewXieShang?.setOnClickListener {
            notSelectAll()
            it.isSelected = true
            onSelected(context.getString(R.string.refund_reason_xsyz))
            dismiss()
        }
    }

    /**
     * 全部设置为没选中的
     */
    private fun notSelectAll() {
        viewRefundUnlike?.isSelected = false
        viewRefundEmpty?.isSelected = false
        viewRefundMiss?.isSelected = false
        viewXieShang?.isSelected = false
    }
}
