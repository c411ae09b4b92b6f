/*
 * Per-read view lookups for a screen with a shipping-company text, a number field and a goods row.
 */
package kotlinx.android.synthetic.main.activity_order_refund_shipping

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorlara.srxsc.R

val Activity.titleOrderRefundShipping: View get() = findViewById(R.id.titleOrderRefundShipping)
val Activity.tvRefundShippingCompany: TextView get() = findViewById(R.id.tvRefundShippingCompany)
val Activity.viewRefundShipping: View get() = findViewById(R.id.viewRefundShipping)
val Activity.tvRefundShippingConfirm: View get() = findViewById(R.id.tvRefundShippingConfirm)
/**
 * etRefundShippingNo is typed TextView, so its text is read through TextView members even if the
 * view is a subclass such as EditText.
 */
val Activity.etRefundShippingNo: TextView get() = findViewById(R.id.etRefundShippingNo)
val Activity.ivOrderGoods: ImageView get() = findViewById(R.id.ivOrderGoods)
val Activity.tvOrderGoodsName: TextView get() = findViewById(R.id.tvOrderGoodsName)
val Activity.tvOrderGoodsPrice: TextView get() = findViewById(R.id.tvOrderGoodsPrice)
val Activity.tvOrderGoodsNumber: TextView get() = findViewById(R.id.tvOrderGoodsNumber)
