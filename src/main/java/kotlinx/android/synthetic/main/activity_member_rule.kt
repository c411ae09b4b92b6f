/*
 * Finds the TitleBar and the rule TextView on the activity afresh on every read.
 */
package kotlinx.android.synthetic.main.activity_member_rule

import android.app.Activity
import android.widget.TextView
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R

val Activity.titleWebView: TitleBar get() = findViewById(R.id.titleWebView)
val Activity.tvRule: TextView get() = findViewById(R.id.tvRule)
