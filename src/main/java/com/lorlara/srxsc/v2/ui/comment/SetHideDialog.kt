/*
 * A dialog over the dialog_password_set layout that is reused for several prompts. Each setter
 * rewrites the title, message and sure-button text. Tapping sure passes commentId to onSure and
 * then closes the dialog, while tapping close only closes it.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogPasswordSetBinding

class SetHideDialog(context: Context, private val onSure: (Long) -> Unit) :
    BaseMvvmDialog<DialogPasswordSetBinding>(context), View.OnClickListener {
    var commentId = 0L

    override fun init() {
        // Connects the layout's bound click listener to onClick below.
        mDatabind.listener = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvClose -> dismiss()
            R.id.tvSure -> {
                // Every prompt passes commentId here, so the password and address prompts send 0
                // unless an earlier setHideCommentTitle call stored an id.
                onSure(commentId)
                dismiss()
            }
            else -> {
            }
        }
    }


    fun setPSWTitle(txt: String?) {
        // Hides the title and adds a retry line. A null or empty txt falls back to a default
        // wrong-password message.
        mDatabind.tvPSWTitle.visibility = View.GONE
        if (TextUtils.isEmpty(txt)) mDatabind.tvPSWContent.text = "当前密码输入错误\n请重新输入,谢谢！ "
        else mDatabind.tvPSWContent.text = txt + " \n请重新输入,谢谢！ "
    }

    fun setAddressTitle() {
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvPSWTitle.text = "提示"
        mDatabind.tvPSWContent.text = "当前账号未设置地址，请先设置地址"
        mDatabind.tvSure.text = "设置地址"
    }

    fun setPassWordTitle() {
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvPSWTitle.text = "提示"
        mDatabind.tvPSWContent.text = "当前账号未设置密码，请先设置密码"
        mDatabind.tvSure.text = "设置密码"
    }

    fun setHideCommentTitle(comment_id: Long) {
        // Stored so that a later tap on the sure button hands this id to onSure.
        commentId = comment_id
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvPSWTitle.text = "温馨提示"
        mDatabind.tvPSWContent.text = "隐藏此条商品评价内容后\n此列表不再显示此条商品评价内容"
        mDatabind.tvSure.text = "确定隐藏"
    }

    override fun getLayout(): Int {
        return R.layout.dialog_password_set
    }
}
