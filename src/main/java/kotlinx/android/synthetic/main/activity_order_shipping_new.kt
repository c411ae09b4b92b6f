/*
 * Per-read lookups for a shipping detail screen that mixes a ProgressWebView, a shop RecyclerView
 * and many texts. Several names repeat those in activity_order_shipping with narrower types:
 * tvCopy is a TextView and imgBack an ImageView. Code using this import can therefore call setText
 * or setImageResource on them directly.
 */
package kotlinx.android.synthetic.main.activity_order_shipping_new

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.widget.ProgressWebView
import com.lorlara.srxsc.R

val Activity.imgBack: ImageView get() = findViewById(R.id.imgBack)
val Activity.tvCopy: TextView get() = findViewById(R.id.tvCopy)
val Activity.tvShippingTime: TextView get() = findViewById(R.id.tvShippingTime)
val Activity.tvShippingDetail: TextView get() = findViewById(R.id.tvShippingDetail)
val Activity.tvDate: TextView get() = findViewById(R.id.tvDate)
val Activity.tvShopName: TextView get() = findViewById(R.id.tvShopName)
val Activity.ivShopImage: ImageView get() = findViewById(R.id.ivShopImage)
/**
 * circle02, tvLine02, tvLine03 and tvRoundFull are typed View, so only View members are reachable
 * on them without a cast.
 */
val Activity.circle02: View get() = findViewById(R.id.circle02)
val Activity.fuzhi: TextView get() = findViewById(R.id.fuzhi)
val Activity.imgCartWebView: ProgressWebView get() = findViewById(R.id.imgCartWebView)
val Activity.ivShipping: ImageView get() = findViewById(R.id.ivShipping)
/**
 * llNowCondition is typed LinearLayout, so children can be added or removed through the ViewGroup
 * API.
 */
val Activity.llNowCondition: LinearLayout get() = findViewById(R.id.llNowCondition)
val Activity.orderNumber: TextView get() = findViewById(R.id.orderNumber)
val Activity.recyclerViewShop: RecyclerView get() = findViewById(R.id.recyclerViewShop)
val Activity.tvAddress02: TextView get() = findViewById(R.id.tvAddress02)
val Activity.tvCateProductMarket: TextView get() = findViewById(R.id.tvCateProductMarket)
val Activity.tvCustomerService: TextView get() = findViewById(R.id.tvCustomerService)
val Activity.tvDetailsText: TextView get() = findViewById(R.id.tvDetailsText)
val Activity.tvLine02: View get() = findViewById(R.id.tvLine02)
val Activity.tvLine03: View get() = findViewById(R.id.tvLine03)
val Activity.tvRecipient: TextView get() = findViewById(R.id.tvRecipient)
val Activity.tvRecipientPhone: TextView get() = findViewById(R.id.tvRecipientPhone)
val Activity.tvRoundFull: View get() = findViewById(R.id.tvRoundFull)
val Activity.tvShippingDate: TextView get() = findViewById(R.id.tvShippingDate)
val Activity.tvShippingName: TextView get() = findViewById(R.id.tvShippingName)
val Activity.tvShippingNo: TextView get() = findViewById(R.id.tvShippingNo)
val Activity.tvShopInto: TextView get() = findViewById(R.id.tvShopInto)
val Activity.tvToAddressName: TextView get() = findViewById(R.id.tvToAddressName)
