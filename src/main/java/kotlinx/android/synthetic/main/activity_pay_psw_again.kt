/*
 * Per-read lookups for a pay-password screen: a CustomPwdWidget, a CustomKeyboard and six TextView
 * boxes.
 */
package kotlinx.android.synthetic.main.activity_pay_psw_again

import android.app.Activity
import android.widget.TextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.widget.CustomKeyboard
import com.lorlara.srxsc.widget.CustomPwdWidget

val Activity.pwdEdit: CustomPwdWidget get() = findViewById(R.id.pwdEdit)
val Activity.keyboard: CustomKeyboard get() = findViewById(R.id.keyboard)
/**
 * The six boxes have separate ids, and AppTest.padLaidOut reads the same ids to check that they
 * stand in one row.
 */
val Activity.editOne: TextView get() = findViewById(R.id.editOne)
val Activity.editTwo: TextView get() = findViewById(R.id.editTwo)
val Activity.editThree: TextView get() = findViewById(R.id.editThree)
val Activity.editFour: TextView get() = findViewById(R.id.editFour)
val Activity.editFive: TextView get() = findViewById(R.id.editFive)
val Activity.editSix: TextView get() = findViewById(R.id.editSix)
