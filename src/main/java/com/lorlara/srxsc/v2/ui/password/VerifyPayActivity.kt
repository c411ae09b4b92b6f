/*
 * Checks the user's current payment password before a new one is set. Digits from the custom
 * keyboard go into the password widget. When the widget reports a full value, the value is stored
 * in mNumber and passed to the view model's check. The check's LiveData result opens
 * NewPayPasswordActivity on success, or shows the password dialog with the server's tip on
 * failure. A phone-verification link opens VerifyMessageActivity instead. Any NewFinishEvent on
 * RxBus closes the screen. A separate six-EditText path (mWatch and passwordVerify) moves focus
 * between boxes and submits once all six hold text.
 */
package com.lorlara.srxsc.v2.ui.password

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.NewFinishEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.widget.CustomKeyboard
import com.lorlara.srxsc.widget.CustomPwdWidget
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class VerifyPayActivity : ViewModelActivity<MineViewModel>(R.layout.activity_pay_verify_new),
    View.OnClickListener {

    /**
     * Holds the last full password reported by the widget. The keyboard's confirm resends it, and
     * cancel clears it, so confirm does nothing until the widget fills again.
     */
    var mNumber: String? = null

    private var mFinishDisposable: Disposable? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VerifyPayActivity::class.java).singleTop())
        }
    }

    /**
     * 新的密码弹框
     */
    private val mSetPasswordDialog: SetPasswordDialog by lazy {
        // Built on the first failed check. Its callback empties the password widget so the user
        // can type the password again.
        SetPasswordDialog(this) {
            this.setClear()
        }
    }

    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(MineViewModel::class.java)
    }

    override fun statusTitleBar() = findViewById<TitleBar>(R.id.titleSetting)

    override fun initUI() {
        findViewById<TextView>(R.id.tvPhoneVerify).setOnClickListener(this)

        // Empty values are ignored. Any other value is both remembered for a later confirm and
        // checked at once.
        findViewById<CustomPwdWidget>(R.id.pwdEdit).setPasswordFullListener {
            if (!TextUtils.isEmpty(it)) {
                mNumber = it
                viewModel.userPayPwdCheck(it)
            }
        }

        findViewById<CustomKeyboard>(R.id.keyboard).setOnCustomerKeyboardClickListener(object : CustomKeyboard.CustomerKeyboardClickListener {
            override fun click(number: String?) {
                findViewById<CustomPwdWidget>(R.id.pwdEdit)?.addPassword(number)
            }

            // Reads only the stored value, not the widget, so confirm after a cancel sends
            // nothing.
            override fun confirm() {
                if (!TextUtils.isEmpty(mNumber)) {
                    mNumber?.let {
                        viewModel.userPayPwdCheck(it)
                    }
                }
            }

            // Removing one digit makes the stored full password stale, so it is dropped before the
            // digit is deleted.
            override fun cancel() {
                mNumber = null
                findViewById<CustomPwdWidget>(R.id.pwdEdit)?.deleteLastPassword()
            }

        })
    }

    override fun initData() {
    }

    fun setClear() {
        findViewById<CustomPwdWidget>(R.id.pwdEdit).setText("")
    }

    override fun initViewModel() {
        // Subscribed before the observer so a NewFinishEvent posted from a later screen closes
        // this one too; the subscription is disposed in onDestroy.
        refreshFinish()
        // handlerResponseStatus runs for every status. Statuses other than SUCCESS and FAILURE get
        // only that shared handling.
        viewModel.userPayPwdCheckData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                NewPayPasswordActivity.start(this)
            }

            if (it.status == HttpResponseStatus.Status.FAILURE) {
                // The dialog is shown first, then titled with the server's tip for this failure. A
                // repeated failure reuses the same dialog and replaces its title.
                mSetPasswordDialog.show()
                mSetPasswordDialog.setPSWTitle(it.statusTip)
            }


        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvPhoneVerify -> VerifyMessageActivity.start(this)
        }
    }


    /**
     * Joins the trimmed text of editOne through editSix in that order. For example, boxes holding
     * "1","2","3","4","5","6" give "123456". The value is submitted only when every box is
     * non-empty after trimming, so a partly filled entry sends nothing.
     */
    fun passwordVerify() {
        val oldPw =
            findViewById<EditText>(R.id.editOne).text.toString().trim() +
                    findViewById<EditText>(R.id.editTwo).text.toString().trim() +
                    findViewById<EditText>(R.id.editThree).text.toString().trim() +
                    findViewById<EditText>(R.id.editFour).text.toString().trim() +
                    findViewById<EditText>(R.id.editFive).text.toString().trim() +
                    findViewById<EditText>(R.id.editSix).text.toString().trim()


        val stringCompare = (!TextUtils.isEmpty(findViewById<EditText>(R.id.editOne).text.toString().trim())
                && !TextUtils.isEmpty(findViewById<EditText>(R.id.editTwo).text.toString().trim())
                && !TextUtils.isEmpty(findViewById<EditText>(R.id.editThree).text.toString().trim())
                && !TextUtils.isEmpty(findViewById<EditText>(R.id.editFour).text.toString().trim())
                && !TextUtils.isEmpty(findViewById<EditText>(R.id.editFive).text.toString().trim())
                && !TextUtils.isEmpty(findViewById<EditText>(R.id.editSix).text.toString().trim()))

        if (stringCompare) {
            viewModel.userPayPwdCheck(oldPw)
        }
    }

    fun refreshFinish() {
        // Results are moved to the main thread, so finish() runs on the UI thread whichever thread
        // posted the event.
        mFinishDisposable = RxBus.toObservable(NewFinishEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                finish()
            }
    }

    override fun onDestroy() {
        // Ends the bus subscription, so a later NewFinishEvent no longer reaches this destroyed
        // instance.
        mFinishDisposable?.dispose()
        mFinishDisposable = null
        super.onDestroy()
    }


    /**
     * Moves focus forward when a box receives one character and back when a box is emptied. The
     * checks test boxes in order and act only on the first focused one.
     */
    private val mWatch = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }


        override fun afterTextChanged(s: Editable?) {

            val length = s.toString().length
            // Only a length of exactly one moves focus forward, so two or more characters in one
            // box trigger neither branch. For example, typing into editThree moves focus to
            // editFour and then calls passwordVerify. Filling editSix only clears its focus before
            // the check.
            if (length == 1) {

                if (findViewById<EditText>(R.id.editOne).isFocused) {
                    findViewById<EditText>(R.id.editOne).clearFocus()
                    findViewById<EditText>(R.id.editTwo).requestFocus()
                } else if (findViewById<EditText>(R.id.editTwo).isFocused) {
                    findViewById<EditText>(R.id.editTwo).clearFocus()
                    findViewById<EditText>(R.id.editThree).requestFocus()
                } else if (findViewById<EditText>(R.id.editThree).isFocused) {
                    findViewById<EditText>(R.id.editThree).clearFocus()
                    findViewById<EditText>(R.id.editFour).requestFocus()
                } else if (findViewById<EditText>(R.id.editFour).isFocused) {
                    findViewById<EditText>(R.id.editFour).clearFocus()
                    findViewById<EditText>(R.id.editFive).requestFocus()
                } else if (findViewById<EditText>(R.id.editFive).isFocused) {
                    findViewById<EditText>(R.id.editFive).clearFocus()
                    findViewById<EditText>(R.id.editSix).requestFocus()
                } else if (findViewById<EditText>(R.id.editSix).isFocused) {
                    findViewById<EditText>(R.id.editSix).clearFocus()
                }
                passwordVerify()
            } else if (s.toString().isEmpty()) {

                // No branch handles editOne, so emptying the first box leaves focus where it is.
                if (findViewById<EditText>(R.id.editSix).isFocused) {
                    findViewById<EditText>(R.id.editSix).clearFocus()
                    findViewById<EditText>(R.id.editFive).requestFocus()
                } else if (findViewById<EditText>(R.id.editFive).isFocused) {
                    findViewById<EditText>(R.id.editFive).clearFocus()
                    findViewById<EditText>(R.id.editFour).requestFocus()
                } else if (findViewById<EditText>(R.id.editFour).isFocused) {
                    findViewById<EditText>(R.id.editFour).clearFocus()
                    findViewById<EditText>(R.id.editThree).requestFocus()
                } else if (findViewById<EditText>(R.id.editThree).isFocused) {
                    findViewById<EditText>(R.id.editThree).clearFocus()
                    findViewById<EditText>(R.id.editTwo).requestFocus()
                } else if (findViewById<EditText>(R.id.editTwo).isFocused) {
                    findViewById<EditText>(R.id.editTwo).clearFocus()
                    findViewById<EditText>(R.id.editOne).requestFocus()
                }
            }

        }
    }
}
