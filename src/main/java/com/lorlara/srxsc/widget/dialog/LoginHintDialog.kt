/*
 * Shows a modal consent dialog whose message is built as one styled string with two tappable links
 * and bound to tvMessage in init. Tapping a link opens WebViewActivity with EXTRA_ARG_TYPE 1 or 2,
 * depending on which link was tapped. Tapping tvSure or tvClose dismisses the dialog and then
 * calls onSure or onClose on linstener. Back presses and outside taps do not close it.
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
import com.lorlara.srxsc.databinding.DialogLoginHintBinding
import com.lorlara.srxsc.ui.web.WebViewActivity

class LoginHintDialog(context: Context) : BaseMvvmDialog<DialogLoginHintBinding>(context) {

    /**
     * Receives the button results and can be set directly or through setSureLinstener; when it is
     * null, the buttons only dismiss.
     */
    var linstener: SureLinstener? = null
    override fun init() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans set
        // below, so the links would not respond.
        mDatabind.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        // Each style call after an append applies to that appended segment. So the 《用户协议》 and
        // 《隐私政策》 segments get blue_2c and a click span, while the lead-in and 和 are bold black_3d.
        RxTextTool.getBuilder("")
            .append("请务必认真阅读，充分理解“服务协议”和“隐私政策各条款。”\n\n")
            .append("（1）《用户协议》中关于个人设备用户信息的收集和使用说明。\n")
            .append("（2）《隐私政策》中与极光官方SDK类服务商数据共享、相关信息收集和使用说明，你可以在“系统设置”中查看、变更、删除个人信息并管理你的授权。\n\n")
            .append("您也可以在“系统设置”中查看，变更，删除个人信息并管理您的授权。您可以阅读完整版了解详细信息。\n\n")
            .append("请阅读完整的")
            .setForegroundColor(CommonUtil.getColor(getContext(), R.color.black_3d))
            .setBold()
            .append("《用户协议》")
            .setForegroundColor(CommonUtil.getColor(getContext(), R.color.blue_2c))
            .setClickSpan(clickableSpan)
            .append("和")
            .setForegroundColor(CommonUtil.getColor(getContext(), R.color.black_3d))
            .setBold()
            .append("《隐私政策》")
            .setForegroundColor(CommonUtil.getColor(getContext(), R.color.blue_2c))
            .setClickSpan(clickableSpan1)
            .append("\n\n")
            .append("如果同意，请点击“同意并继续”开始接受我们的服务。")
            .setForegroundColor(CommonUtil.getColor(getContext(), R.color.black_3d))
            .into(mDatabind.tvMessage)

        mDatabind.tvSure.setOnClickListener {
            // Dismissing first means the listener runs with the dialog already closed.
            dismiss()
            linstener?.onSure()
        }
        mDatabind.tvClose.setOnClickListener {
            dismiss()
            linstener?.onClose()
        }


    }
    /**
     * Attached to the 《用户协议》 segment, and opens the web page with type 1.
     */
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.EXTRA_ARG_TYPE, 1)
            // NEW_TASK lets startActivity work even when the dialog's context is not an Activity.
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
     * Same as clickableSpan, except it passes type 2 and is attached to the 《隐私政策》 segment.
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
        return R.layout.dialog_login_hint
    }
}
