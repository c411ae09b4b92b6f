/*
 * Exposes ivBack only as a plain View, so only View methods such as click listeners apply.
 */
package kotlinx.android.synthetic.main.ac_shopping_trolley

import android.app.Activity
import android.view.View
import com.lorlara.srxsc.R

val Activity.ivBack: View get() = findViewById(R.id.ivBack)
