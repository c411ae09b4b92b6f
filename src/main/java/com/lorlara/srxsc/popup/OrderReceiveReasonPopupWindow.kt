/*
 * Offers a bottom sheet of fixed refund reasons and reports the one the user taps. onViewCreated
 * looks up seven option rows and gives each the same listener pattern. A tap clears every row's
 * selected state, marks the tapped row, resolves that row's string resource, and passes the text
 * to onSelected. The sheet then dismisses. The close icon dismisses without reporting a reason.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.lorlara.srxsc.R
import razerdp.basepopup.BasePopupWindow

class OrderReceiveReasonPopupWindow(context: Context, val onSelected: (reason: String) -> Unit) :
    BasePopupWindow(context) {

    /**
     * These references let notSelectAll reset every row. They stay null until onViewCreated runs,
     * and remain null if the layout lacks the id.
     */
    private var viewRefundUnlike: View? = null
    private var viewRefundEmpty: View? = null
    private var viewRefundDelay: View? = null
    private var viewRefundFake: View? = null
    private var viewRefundMiss: View? = null
    private var viewZLWenTi: View? = null
    private var viewXieShang: View? = null

    init {
        popupGravity = Gravity.BOTTOM
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_refund_reason)

    override fun onCreateShowAnimation(): Animation {
        // Translates from 1f to 0f over 300 ms; dismiss reverses it from 0f to 1f.
        return getTranslateVerticalAnimation(1f, 0f, 300)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 300)
    }

    override fun onViewCreated(contentView: View?) {
        // The rows are looked up before any listener is attached, because every listener calls
        // notSelectAll, which reads these fields.
        viewRefundUnlike = contentView?.findViewById(R.id.viewRefundUnlike)
        viewRefundEmpty = contentView?.findViewById(R.id.viewRefundEmpty)
        viewRefundDelay = contentView?.findViewById(R.id.viewRefundDelay)
        viewRefundFake = contentView?.findViewById(R.id.viewRefundFake)
        viewRefundMiss = contentView?.findViewById(R.id.viewRefundMiss)
        viewZLWenTi = contentView?.findViewById(R.id.viewZLWenTi)
        viewXieShang = contentView?.findViewById(R.id.viewXieShang)
        // Closing here never calls onSelected, so the caller gets no reason.
        contentView?.findViewById<View>(R.id.ivRefundReceiveClose)?.setOnClickListener {
            dismiss()
        }
        // Every row handler keeps the same order: clear all rows, select the tapped one so only
        // one row is ever selected, and report the reason. Dismiss comes last, so onSelected runs
        // while the popup is still showing.
        viewRefundUnlike?.setOnClickListener {
            notSelectAll()
            it.isSelected = true
            val reason = context.getString(R.string.refund_reason_unlike)
            onSelected.invoke(reason)
            dismiss()
        }
        viewRefundEmpty?.setOnClickListener {
            notSelectAll()
            it.isSelected = true
            val reason = context.getString(R.string.refund_reason_empty)
            onSelected.invoke(reason)
            dismiss()
        }
        viewRefundDelay?.setOnClickListener {
            notSelectAll()
            it.isSelected = true
            val reason = context.getString(R.string.refund_reason_delay)
            onSelected.invoke(reason)
            dismiss()
        }
        viewRefundFake?.setOnClickListener {
            notSelectAll()
            it.isSelected = true
            val reason = context.getString(R.string.refund_reason_fake)
            onSelected.invoke(reason)
            dismiss()
        }
        viewRefundMiss?.setOnClickListener {
            notSelectAll()
            it.isSelected = true
            val reason = context.getString(R.string.refund_reason_miss)
            onSelected.invoke(reason)
            dismiss()
        }
        viewZLWenTi?.setOnClickListener {
            notSelectAll()
            it.isSelected = true
            val reason = context.getString(R.string.refund_reason_zlwt)
            onSelected.invoke(reason)
            dismiss()
        }
        viewXieShang?.setOnClickListener {
            notSelectAll()
            it.isSelected = true
            val reason = context.getString(R.string.refund_reason_xsyz)
            onSelected.invoke(reason)
            dismiss()
        }
    }

    /**
     * Resets all seven rows. A row whose view was not found is skipped by the null-safe call.
     */
    private fun notSelectAll() {
        viewRefundUnlike?.isSelected = false
        viewRefundEmpty?.isSelected = false
        viewRefundDelay?.isSelected = false
        viewRefundFake?.isSelected = false
        viewRefundMiss?.isSelected = false
        viewZLWenTi?.isSelected = false
        viewXieShang?.isSelected = false
    }
}
