/*
 * Shows a coupon popup with two lists for one cart product, each run by its own
 * NewCartCouponAdapter in TYPE_CENTER mode. setData stores the cart id, quantity and item id and
 * fills both lists. A tap on a row's action button passes those stored values to onCouponGet, with
 * 0 or "0" in place of null, plus the row position and coupon. claimFromOther records which list
 * the tap came from, so a later changeCouponStatus call marks the row in that same list as
 * received. Description taps in either list open one shared rule popup.
 */
package com.lorlara.srxsc.v2.ui.cart

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.CartCouponEntity
import com.lorlara.srxsc.entity.product.CouponInfro
import com.lorlara.srxsc.ui.home.CouponActivity
import com.lorlara.srxsc.v2.ui.coupon.NewCouponRulePopupWindow
import razerdp.basepopup.BasePopupWindow

/**
 * 购物车优惠券弹窗
 */
class NewCartCouponPopupWindow constructor(context: Context, private val onCouponGet:(Long, Int, String, Int, CouponInfro) -> Unit) : BasePopupWindow(context) {

    /**
     * Built on the first description tap and reused for every later one in both lists.
     */
    private val rulePopupWindow: NewCouponRulePopupWindow by lazy {
        NewCouponRulePopupWindow(context)
    }
    private var cartCouponAdapter: NewCartCouponAdapter? = null
    private var cartCouponOtherAdapter: NewCartCouponAdapter? = null
    private var tvOtherCoupon: TextView? = null
    /**
     * These three are only forwarded to onCouponGet; null values go out as 0 or "0".
     */
    private var cartId: Long? = null
    private var goodsNum: Int? = null
    private var itemId: String? = null
    /**
     * Whether the most recent claim came from the second (other coupons) list.
     */
    private var claimFromOther = false

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_cart_coupon_new)
    }

    /**
     * Show and dismiss use the same 400 ms vertical translation, run in opposite directions.
     */
    override fun onCreateShowAnimation(translateX: Int, translateY: Int): Animation? {
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation? {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    override fun onViewCreated(contentView: View) {
        tvOtherCoupon = findViewById(R.id.tvOtherCoupon)
        findViewById<View>(R.id.ivCouponClose).setOnClickListener {
            dismiss()
        }
        cartCouponAdapter = NewCartCouponAdapter(CouponActivity.TYPE_CENTER).apply {
            addChildClickViewIds(R.id.tvCouponAction, R.id.tvCouponDesc)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tvCouponAction) {
                    // Set before the callback runs, so a changeCouponStatus call made inside
                    // onCouponGet already targets this list.
                    claimFromOther = false
                    onCouponGet.invoke(
                        cartId ?: 0,
                        goodsNum ?: 0,
                        itemId ?: "0",
                        position,
                        data[position]
                    )
                }
                if (view.id == R.id.tvCouponDesc) {
                    rulePopupWindow.setData(data[position].desc)
                    rulePopupWindow.showPopupWindow()
                }
            }
        }
        cartCouponOtherAdapter = NewCartCouponAdapter(CouponActivity.TYPE_CENTER).apply {
            addChildClickViewIds(R.id.tvCouponAction, R.id.tvCouponDesc)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tvCouponAction) {
                    // Positions from the second list use the same callback; changeCouponStatus
                    // updates the list the claim came from.
                    claimFromOther = true
                    onCouponGet.invoke(
                        cartId ?: 0,
                        goodsNum ?: 0,
                        itemId ?: "0",
                        position,
                        data[position]
                    )
                }
                if (view.id == R.id.tvCouponDesc) {
                    rulePopupWindow.setData(data[position].desc)
                    rulePopupWindow.showPopupWindow()
                }
            }
        }
        // Change animations are off in both lists, so the notifyItemChanged issued after a claim
        // redraws the row in place instead of cross-fading it.
        findViewById<RecyclerView>(R.id.rvCartCoupon).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = cartCouponAdapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        findViewById<RecyclerView>(R.id.rvOtherCoupon).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = cartCouponOtherAdapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * The adapters exist only after onViewCreated. If this runs earlier, the ?. calls skip both
     * lists, although the ids are still stored. The header text depends on whether the product's
     * own coupon list is null or empty.
     */
    fun setData(cartId: Long? = null, goodsNum: Int? = null, itemId: String? = null, data: CartCouponEntity) = apply {
        this.cartId = cartId
        this.goodsNum = goodsNum
        this.itemId = itemId
        cartCouponAdapter?.replaceData(data.coupon_info)
        val couponInfo = data.coupon_info
        tvOtherCoupon?.text = if (couponInfo == null || couponInfo.isEmpty()) "暂无该商品优惠劵" else "其他优惠券"
        cartCouponOtherAdapter?.replaceData(data.other_coupon)
    }

    /**
     * Must follow the claim tap it answers. A tap on the other list in between changes
     * claimFromOther, and the row would then be marked in the wrong list.
     */
    fun changeCouponStatus(uiPosition: Int) {
        if (claimFromOther) {
            cartCouponOtherAdapter?.changeCouponToReceived(uiPosition)
        } else {
            cartCouponAdapter?.changeCouponToReceived(uiPosition)
        }
    }

}
