/*
 * Finders for a form with three payment choices, amount, count and title fields, a word-length
 * counter and two option rows. Each read calls findViewById again.
 */
package kotlinx.android.synthetic.main.activity_make_red_pickets

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R

val Activity.imgPayBalanceClick: View get() = findViewById(R.id.imgPayBalanceClick)
val Activity.imgPayWxClick: View get() = findViewById(R.id.imgPayWxClick)
val Activity.imgPayZFBClick: View get() = findViewById(R.id.imgPayZFBClick)
val Activity.btnSubmit: View get() = findViewById(R.id.btnSubmit)
val Activity.edtAllMoney: TextView get() = findViewById(R.id.edtAllMoney)
val Activity.edtAllNum: TextView get() = findViewById(R.id.edtAllNum)
/**
 * Only the title field is a ClearEditText; the amount and count fields are typed as TextView.
 */
val Activity.edtTitle: ClearEditText get() = findViewById(R.id.edtTitle)
val Activity.tvWordLength: TextView get() = findViewById(R.id.tvWordLength)
val Activity.relRedPermission: View get() = findViewById(R.id.relRedPermission)
val Activity.relRedEnvelopeCover: View get() = findViewById(R.id.relRedEnvelopeCover)
