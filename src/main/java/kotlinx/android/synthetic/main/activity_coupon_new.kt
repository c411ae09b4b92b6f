/*
 * Finders for a screen of several recycler lists, text and image views, plus two custom widgets
 * for progress and a countdown. Each property calls findViewById on the activity every time it is
 * read and casts the result to the declared type. If the layout changes the view class at an id,
 * the failure shows up as a bad cast at the first read, not at compile time.
 */
package kotlinx.android.synthetic.main.activity_coupon_new

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.widget.ZzHorizontalProgressBar
import com.lorlara.srxsc.widget.countdownview.Countdown2View

val Activity.recyclerBanner: RecyclerView get() = findViewById(R.id.recyclerBanner)
val Activity.tvCouponRule: View get() = findViewById(R.id.tvCouponRule)
val Activity.tvMore: View get() = findViewById(R.id.tvMore)
val Activity.tvMyCard: View get() = findViewById(R.id.tvMyCard)
/**
 * imgClose here is a View, while the chat message package types the same id as ImageView. All
 * packages read one R class, so the id is the same and only the declared type differs.
 */
val Activity.imgClose: View get() = findViewById(R.id.imgClose)
val Activity.imgHide: View get() = findViewById(R.id.imgHide)
val Activity.tvCouponStatus: TextView get() = findViewById(R.id.tvCouponStatus)
val Activity.imgType: ImageView get() = findViewById(R.id.imgType)
val Activity.recyclerList: RecyclerView get() = findViewById(R.id.recyclerList)
val Activity.relRemind: View get() = findViewById(R.id.relRemind)
val Activity.recyclerPlatform: RecyclerView get() = findViewById(R.id.recyclerPlatform)
val Activity.recyclerType: RecyclerView get() = findViewById(R.id.recyclerType)
val Activity.recyclerTypeSecond: RecyclerView get() = findViewById(R.id.recyclerTypeSecond)
val Activity.llCouponPlatform: View get() = findViewById(R.id.llCouponPlatform)
val Activity.llTJ: View get() = findViewById(R.id.llTJ)
val Activity.imgCoupon: ImageView get() = findViewById(R.id.imgCoupon)
val Activity.tvCouponName: TextView get() = findViewById(R.id.tvCouponName)
val Activity.tvCouponPrice: TextView get() = findViewById(R.id.tvCouponPrice)
val Activity.tvAvailableTitle: TextView get() = findViewById(R.id.tvAvailableTitle)
val Activity.relNewCoupon: View get() = findViewById(R.id.relNewCoupon)
val Activity.viewLine: View get() = findViewById(R.id.viewLine)
/**
 * These are custom widget types from the app's own widget package, so the layout must hold exactly
 * these classes at these ids.
 */
val Activity.progressCoupon: ZzHorizontalProgressBar get() = findViewById(R.id.progressCoupon)
val Activity.tvCountdown: Countdown2View get() = findViewById(R.id.tvCountdown)
