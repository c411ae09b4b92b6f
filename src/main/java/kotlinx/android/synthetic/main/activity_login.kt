/*
 * Finders for a login screen's input fields, labels, icons, links and buttons. The inputs are
 * typed as TextView, which is enough for reading and writing text, while the many plain View
 * entries carry only generic calls such as visibility and clicks. Every read repeats findViewById
 * on the activity.
 */
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lorlara.srxsc.R

val Activity.tvVisitor: View get() = findViewById(R.id.tvVisitor)
val Activity.tvAgreement: View get() = findViewById(R.id.tvAgreement)
val Activity.tvLoginAccount: TextView get() = findViewById(R.id.tvLoginAccount)
val Activity.etMobile: TextView get() = findViewById(R.id.etMobile)
val Activity.ivLoginAccountVerify: View get() = findViewById(R.id.ivLoginAccountVerify)
val Activity.etVerify: TextView get() = findViewById(R.id.etVerify)
val Activity.ivLoginPasswordVerify: View get() = findViewById(R.id.ivLoginPasswordVerify)
val Activity.tvGetCode: TextView get() = findViewById(R.id.tvGetCode)
val Activity.etInvite: TextView get() = findViewById(R.id.etInvite)
val Activity.ivLoginInviteVerify: View get() = findViewById(R.id.ivLoginInviteVerify)
val Activity.tvLoginRegister: View get() = findViewById(R.id.tvLoginRegister)
val Activity.tvLoginAgreement: View get() = findViewById(R.id.tvLoginAgreement)
val Activity.tvLoginPolicy: View get() = findViewById(R.id.tvLoginPolicy)
val Activity.tvLoginConfirm: View get() = findViewById(R.id.tvLoginConfirm)
/**
 * etAccount and etPassword are typed as TextView like etMobile and etVerify, so all four inputs
 * read their text the same way.
 */
val Activity.etAccount: TextView get() = findViewById(R.id.etAccount)
val Activity.etPassword: TextView get() = findViewById(R.id.etPassword)
val Activity.tvLoginWeChat: View get() = findViewById(R.id.tvLoginWeChat)
val Activity.tvAccountStr: View get() = findViewById(R.id.tvAccountStr)
val Activity.tvPasswordStr: View get() = findViewById(R.id.tvPasswordStr)
val Activity.tvMobileStr: View get() = findViewById(R.id.tvMobileStr)
val Activity.tvVerifyStr: View get() = findViewById(R.id.tvVerifyStr)
/**
 * Typed only as View, so only generic calls such as visibility apply to these two containers.
 */
val Activity.viewMobileLogin: View get() = findViewById(R.id.viewMobileLogin)
val Activity.viewAccountLogin: View get() = findViewById(R.id.viewAccountLogin)
