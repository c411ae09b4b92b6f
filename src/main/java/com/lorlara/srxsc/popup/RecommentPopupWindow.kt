/*
 * Asks for a mobile number and hands it to onMobile when confirm is pressed; cancel just
 * dismisses.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.View
import android.widget.TextView

import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R

import razerdp.basepopup.BasePopupWindow

class RecommentPopupWindow(context: Context, val onMobile: (String) -> Unit) : BasePopupWindow(context){

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_recommendder)
    }
    override fun onViewCreated(contentView: View?) {
        val edtMobile = contentView?.findViewById<TextView?>(R.id.edtMobile)
        contentView?.findViewById<TextView?>(R.id.tvCancle)?.setOnClickListener {
             dismiss()
        }
        contentView?.findViewById<TextView?>(R.id.tvConfirm)?.setOnClickListener {
             // Only emptiness is checked, so any non-empty text, spaces included, reaches
             // onMobile. The popup closes only after that callback returns, and empty input shows
             // a toast and keeps it open.
             if(edtMobile?.text.toString().length > 0) {
                 onMobile.invoke(edtMobile?.text.toString())
                 dismiss()
             } else {
                 ToastUtil.show("手机号码不能为空")
             }
        }

    }
}
