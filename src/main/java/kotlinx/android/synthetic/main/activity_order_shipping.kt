/*
 * Per-read view lookups for a shipping screen: a title, a RecyclerView of entries, a copy view and
 * the carrier's image, name and number. Nothing is cached, so each read repeats the search.
 */
package kotlinx.android.synthetic.main.activity_order_shipping

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R

val Activity.titleOrderShipping: View get() = findViewById(R.id.titleOrderShipping)
val Activity.rvOrderShipping: RecyclerView get() = findViewById(R.id.rvOrderShipping)
val Activity.tvCopy: View get() = findViewById(R.id.tvCopy)
val Activity.ivShipping: ImageView get() = findViewById(R.id.ivShipping)
val Activity.tvShippingName: TextView get() = findViewById(R.id.tvShippingName)
val Activity.tvShippingNo: TextView get() = findViewById(R.id.tvShippingNo)
