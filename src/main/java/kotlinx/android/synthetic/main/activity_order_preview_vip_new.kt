/*
 * Per-read findViewById shortcuts for a screen with address, goods and card views. Every read
 * searches the view tree again, so a caller that touches one view many times can keep the result
 * in a local.
 */
package kotlinx.android.synthetic.main.activity_order_preview_vip_new

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorlara.srxsc.R

val Activity.titleOrderVip: View get() = findViewById(R.id.titleOrderVip)
val Activity.imgPayBalanceClick: View get() = findViewById(R.id.imgPayBalanceClick)
val Activity.imgPayWxClick: View get() = findViewById(R.id.imgPayWxClick)
val Activity.imgPayZFBClick: View get() = findViewById(R.id.imgPayZFBClick)
/**
 * btnSubmit is a TextView here, while other packages declare it as View, so setText works without
 * a cast only with this import.
 */
val Activity.btnSubmit: TextView get() = findViewById(R.id.btnSubmit)
val Activity.cslOrderVip: View get() = findViewById(R.id.cslOrderVip)
val Activity.llXieYi: View get() = findViewById(R.id.llXieYi)
val Activity.tvOrderAddressAddress: TextView get() = findViewById(R.id.tvOrderAddressAddress)
val Activity.tvOrderAddressName: TextView get() = findViewById(R.id.tvOrderAddressName)
val Activity.tvMobile: TextView get() = findViewById(R.id.tvMobile)
val Activity.tvCity: TextView get() = findViewById(R.id.tvCity)
val Activity.ivOrderLocation: ImageView get() = findViewById(R.id.ivOrderLocation)
/**
 * tvNoAddressRange, like the three pay views, is plain View, so visibility and clicks work without
 * a cast.
 */
val Activity.tvNoAddressRange: View get() = findViewById(R.id.tvNoAddressRange)
val Activity.llOrderVipPre: View get() = findViewById(R.id.llOrderVipPre)
val Activity.ivOrderGoods: ImageView get() = findViewById(R.id.ivOrderGoods)
val Activity.tvOrderGoodsName: TextView get() = findViewById(R.id.tvOrderGoodsName)
val Activity.tvOrderGoodsPrice: TextView get() = findViewById(R.id.tvOrderGoodsPrice)
val Activity.tvOrderGoodsNumber: TextView get() = findViewById(R.id.tvOrderGoodsNumber)
val Activity.tvOrderVipName: TextView get() = findViewById(R.id.tvOrderVipName)
val Activity.imgCard: ImageView get() = findViewById(R.id.imgCard)
val Activity.tvOrderVipNum: TextView get() = findViewById(R.id.tvOrderVipNum)
