/*
 * Payment password settings screen offering two paths: modify asks the view model, via
 * isUserPayPwd, whether a password exists, while forget opens VerifyMessageActivity directly. The
 * outcome of the modify check arrives through isUserPayPwdData. SUCCESS leads to
 * VerifyPayActivity, and FAILURE shows a dialog whose callback also opens VerifyMessageActivity.
 * All other statuses are ignored.
 */
package com.lorlara.srxsc.v2.ui.password

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.lorlara.lib.base.NewFinishEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.MineViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_pay_passwords.*

/**
 * 交易密码设置
 */
class PayPasswordActivity : ViewModelActivity<MineViewModel>(R.layout.activity_pay_passwords),
    View.OnClickListener {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PayPasswordActivity::class.java))
        }
    }

    override fun setViewModel(): MineViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(MineViewModel::class.java)

    // Created on first FAILURE; its callback opens the same screen as the forget entry.
    private val mSetPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this) {
            VerifyMessageActivity.start(this)
        }
    }

    override fun statusTitleBar(): View {
        return titleSetting
    }

    override fun initUI() {
        modifyPassWord.setOnClickListener(this)
        forgetPayPassword.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun initViewModel() {
        viewModel.apply {
            // The modify button's result is handled here, not in onClick.
            isUserPayPwdData.observe(this@PayPasswordActivity) {
                when (it.status) {
                    HttpResponseStatus.Status.SUCCESS -> {
                        VerifyPayActivity.start(this@PayPasswordActivity)
                    }
                    HttpResponseStatus.Status.FAILURE -> {
                        mSetPasswordDialog.show()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch and does nothing.
        when (v?.id) {
            R.id.modifyPassWord -> {
                viewModel.isUserPayPwd()
            }

            R.id.forgetPayPassword -> {
                VerifyMessageActivity.start(this)
            }
        }
    }

    // Subscribes to NewFinishEvent on the main thread with an empty handler, so an event triggers
    // no action here, and the returned Disposable is not stored.
    fun refreshFinish() {
        RxBus.toObservable(NewFinishEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            }
    }

}
