/*
 * Shows a title-and-message dialog through data binding. init registers the dialog as the
 * binding's click listener, a click on tvClose dismisses it, and setTextMessage fills both text
 * views.
 */
package com.lorlara.srxsc.v2.ui.membernew

import android.content.Context
import android.view.View
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogMemberWenhaoBinding

class MemberWenHaoDialog(context: Context) : BaseMvvmDialog<DialogMemberWenhaoBinding>(context), View.OnClickListener {
    override fun init() {
        mDatabind.listener = this
    }

    override fun onClick(v: View?) {
        // Clicks with any other id, or with a null view, are ignored.
        when (v?.id) {
            R.id.tvClose -> dismiss()
        }
    }

    fun setTextMessage(title: String, message: String) {
        mDatabind.tvTitle.text = title
        mDatabind.tvMessage.text = message
    }

    override fun getLayout(): Int {
        return R.layout.dialog_member_wenhao
    }
}
