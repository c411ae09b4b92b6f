/*
 * Provides a data-bound confirm dialog with a close button and a confirm button. The caller's
 * onSure callback runs when confirm is tapped, and then the dialog dismisses. Close only
 * dismisses. The setter methods rewrite the title, message and confirm label for different
 * prompts. Each setter changes only the views it touches, so visibility set by an earlier call
 * stays on the same instance.
 */
package com.lorlara.srxsc.v2.ui.password

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogPasswordSetBinding

class SetPasswordDialog(context: Context, private val onSure: () -> Unit) :
    BaseMvvmDialog<DialogPasswordSetBinding>(context), View.OnClickListener {

    override fun getLayout() = R.layout.dialog_password_set

    override fun init() {
        // Makes this dialog the binding's listener variable, which routes clicks to onClick.
        mDatabind.listener = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvClose -> dismiss()
            R.id.tvSure -> {
                // The callback runs before dismiss, so it runs while the dialog is still showing.
                onSure()
                dismiss()
            }
            else -> {}
        }
    }

    /**
     * Hides the title and turns confirm into a retry. For example, txt "abc" gives "abc 请重新输入,谢谢！
     * ". A null or empty txt falls back to the fixed wrong-password message.
     */
    fun setPSWTitle(txt: String?) {
        mDatabind.tvPSWTitle.visibility = View.GONE
        mDatabind.tvSure.text = "重新输入"
        if (TextUtils.isEmpty(txt)) {
            mDatabind.tvPSWContent.text = "当前密码输入错误，请重新输入,谢谢！ "
        } else {
            mDatabind.tvPSWContent.text = txt + " " + "请重新输入,谢谢！ "
        }
    }

    /**
     * This setter and the password, delete and cart setters share one pattern. Each shows the same
     * heading and sets its own message and label, and none of them touches tvClose or vLine.
     */
    fun setAddressTitle() {
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvPSWTitle.text = "温馨提示"
        mDatabind.tvPSWContent.text = "当前账号未设置地址，请先设置地址"
        mDatabind.tvSure.text = "设置地址"
    }

    fun setAddressPostageTitle() {
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvPSWTitle.text = "温馨提示"
        mDatabind.tvPSWContent.text = "当前地址不在配送范围内，请重新选择地址"
        mDatabind.tvSure.text = "重新选地址"
    }

    /**
     * Hides the close button and divider, leaving only confirm, which still calls onSure. Only
     * setTitleData shows them again.
     */
    fun setAddressAvailablePostageTitle() {
        mDatabind.tvPSWTitle.text = "温馨提示"
        mDatabind.tvPSWContent.text = "当前地址不在此商品配送范围内，请选可用收货地址或新增可用收货地址"
        mDatabind.tvSure.text = "关闭窗口"
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvClose.visibility = View.GONE
        mDatabind.vLine.visibility = View.GONE
    }

    fun setPassWordTitle() {
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvPSWTitle.text = "温馨提示"
        mDatabind.tvPSWContent.text = "当前账号未设置密码，请先设置密码"
        mDatabind.tvSure.text = "设置密码"
    }

    fun setDeleteTitle() {
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvPSWTitle.text = "温馨提示"
        mDatabind.tvPSWContent.text = "删除订单后将无法恢复该订单，确认删除？"
        mDatabind.tvSure.text = "确认删除"
    }

    fun setGoCartTitle() {
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvPSWTitle.text = "温馨提示"
        mDatabind.tvPSWContent.text = "恭喜客户，此商品加入购物车成功!"
        mDatabind.tvSure.text = "去购物车查看"
    }

    /**
     * isVisible toggles the title, close button and divider together. It is the one setter that
     * restores tvClose and vLine after they have been hidden.
     */
    fun setTitleData(isVisible: Boolean = true, title: String = "温馨提示", content: String, sureText: String) {
        mDatabind.tvPSWTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
        mDatabind.tvClose.visibility = if (isVisible) View.VISIBLE else View.GONE
        mDatabind.vLine.visibility = if (isVisible) View.VISIBLE else View.GONE
        mDatabind.tvPSWTitle.text = title
        mDatabind.tvPSWContent.text = content
        mDatabind.tvSure.text = sureText
    }
}
