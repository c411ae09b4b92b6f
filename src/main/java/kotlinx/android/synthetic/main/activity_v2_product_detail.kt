/*
 * Per-read lookups for a product detail screen built from a TitleBar, a ViewPager2 banner, a
 * SmartRefreshLayout, a NestedScrollView and several RecyclerViews. Bottom-bar actions are typed
 * plain View. Every read calls findViewById again, so reading one inside a scroll callback repeats
 * the tree search each time.
 */
package kotlinx.android.synthetic.main.activity_v2_product_detail

import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.titleProduct: TitleBar get() = findViewById(R.id.titleProduct)
val Activity.bannerProduct: ViewPager2 get() = findViewById(R.id.bannerProduct)
val Activity.mSRefreshLayout: SmartRefreshLayout get() = findViewById(R.id.mSRefreshLayout)
/**
 * rvShopProduct shares its name with the one in activity_shop_list. The import decides which
 * property a call uses, though both look up the same id.
 */
val Activity.rvShopProduct: RecyclerView get() = findViewById(R.id.rvShopProduct)
val Activity.rvProduct: RecyclerView get() = findViewById(R.id.rvProduct)
val Activity.rvProductTitle: RecyclerView get() = findViewById(R.id.rvProductTitle)
val Activity.viewComment02: View get() = findViewById(R.id.viewComment02)
val Activity.scrollProduct: NestedScrollView get() = findViewById(R.id.scrollProduct)
val Activity.tvProductDetail: View get() = findViewById(R.id.tvProductDetail)
val Activity.tvOrder: View get() = findViewById(R.id.tvOrder)
val Activity.ivProductCs: View get() = findViewById(R.id.ivProductCs)
val Activity.llTab: View get() = findViewById(R.id.llTab)
val Activity.viewComment: View get() = findViewById(R.id.viewComment)
val Activity.tvProductHome: View get() = findViewById(R.id.tvProductHome)
val Activity.tvProductCollect: View get() = findViewById(R.id.tvProductCollect)
val Activity.tvProductAddCart: View get() = findViewById(R.id.tvProductAddCart)
val Activity.tvProductBuy: View get() = findViewById(R.id.tvProductBuy)
val Activity.tvProductCommentMore: View get() = findViewById(R.id.tvProductCommentMore)
val Activity.ivProductShare: View get() = findViewById(R.id.ivProductShare)
val Activity.recyclerEvaluateDefault: RecyclerView get() = findViewById(R.id.recyclerEvaluateDefault)
val Activity.rvCoupon: RecyclerView get() = findViewById(R.id.rvCoupon)
val Activity.tvSum: TextView get() = findViewById(R.id.tvSum)
val Activity.container: FrameLayout get() = findViewById(R.id.container)
/**
 * This is the only nullable property. A ViewStub leaves the hierarchy when it is inflated, so
 * after inflate() this read returns null and the inflated view must be found by its own id.
 */
val Activity.stubNormalProduct: ViewStub? get() = findViewById(R.id.stubNormalProduct)
