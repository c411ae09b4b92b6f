/*
 * Collects a new six-digit payment password, submits it through viewModel.userPayPwd with "1", and
 * on SUCCESS opens AgainPayPasswordActivity with that password. Input can arrive two ways: from
 * pwdEdit, which the custom keyboard fills, or from six single-character fields that mWatch steps
 * focus across and that passwordVerify checks before submitting. Server failures and rejected
 * patterns both show mSetPasswordDialog, whose callback empties pwdEdit. initViewModel first
 * subscribes to NewFinishEvent on RxBus, finishing the screen on each event, and onDestroy
 * disposes that subscription.
 */
package com.lorlara.srxsc.v2.ui.password

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.lorlara.lib.base.NewFinishEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.widget.CustomKeyboard

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_pay_psw_new.*

/**
 * 设置交易密码
 */
class NewPayPasswordActivity : ViewModelActivity<MineViewModel>(layoutResId = R.layout.activity_pay_psw_new) {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NewPayPasswordActivity::class.java))
        }
    }

    // Last full password reported by pwdEdit; cancel resets it to null, so confirm sends nothing
    // until pwdEdit fills again.
    var mNumber: String? = null

    // Built on first use; its callback clears pwdEdit so the user can type the password again.
    private val mSetPasswordDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this) {
            setClear()
        }
    }

    // A change that leaves one character moves focus forward and then runs passwordVerify, so the
    // check fires on every entry but only submits once all six fields hold a value; a change that
    // empties a field moves focus back one field.
    private val mWatch = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s.toString().length == 1) {
                if (editOne.isFocused) {
                    editOne.clearFocus()
                    editTwo.requestFocus()
                } else if (editTwo.isFocused) {
                    editTwo.clearFocus()
                    editThree.requestFocus()
                } else if (editThree.isFocused) {
                    editThree.clearFocus()
                    editFour.requestFocus()
                } else if (editFour.isFocused) {
                    editFour.clearFocus()
                    editFive.requestFocus()
                } else if (editFive.isFocused) {
                    editFive.clearFocus()
                    editSix.requestFocus()
                } else if (editSix.isFocused) {
                    // editSix is the last field, so focus is only cleared.
                    editSix.clearFocus()
                }
                //监听密码输入合法性
                passwordVerify()
            } else if (s.toString().isEmpty()) {
                // editOne is absent here because there is no earlier field to return to.
                if (editSix.isFocused) {
                    editSix.clearFocus()
                    editFive.requestFocus()
                } else if (editFive.isFocused) {
                    editFive.clearFocus()
                    editFour.requestFocus()
                } else if (editFour.isFocused) {
                    editFour.clearFocus()
                    editThree.requestFocus()
                } else if (editThree.isFocused) {
                    editThree.clearFocus()
                    editTwo.requestFocus()
                } else if (editTwo.isFocused) {
                    editTwo.clearFocus()
                    editOne.requestFocus()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    override fun setViewModel(): MineViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(MineViewModel::class.java)

    override fun statusTitleBar(): View {
        return titleSetting
    }

    override fun initUI() {
        // Stores the value in psw for the success navigation and in mNumber for confirm, then
        // submits at once.
        pwdEdit.setPasswordFullListener {
            if (!TextUtils.isEmpty(it)) {
                psw = it
                mNumber = it
                viewModel.userPayPwd(mNumber!!, "1")
            }
        }
        keyboard.setOnCustomerKeyboardClickListener(object :
            CustomKeyboard.CustomerKeyboardClickListener {
            override fun click(number: String?) {
                pwdEdit?.addPassword(number)
            }

            // Resends the stored password; does nothing when mNumber is null or empty.
            override fun confirm() {
                if (!TextUtils.isEmpty(mNumber)) {
                    mNumber?.let {
                        viewModel.userPayPwd(it, "1")
                    }
                }
            }

            // mNumber is dropped first because deleting a digit means the password is no longer
            // complete.
            override fun cancel() {
                mNumber = null
                pwdEdit?.deleteLastPassword()
            }

        })
    }

    fun setClear() {
        pwdEdit.setText("")
    }

    override fun initData() {
    }

    // Password most recently handed to userPayPwd by either input path; stays empty until the
    // first submission.
    private var psw = ""

    override fun initViewModel() {
        // Subscribes before the observer is attached, so a NewFinishEvent closes this screen
        // whatever stage the form is in.
        refreshFinish()
        viewModel.apply {
            userPayPwdData.observe(this@NewPayPasswordActivity) {
                // Runs for every status before the branch below.
                handlerResponseStatus(it.status, it.statusTip)
                when (it.status) {
                    HttpResponseStatus.Status.SUCCESS -> {
                        AgainPayPasswordActivity.start(this@NewPayPasswordActivity, psw)
                    }
                    HttpResponseStatus.Status.FAILURE -> {
                        mSetPasswordDialog.show()
                        mSetPasswordDialog.setPSWTitle(it.statusTip)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun passwordVerify() {
        val psw1 = editOne.text.trim().toString()
        val psw2 = editTwo.text.trim().toString()
        val psw3 = editThree.text.trim().toString()
        val psw4 = editFour.text.trim().toString()
        val psw5 = editFive.text.trim().toString()
        val psw6 = editSix.text.trim().toString()
        // Fields are trimmed first, so whitespace-only input counts as empty and blocks the check.
        if (!TextUtils.isEmpty(psw1) && !TextUtils.isEmpty(psw2) && !TextUtils.isEmpty(psw3)
            && !TextUtils.isEmpty(psw4) && !TextUtils.isEmpty(psw5) && !TextUtils.isEmpty(
                psw6
            )
        ) {
            // Example: 1,1,1,1,1,1 gives five differences of 0, so isRepeat is true and nothing is
            // sent.
            val isRepeat =
                isVerify(0, psw1, psw2, psw3, psw4, psw5, psw6)//是否是重复 111111
            val isLeftCon =
                isVerify(1, psw1, psw2, psw3, psw4, psw5, psw6)//是否是左连续 654321
            val isRightCon =
                isVerify(-1, psw1, psw2, psw3, psw4, psw5, psw6)//是否是右连续  123456
            if (isRepeat || isLeftCon || isRightCon) {
                mSetPasswordDialog.show()
                mSetPasswordDialog.setPSWTitle("不能是重复或连续数字")
                return
            }
            // Set before the request so the SUCCESS branch forwards this exact value.
            psw = psw1 + psw2 + psw3 + psw4 + psw5 + psw6
            viewModel.userPayPwd(psw1 + psw2 + psw3 + psw4 + psw5 + psw6, "1")
        }
    }

    //e.g number: 0 表重复  number: 1 表左连续  number: -1 表右连续
    fun isVerify(
        number: Int,
        one: String,
        two: String,
        three: String,
        four: String,
        five: String,
        six: String
    ): Boolean {
        // Each adjacent pair's difference must equal number for all five pairs. With number 1,
        // 6,5,4,3,2,1 gives five 1s and returns true; with -1, 1,2,3,4,5,6 returns true;
        // 1,2,3,4,5,7 fails the last pair (5-7 = -2). Every field must parse as an integer or
        // parseInt throws NumberFormatException.
        val a1: Boolean = (Integer.parseInt(one) - Integer.parseInt(two)) == number
        val a2: Boolean = (Integer.parseInt(two) - Integer.parseInt(three)) == number
        val a3: Boolean = (Integer.parseInt(three) - Integer.parseInt(four)) == number
        val a4: Boolean = (Integer.parseInt(four) - Integer.parseInt(five)) == number
        val a5: Boolean = (Integer.parseInt(five) - Integer.parseInt(six)) == number
        return a1 && a2 && a3 && a4 && a5
    }

    // Kept so onDestroy can stop the finish subscription.
    private var mFinishDisposable: Disposable? = null

    fun refreshFinish() {
        mFinishDisposable = RxBus.toObservable(NewFinishEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                finish()
            }
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so a later event cannot call finish() on a destroyed
        // activity.
        mFinishDisposable?.dispose()
        super.onDestroy()
    }
}
