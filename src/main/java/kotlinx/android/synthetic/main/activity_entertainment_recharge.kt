/*
 * Finders for a recharge screen: a TitleBar, a group of row views, text and image views, a list
 * and a ClearEditText for the phone number. The title and edit widgets come from the app's shared
 * widget library. Every property reruns findViewById and casts the result to its declared type.
 */
package kotlinx.android.synthetic.main.activity_entertainment_recharge

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R

val Activity.titleBarLife: TitleBar get() = findViewById(R.id.titleBarLife)
val Activity.relRightWindow: View get() = findViewById(R.id.relRightWindow)
val Activity.imgClose: View get() = findViewById(R.id.imgClose)
val Activity.llCZOrder: View get() = findViewById(R.id.llCZOrder)
val Activity.llHome: View get() = findViewById(R.id.llHome)
val Activity.llKeFu: View get() = findViewById(R.id.llKeFu)
val Activity.llShareWX: View get() = findViewById(R.id.llShareWX)
val Activity.tvChargeDesc: View get() = findViewById(R.id.tvChargeDesc)
val Activity.tvPayMoney: TextView get() = findViewById(R.id.tvPayMoney)
val Activity.rvEntertainment: RecyclerView get() = findViewById(R.id.rvEntertainment)
val Activity.tvRechargeName: TextView get() = findViewById(R.id.tvRechargeName)
val Activity.imgRechargeIcon: ImageView get() = findViewById(R.id.imgRechargeIcon)
val Activity.relWarmReminder: View get() = findViewById(R.id.relWarmReminder)
val Activity.tvWarmReminder: TextView get() = findViewById(R.id.tvWarmReminder)
/**
 * Typed as ClearEditText rather than TextView, so that widget's own methods are reachable without
 * a cast.
 */
val Activity.cetPhoneNumber: ClearEditText get() = findViewById(R.id.cetPhoneNumber)
