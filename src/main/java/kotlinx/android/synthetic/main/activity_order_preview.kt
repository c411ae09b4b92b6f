/*
 * Per-read view lookups for an order screen holding two RecyclerViews and total, count and coupon
 * texts.
 */
package kotlinx.android.synthetic.main.activity_order_preview

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R

/**
 * Several packages declare properties with these names, such as tvOrderScore and btnSubmit. The
 * import decides the declared type, and importing two with one name makes the call ambiguous.
 */
val Activity.tvOrderScore: TextView get() = findViewById(R.id.tvOrderScore)
val Activity.titleOrder: View get() = findViewById(R.id.titleOrder)
val Activity.rvOrderAddress: RecyclerView get() = findViewById(R.id.rvOrderAddress)
val Activity.rvCart: RecyclerView get() = findViewById(R.id.rvCart)
val Activity.viewOrderCoupon: View get() = findViewById(R.id.viewOrderCoupon)
val Activity.btnSubmit: View get() = findViewById(R.id.btnSubmit)
val Activity.tvTotalAmount: TextView get() = findViewById(R.id.tvTotalAmount)
val Activity.tvTotalCount: TextView get() = findViewById(R.id.tvTotalCount)
val Activity.tvOrderCoupon: TextView get() = findViewById(R.id.tvOrderCoupon)
