/*
 * Three per-read lookups on Activity, all typed plain View, so callers reach only clicks,
 * visibility and other View members.
 */
package kotlinx.android.synthetic.main.activity_pay_passwords

import android.app.Activity
import android.view.View
import com.lorlara.srxsc.R

val Activity.titleSetting: View get() = findViewById(R.id.titleSetting)
val Activity.modifyPassWord: View get() = findViewById(R.id.modifyPassWord)
val Activity.forgetPayPassword: View get() = findViewById(R.id.forgetPayPassword)
