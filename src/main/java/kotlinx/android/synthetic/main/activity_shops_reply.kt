/*
 * Per-read lookups for a reply screen. containerWeb is typed TextView, so only TextView members
 * reach it without a cast.
 */
package kotlinx.android.synthetic.main.activity_shops_reply

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R

val Activity.titleWebView: TitleBar get() = findViewById(R.id.titleWebView)
val Activity.containerWeb: TextView get() = findViewById(R.id.containerWeb)
val Activity.tvAppend: View get() = findViewById(R.id.tvAppend)
