/*
 * A dialog that shows a score and cannot be closed by touching outside it. The renewal and tvSure
 * views both dismiss it and then run onSure.
 */
package com.lorlara.srxsc.v2.ui.score

import android.content.Context
import android.view.View
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogSigninSuccessFinishBinding

class SignInSuccessFinishDialog(context: Context, private val onSure: (() -> Unit)) : BaseMvvmDialog<DialogSigninSuccessFinishBinding> (context), View.OnClickListener {
    override fun init() {
        setCanceledOnTouchOutside(false)
        // Binding the listener in the layout routes clicks on its views to onClick below.
        mDatabind.listener = this
    }

    override fun getLayout(): Int = R.layout.dialog_signin_success_finish

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.renewal -> {
                dismiss()
                onSure.invoke()
            }
            R.id.tvSure -> {
                dismiss()
                onSure.invoke()
            }
            else -> {}
        }
    }

    /**
     * Writes the score as plain decimal text, so 15 becomes "15".
     */
    fun setScoreText(score: Int) {
        mDatabind.tvSuccessScore.text = score.toString()
    }
}
