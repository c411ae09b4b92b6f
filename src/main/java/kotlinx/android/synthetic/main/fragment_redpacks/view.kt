/*
 * Lookups on any View for a year-month header, a coupon RecyclerView inside a SmartRefreshLayout,
 * and two step images. The receiver bounds the search: a view outside its subtree is not found
 * even when it is on screen.
 */
package kotlinx.android.synthetic.main.fragment_redpacks.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val View.tvYear: TextView get() = findViewById(R.id.tvYear)
val View.tvMonth: TextView get() = findViewById(R.id.tvMonth)
val View.tvYearMonthContent: TextView get() = findViewById(R.id.tvYearMonthContent)
val View.rvCoupon: RecyclerView get() = findViewById(R.id.rvCoupon)
val View.refreshCoupon: SmartRefreshLayout get() = findViewById(R.id.refreshCoupon)
val View.imgSub: ImageView get() = findViewById(R.id.imgSub)
val View.imgAdd: ImageView get() = findViewById(R.id.imgAdd)
