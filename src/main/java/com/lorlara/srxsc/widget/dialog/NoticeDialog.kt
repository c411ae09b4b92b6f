/*
 * A notice dialog that closes on back press or an outside touch. Both buttons dismiss it before
 * calling the optional listener, so with no listener they only close it; the second button also
 * opens WebViewActivity.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import android.content.Intent
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogNoticeBinding
import com.lorlara.srxsc.ui.web.WebViewActivity

class NoticeDialog(context: Context) : BaseMvvmDialog<DialogNoticeBinding>(context) {
    var linstener:MySureLinstener?=null
    override fun init() {
       setCancelable(true)
        setCanceledOnTouchOutside(true)
        mDatabind.tvSure.setOnClickListener {
            dismiss()
            linstener?.onSure()
        }

        mDatabind.tvYuanwen.setOnClickListener {
            dismiss()
            linstener?.onShow()
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.EXTRA_ARG_TYPE, 4)
            // A Context that is not an Activity needs this flag to start an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Has the same effect as assigning linstener directly.
     */
    fun setSureLinstener(mlinstener: MySureLinstener) {
        linstener = mlinstener
    }

    override fun getLayout(): Int =R.layout.dialog_notice
}
