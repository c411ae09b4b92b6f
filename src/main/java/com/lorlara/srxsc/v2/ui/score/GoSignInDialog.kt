/*
 * Shows a sign-in reward dialog that an outside touch cannot close. init stores the current user's
 * id and a time string. Both the confirm button and the close icon write two true flags to the
 * "showSignInDialog" preferences and then dismiss. Only the confirm button calls onSure
 * afterwards.
 */
package com.lorlara.srxsc.v2.ui.score

import android.content.Context
import android.view.View

import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogGoSigninBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.manager.getUserInfo

class GoSignInDialog(context: Context, private val onSure: () -> Unit) :
    BaseMvvmDialog<DialogGoSigninBinding>(context), View.OnClickListener {

    /**
     * Used as a preference key, and stays empty until init assigns it.
     */
    var timeShow = ""
    var userId: Long = 0

    override fun init() {
        setCanceledOnTouchOutside(false)
        mDatabind.setListener(this)
        timeShow = Tools.stampToDateNow("srx")
        //获取当前登录用户信息
        val userInfo = AccountManager.getUserInfo()
        // With no logged-in user this is 0, so the second flag key becomes "show0".
        userId = userInfo?.userId ?: 0
    }

    override fun getLayout(): Int {
        return R.layout.dialog_go_signin
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSure -> {
                SPUtil.getInstance("showSignInDialog").putBoolean(timeShow, true)
                SPUtil.getInstance("showSignInDialog").putBoolean("show$userId", true)
                dismiss()
                onSure()
            }
            // Writes the same two flags as the confirm button, so closing also counts as shown,
            // but onSure is not called.
            R.id.img_dialog_dismiss -> {
                SPUtil.getInstance("showSignInDialog").putBoolean(timeShow, true)
                SPUtil.getInstance("showSignInDialog").putBoolean("show$userId", true)
                dismiss()
            }
        }
    }

    fun setIntegralReward(score: String, type: String) {
        mDatabind.tvScore.text = score
        // Any type other than the three listed keeps the layout's existing image.
        when (type) {
            "integral_reward" -> {
                mDatabind.imgSignInScore.setImageResource(R.mipmap.ic_score_jb2)
            }
            "score_reward" -> {
                mDatabind.imgSignInScore.setImageResource(R.mipmap.ic_score_money)
            }
            "coupon_reward" -> {
                mDatabind.imgSignInScore.setImageResource(R.mipmap.ic_red_envelope)
            }
        }
    }
}
