/*
 * Typed shortcuts on any Activity for the views of one layout. Each getter calls findViewById with
 * its R.id on every read, so nothing is cached, and a read only finds a view once the activity has
 * set that layout. The declared type is the cast: a view of another class under the id throws
 * ClassCastException, and a missing one fails the non-null type.
 */
package kotlinx.android.synthetic.main.activity_order_life

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorlara.srxsc.R

val Activity.imgPayBalanceClick: View get() = findViewById(R.id.imgPayBalanceClick)
val Activity.imgPayWxClick: View get() = findViewById(R.id.imgPayWxClick)
val Activity.imgPayZFBClick: View get() = findViewById(R.id.imgPayZFBClick)
val Activity.btnSubmit: View get() = findViewById(R.id.btnSubmit)
val Activity.llDetailOrderScore: View get() = findViewById(R.id.llDetailOrderScore)
val Activity.tvOrderSalePrice: TextView get() = findViewById(R.id.tvOrderSalePrice)
val Activity.ivLifeOrderPic: ImageView get() = findViewById(R.id.ivLifeOrderPic)
val Activity.tvLifeOrderName: TextView get() = findViewById(R.id.tvLifeOrderName)
val Activity.tvLifeOrderUser: TextView get() = findViewById(R.id.tvLifeOrderUser)
val Activity.tvOrderNumber: TextView get() = findViewById(R.id.tvOrderNumber)
val Activity.tvOrderPreferentialPrice: TextView get() = findViewById(R.id.tvOrderPreferentialPrice)
val Activity.llLifeOrderScore: View get() = findViewById(R.id.llLifeOrderScore)
val Activity.tvOrderScore: TextView get() = findViewById(R.id.tvOrderScore)
