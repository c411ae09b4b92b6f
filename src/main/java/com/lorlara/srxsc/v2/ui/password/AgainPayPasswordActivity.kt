/*
 * Confirms a payment password by having the user enter it a second time and sending both entries
 * to MineViewModel.userPayPwd. The first entry arrives as the PWD extra from start() and is copied
 * into psw by initData, so every submission pairs it with the new six-digit entry. Digits come
 * from the custom keyboard into pwdEdit, and a full entry is submitted at once. confirm()
 * resubmits the last full entry. initViewModel watches userPayPwdData: success broadcasts a
 * NewFinishEvent and closes the screen, while failure shows SetPasswordDialog, whose callback
 * empties pwdEdit.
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
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.widget.CustomKeyboard
import kotlinx.android.synthetic.main.activity_pay_psw_again.*

/**
 * 支付密码确认
 */
class AgainPayPasswordActivity : ViewModelActivity<MineViewModel>(R.layout.activity_pay_psw_again) {

    companion object {

        /**
         * Intent extra key under which start() stores the first password and initData reads it
         * back.
         */
        const val PWD = "PWD"
        @JvmStatic
        fun start(context: Context, psw: String) {
            val starter = Intent(context, AgainPayPasswordActivity::class.java)
                .putExtra(PWD, psw)
            context.startActivity(starter)
        }

    }

