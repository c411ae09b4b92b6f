/*
 * Checks an SMS code sent to the signed-in user's mobile before opening NewPayPasswordActivity to
 * set a new pay password. initData asks MineViewModel for a code, and each reply on
 * loginCodeResultLiveData shows a toast and starts a countdown on the resend label, while isSend
 * stays false until the countdown ends. Digits typed on CustomKeyboard go into CustomPwdWidget,
 * and three paths call phoneMessageCheck: the widget's full listener, the text watcher and the
 * keyboard's confirm. mNumber holds the last code submitted, so the two automatic paths skip a
 * code already sent. A successful check opens NewPayPasswordActivity, and any NewFinishEvent on
 * RxBus closes this screen.
 */
package com.lorlara.srxsc.v2.ui.password

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.lorlara.lib.base.NewFinishEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.manager.getUserInfo
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.widget.CustomKeyboard
import com.lorlara.srxsc.widget.CustomPwdWidget
import com.lorlara.srxsc.widget.countdownview.CustomCountDownTimer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import razerdp.util.KeyboardUtils

class VerifyMessageActivity : ViewModelActivity<MineViewModel>(R.layout.activity_message_verify_new),
    View.OnClickListener {

    /**
     * Becomes true only in the countdown's onFinish, so resend taps before the first countdown
     * ends do nothing.
     */
    var isSend: Boolean = false

    private var mCustomCountDownTimer: CustomCountDownTimer? = null

    private var mFinishDisposable: Disposable? = null

    override fun setViewModel(): MineViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.application)).get(
            MineViewModel::class.java
        )

    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleSetting)
    }

    /**
     * Last code passed to phoneMessageCheck. setClear and the keyboard's cancel reset it to null,
     * so the same digits can be submitted again after an edit.
     */
    var mNumber: String? = null

    fun setClear() {
        this.findViewById<CustomPwdWidget>(R.id.pwdEdit).text = ""
        mNumber = null
    }

    /**
     * Built on first access; its callback clears the entered code through setClear.
     */
    private val mSetPasswordDialog by lazy {
        SetPasswordDialog(this) {
            setClear()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, VerifyMessageActivity::class.java).singleTop()
            context.startActivity(intent)
        }
    }

    override fun initUI() {
        this.findViewById<TextView>(R.id.tvPhoneTxt)
            .text = "验证码已发送至+86 ${AccountManager.getUserInfo()?.mobile}"
        this.findViewById<TextView>(R.id.tvSendMessage).setOnClickListener(this)
        this.findViewById<TextView>(R.id.tvMessageVerify).setOnClickListener(this)
        this.findViewById<CustomPwdWidget>(R.id.pwdEdit).requestFocus()
        KeyboardUtils.open(this.findViewById<CustomPwdWidget>(R.id.pwdEdit))
        this.findViewById<CustomPwdWidget>(R.id.pwdEdit).setPasswordFullListener {
            // Both this listener and afterTextChanged can fire for the same input, so comparing
            // with mNumber sends each distinct code once.
            if (!TextUtils.isEmpty(it) && it != this.mNumber) {
                this.mNumber = it
                viewModel.phoneMessageCheck(AccountManager.getUserInfo()?.mobile.toString(), "pwd_pay", it)
            }
        }

        this.findViewById<CustomKeyboard>(R.id.keyboard).setOnCustomerKeyboardClickListener(object :
            CustomKeyboard.CustomerKeyboardClickListener {
            override fun click(number: String?) {
                this@VerifyMessageActivity.findViewById<CustomPwdWidget>(R.id.pwdEdit)?.addPassword(
                    number
                )
            }

            // Unlike the automatic paths, confirm does not compare with the last code, so it lets
            // the user resubmit the same code by hand.
            override fun confirm() {
                if (!TextUtils.isEmpty(mNumber)) {
                    mNumber?.let {
                        viewModel.phoneMessageCheck(AccountManager.getUserInfo()?.mobile.toString(), "pwd_pay", it)
                    }
                }
            }

            // mNumber is cleared before the digit is removed, so a retyped code that is the same
            // as before is still checked.
            override fun cancel() {
                mNumber = null
                this@VerifyMessageActivity.findViewById<CustomPwdWidget>(R.id.pwdEdit)?.deleteLastPassword()
            }
        })

        this.findViewById<CustomPwdWidget>(R.id.pwdEdit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Submits the code for checking as soon as all six digits are entered
            override fun afterTextChanged(p0: Editable?) {
                val txt = p0.toString()
                // A code already submitted by the full listener is not checked again here.
                if (!TextUtils.isEmpty(txt) && txt.length == 6 && txt != mNumber) {
                    mNumber = txt
                    viewModel.phoneMessageCheck(AccountManager.getUserInfo()?.mobile.toString(), "pwd_pay", txt)
                }
            }
        })
    }

    override fun initData() {
        // Requests the first code with the same "pwd_pay" argument used for checking.
        viewModel.getMobileCode(AccountManager.getUserInfo()?.mobile.toString(), "pwd_pay")
    }

    override fun initViewModel() {
        // The RxBus subscription is made here, before the LiveData observers, and its handle is
        // kept for onDestroy.
        refreshFinish()

        viewModel.loginCodeResultLiveData.observe(this) {
            if (it.status == HttpResponseStatus.Status.FAILURE) {
                showToast(it.statusTip, this)
            }
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                showToast(it.response?.msg ?: getString(R.string.get_code_success), this)
            }
            // Every code reply, success or failure, sets isSend back to false and starts a fresh
            // timer.
            isSend = false
            // The timer runs for 59000 ms and ticks every 1000 ms. The label uses integer
            // division, so 58400 ms shows as 58 followed by the seconds suffix.
            mCustomCountDownTimer = object : CustomCountDownTimer(59000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    this@VerifyMessageActivity.findViewById<TextView>(R.id.tvSendMessage)
                        .text = "${millisUntilFinished / 1000}秒"
                }

                override fun onFinish() {
                    isSend = true
                    this@VerifyMessageActivity.findViewById<TextView>(R.id.tvSendMessage)
                        .text = "重新发送"

                }
            }
            mCustomCountDownTimer?.start()
        }

        viewModel.phoneMessageCheckData.observe(this) {
            // The status and the server tip, with a re-entry prompt appended, go to
            // handlerCenterResponseStatus for every result, whatever the status.
            handlerCenterResponseStatus(it.status, "${it.statusTip}，请重新输入")

            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                NewPayPasswordActivity.start(this)
            }

            if (it.status == HttpResponseStatus.Status.FAILURE) {
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvMessageVerify -> {
                VerifyPayActivity.start(this)
            }
            R.id.tvSendMessage -> {
                // Only resends after the countdown has finished. The reply then sets isSend back
                // to false through the observer above.
                if (isSend) {
                    viewModel.getMobileCode(AccountManager.getUserInfo()?.mobile.toString(), "pwd_pay")
                }
            }
        }
    }


    fun refreshFinish() {
        // Events are observed on the main thread, so finish runs on the UI thread.
        mFinishDisposable = RxBus.toObservable(NewFinishEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer keeps onTick and onFinish from writing to the views after this
        // activity is destroyed. Disposing the subscription stops later events from calling
        // finish.
        mCustomCountDownTimer?.stop()
        mFinishDisposable?.dispose()
    }
}
