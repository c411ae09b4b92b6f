/*
 * Bottom popup that takes text typed into etWLN and, on tapping the commit view, closes itself and
 * passes that text, trimmed, to onSelected. tvWLCompany is looked up in onViewCreated and written
 * by setWLData; before that lookup it is null and setWLData does nothing.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R

import razerdp.basepopup.BasePopupWindow

class UploadWLNPopupWindow(context: Context, val onSelected: ((wl: String) -> Unit)) :
    BasePopupWindow(context) {

    var tvWLCompany: TextView? = null

    override fun onCreateContentView(): View =
        createPopupById(R.layout.popup_upload_wln)

    /**
     * Slides in from one popup height below its place to its final position over 300 ms; dismissal
     * runs the reverse.
     */
    override fun onCreateShowAnimation(): Animation = getTranslateVerticalAnimation(1f, 0f, 300)
    override fun onCreateDismissAnimation(): Animation = getTranslateVerticalAnimation(0f, 1f, 300)

    override fun onViewCreated(contentView: View?) {
        contentView?.findViewById<View>(R.id.ivRefundReceiveClose)?.setOnClickListener {
            dismiss()
        }
        var etWLN = contentView?.findViewById<ClearEditText>(R.id.etWLN)
        tvWLCompany = contentView?.findViewById<TextView>(R.id.tvWLCompany)
        contentView?.findViewById<TextView>(R.id.tvCommitWLN)?.setOnClickListener {
            dismiss()
            // Surrounding spaces are stripped, so "  AB12 " becomes "AB12" and an all-space field
            // becomes an empty string.
            val wln = etWLN?.text.toString().trim()
            onSelected(wln)
        }
    }

    fun setWLData(company: String) {
        tvWLCompany?.text = company
    }

}
