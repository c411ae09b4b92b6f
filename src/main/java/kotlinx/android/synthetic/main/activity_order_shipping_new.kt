package kotlinx.android.synthetic.main.activity_order_shipping_new

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.lorlara.srxsc.R

val Activity.imgBack: ImageView get() = findViewById(R.id.imgBack)
val Activity.tvCopy: TextView get() = findViewById(R.id.tvCopy)
val Activity.tvShippingTime: TextView get() = findViewById(R.id.tvShippingTime)
val Activity.tvShippingDetail: TextView get() = findViewById(R.id.tvShippingDetail)
val Activity.tvDate: TextView get() = findViewById(R.id.tvDate)
val Activity.tvShopName: TextView get() = findViewById(R.id.tvShopName)
val Activity.ivShopImage: ImageView get() = findViewById(R.id.ivShopImage)
