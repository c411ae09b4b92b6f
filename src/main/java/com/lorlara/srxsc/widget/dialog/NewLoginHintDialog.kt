/*
 * Shows a modal consent prompt: a short sentence followed by two tappable titles, styled and bound
 * to tvMessage in init. Each title opens WebViewActivity with EXTRA_ARG_TYPE 1 or 2. tvSure and
 * tvClose dismiss the dialog and then call onSure or onClose on linstener when it is set. Back
 * presses and outside taps do not close it.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.util.RxTextTool
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogLoginHintNewBinding
import com.lorlara.srxsc.ui.web.WebViewActivity

class NewLoginHintDialog(context: Context) : BaseMvvmDialog<DialogLoginHintNewBinding>(context) {

    var linstener: SureLinstener? = null
    override fun init() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Needed so that taps on the ClickableSpans reach their onClick.
        mDatabind.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        // Each style call applies to the segment appended just before it. Both titles get
        // orange_ff and a click span, and the two-space gap between them gets app_999.
        RxTextTool.getBuilder("")
            .append("为了更好地保障您的合法权益，请您阅读并同意一下协议")
            .append("《用户服务协议》")
            .setForegroundColor(CommonUtil.getColor(getContext(), R.color.orange_ff))
            .setClickSpan(clickableSpan)
            .append("  ")
            .setForegroundColor(CommonUtil.getColor(getContext(), R.color.app_999))
            .append("《用户隐私政策》")
            .setForegroundColor(CommonUtil.getColor(getContext(), R.color.orange_ff))
            .setClickSpan(clickableSpan1)
            .into(mDatabind.tvMessage)

        mDatabind.tvSure.setOnClickListener {
            dismiss()
            // The dialog is already dismissed when the listener is told.
            linstener?.onSure()
        }
        mDatabind.tvClose.setOnClickListener {
            dismiss()
            linstener?.onClose()
        }


    }

    /**
     * Bound to the 《用户服务协议》 title, and opens the page with type 1.
     */
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.EXTRA_ARG_TYPE, 1)
            // NEW_TASK lets startActivity succeed when the context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            //取消下划线
            ds.color = CommonUtil.getColor(context, R.color.app_app) //设置文字颜色
            ds.isUnderlineText = false
        }
    }
    /**
     * Differs from clickableSpan only in passing type 2, for the 《用户隐私政策》 title.
     */
    val clickableSpan1: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.EXTRA_ARG_TYPE, 2)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            //取消下划线
            ds.color = CommonUtil.getColor(context, R.color.app_app) //设置文字颜色
            ds.isUnderlineText = false
        }
    }

    /**
     * Has the same effect as assigning linstener directly.
     */
    fun setSureLinstener(mlinstener: SureLinstener) {
        this.linstener = mlinstener
    }

    override fun getLayout(): Int {
        return R.layout.dialog_login_hint_new
    }
}