    /*********** 自定义键盘数字 ***********/
    var mNumber : String? = null

    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(MineViewModel::class.java)
    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleSetting)
    }

    /*********** 上一页传入的支付密码 ***********/
    private var psw : String = ""

    override fun initUI() {
        pwdEdit.setPasswordFullListener { password: String? ->
            if (!TextUtils.isEmpty(password)) {
                // Keeps the completed entry so confirm() can resubmit it; cancel() sets it back to
                // null, so confirm() does nothing until pwdEdit is full again.
                mNumber = password
                getViewModel().userPayPwd(psw,"2",mNumber!!)
            }
        }

        /********** 自定义键盘点击事件 *********/
        keyboard?.setOnCustomerKeyboardClickListener(object : CustomKeyboard.CustomerKeyboardClickListener{
            override fun click(number: String?) {
                pwdEdit?.addPassword(number)
            }

            override fun confirm() {
                if (!TextUtils.isEmpty(mNumber)) {
                    mNumber?.let {
                        getViewModel().userPayPwd(psw,"2",it)
                    }
                }
            }

            override fun cancel() {
                mNumber = null
                pwdEdit?.deleteLastPassword()
            }
        })

    }

    override fun initData() {
        // If the extra is missing, psw stays the empty string and is still sent as the first
        // password.
        intent.getStringExtra(PWD)?.let {
            psw = it
        }
    }

    /*********  错误提示弹窗 *********/
    private val mSetPasswordDialog: SetPasswordDialog by lazy {
        // Built on first use, so one dialog instance serves both server failures and the local
        // repeat-or-run rule; its callback clears the entry so the user can type again.
        SetPasswordDialog(this@AgainPayPasswordActivity) {

            setClear()

        }
    }

    fun setClear() {
        pwdEdit.text = ""
    }

    override fun initViewModel() {
        // Every status goes through handlerResponseStatus first; only SUCCESS and FAILURE get
        // extra handling here, and any other status is ignored.
        getViewModel().userPayPwdData.observe(this, {
            handlerResponseStatus(it.status,it.statusTip)
            when(it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // Broadcast on RxBus with the success message for any subscriber of
                    // NewFinishEvent, before this screen finishes.
                    RxBus.post(NewFinishEvent("支付密码设置成功"))
                    showToast("支付密码设置成功", this)
                    finish()
                }
                HttpResponseStatus.Status.FAILURE -> {
                    mSetPasswordDialog.show()
                    mSetPasswordDialog.setPSWTitle(it.statusTip)
                }
                else -> {

                }
            }
        })
    }

    /************** 监听验证 *****************/
    private val mWatch : TextWatcher = object : TextWatcher{
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun afterTextChanged(p0: Editable?) {

            // A single character means a box was just filled: focus moves to the next box, the
            // sixth box only loses focus, and then passwordVerify checks whether all six boxes are
            // filled.
            if (p0.toString().length == 1) {
                when {
                    editOne.isFocused -> {
                        editOne.clearFocus()
                        editTwo.requestFocus()

                    }
                    editTwo.isFocused -> {
                        editTwo.clearFocus()
                        editThree.requestFocus()

                    }
                    editThree.isFocused -> {
                        editThree.clearFocus()
                        editFour.requestFocus()

                    }
                    editFour.isFocused -> {
                        editFour.clearFocus()
                        editFive.requestFocus()

                    }
                    editFive.isFocused -> {
                        editFive.clearFocus()
                        editSix.requestFocus()

                    }
                    editSix.isFocused -> {
                        editSix.clearFocus()

                    }
                }

                passwordVerify()
            } else if (p0.toString().isEmpty()) {
                when {
                    editSix.isFocused -> {
                        editSix.clearFocus()
                        editFive.requestFocus()

                    }
                    editFive.isFocused -> {
                        editFive.clearFocus()
                        editFour.requestFocus()

                    }
                    editFour.isFocused -> {
                        editFour.clearFocus()
                        editThree.requestFocus()

                    }
                    editThree.isFocused -> {
                        editThree.clearFocus()
                        editTwo.requestFocus()

                    }
                    editTwo.isFocused -> {
                        editTwo.clearFocus()
                        editOne.requestFocus()

                    }
                }
            }
        }

    }

    /*********** 提交处理 ***********/
    fun passwordVerify() {
        val oneText = editOne.text.trim().toString()
        val twoText = editTwo.text.trim().toString()
        val threeText = editThree.text.trim().toString()
        val fourText = editFour.text.trim().toString()
        val fiveText = editFive.text.trim().toString()
        val sixText = editSix.text.trim().toString()

        // Submits only when all six boxes hold text after trimming; otherwise nothing happens and
        // the user keeps typing.
        if (!TextUtils.isEmpty(oneText) && !TextUtils.isEmpty(twoText) && !TextUtils.isEmpty(threeText)
            && !TextUtils.isEmpty(fourText) && !TextUtils.isEmpty(fiveText) && !TextUtils.isEmpty(sixText)) {
            /*********** 不能是  相同或者连续的数字 *************/
            val flag0 = isVerify(0, oneText, twoText, threeText, fourText, fiveText, sixText)
            val flag1 = isVerify(1, oneText, twoText, threeText, fourText, fiveText, sixText)
            val flag2 = isVerify(-1, oneText, twoText, threeText, fourText, fiveText, sixText)
            if (flag0 || flag1 || flag2) {
                mSetPasswordDialog.show()
                mSetPasswordDialog.setPSWTitle("不能是重复或连续数字")
                return
            }
            // Boxes are joined in order, so boxes holding 1,3,5,2,4,6 become "135246".
            val sb = StringBuilder(oneText)
            sb.append(twoText)
                .append(threeText)
                .append(fourText)
                .append(fiveText)
                .append(sixText)

            getViewModel().userPayPwd(psw,"2", sb.toString())
        }

    }

    /********* 相邻两位之差都等于 number *******/
    fun isVerify(number : Int, one: String, two: String, three: String, four: String, five: String, six : String): Boolean {

        // Each digit is parsed as an integer and subtracted from the one before it. With number 1
        // and "6","5","4","3","2","1", every difference is 1.
        val verify1 = one.toInt() - two.toInt() == number
        val verify2 = two.toInt() - three.toInt() == number
        val verify3 = three.toInt() - four.toInt() == number
        val verify4 = four.toInt() - five.toInt() == number
        val verify5 = five.toInt() - six.toInt() == number

        // All five neighbouring pairs must match; a single differing pair, such as 5 and 7 in
        // 123457, makes the result false.
        return verify1 && verify2 && verify3 && verify4 && verify5
    }

}
