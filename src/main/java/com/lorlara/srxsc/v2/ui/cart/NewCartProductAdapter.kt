/*
 * Binds each cart product into a row with name, price, spec, a quantity stepper, stock and listing
 * labels, a coupon line and a selection check. is_show == 0 puts the row in a greyed-out,
 * unselectable state across the texts and the check. storeCount == 0 overrides parts of the normal
 * state. The stepper icons come from goodsNum, storeCount, isSubNumber and isAddNumber, and every
 * bind ends by closing the row's drawer.
 */
package com.lorlara.srxsc.v2.ui.cart

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.CartProductEntity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.YanCustomDrawLayout

class NewCartProductAdapter : BaseQuickAdapter<CartProductEntity, BaseViewHolder>(R.layout.item_cart_product_new), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: CartProductEntity) {
        // In this chain, setGone hides a view when its flag is true. With storeCount 0, vbg and
        // tvTakeDown are shown with the out-of-stock text even if is_show is 1. Otherwise they are
        // hidden when is_show is 1 and shown for any other value. The collect button is hidden
        // only for is_show 0. The coupon line and its icon are hidden only when isCancelCoupon is
        // set and coupon_list is null.
        helper.setText(R.id.tvCartProductName, item.goodsName)
            .setText(R.id.tvCartPriceCut, item.price_comparison_text)
            .setText(R.id.tvyunfei, item.is_free_shipping_text)
            .setGone(R.id.tvSpecialPrice, TextUtils.isEmpty(item.price_type))
            .setText(R.id.tvSpecialPrice, item.price_type)
            .setText(R.id.tvCartProductPrice, item.deal_price)
            .setText(R.id.tvCartNumber, (item.goodsNum ?: 1).toString())
            .setText(
                R.id.tvCartProductSpec,
                if (item.specValue == null || item.specValue?.isEmpty() == true) context.getString(R.string.default_spec_value) else item.specValue
            )
            .setText(
                R.id.tvTakeDown, if (item.storeCount == 0) {
                    "缺货"
                } else "已下架"
            )
            .setGone(
                R.id.vbg, if (item.storeCount == 0) {
                    false
                } else item.is_show == 1
            )
            .setGone(
                R.id.tvTakeDown, if (item.storeCount == 0) {
                    false
                } else item.is_show == 1
            )
            .setGone(R.id.tvCollectShop, item.is_show == 0)
            .setText(R.id.tvCollectShop, if (item.collected == true) "取消\n收藏" else "收藏")
            .setGone(R.id.tvCouponList, item.isCancelCoupon && item.coupon_list == null)
            .setGone(R.id.tvCouponListIcon, item.isCancelCoupon && item.coupon_list == null)
            .setText(R.id.tvCouponList, if (item.coupon_list != null) item.coupon_list?.coupon_name else "")
            .setTextColor(
                R.id.tvCartProductName,
                if (item.is_show == 0) {
                    // is_show 0 greys the name, currency sign, price and coupon text alike;
                    // otherwise each keeps its own colour.
                    Color.parseColor("#999999")
                } else Color.parseColor("#3D3D3D")
            )
            .setTextColor(
                R.id.tvrmb,
                if (item.is_show == 0) {
                    Color.parseColor("#999999")
                } else Color.parseColor("#DF0000")
            )
            .setTextColor(
                R.id.tvCartProductPrice,
                if (item.is_show == 0) {
                    Color.parseColor("#999999")
                } else Color.parseColor("#DF0000")
            )
            .setTextColor(
                R.id.tvCartCoupon,
                if (item.is_show == 0) {
                    Color.parseColor("#999999")
                } else Color.parseColor("#C84D1D")
            )
        val ivSelect = helper.getView<ImageView>(R.id.ivCartSelected)
        // Any is_show other than 0 enables the check. With storeCount 0 the check is shown
        // unticked even when item.selected is true, while the row itself still follows
        // item.selected.
        if (item.is_show != 0) {
            ivSelect.isClickable = true
            ivSelect.isEnabled = true
            helper.itemView.isEnabled = true
            ivSelect.setImageResource(R.drawable.check_box_brown_new)
            if (item.storeCount == 0) {
                ivSelect.isSelected = false
            } else ivSelect.isSelected = item.selected
            helper.itemView.isSelected = item.selected
        } else {
            ivSelect.isClickable = false
            ivSelect.isEnabled = false
            ivSelect.isSelected = false
            helper.itemView.isEnabled = false
            helper.itemView.isSelected = false
            ivSelect.setImageResource(R.drawable.cirlce_gray)
        }
        ImageUtils.loadRoundCornerImage(context, helper.getView(R.id.ivCartProductImage), item.image ?: "")
        helper.setImageResource(
            R.id.ivCartSubtract,
            if ((item.goodsNum ?: 1) <= 1 && !item.isSubNumber) {
                R.drawable.ic_newcart_subtract
            } else R.drawable.ic_newcart_subtract_black
        )
        helper.setImageResource(
            R.id.ivCartAdd,
            if (item.isAddNumber && (item.goodsNum ?: 1) < (item.storeCount ?: 1)) {
                R.drawable.ic_newcart_add_black
            } else R.drawable.ic_newcart_add
        )
        val drawLayout = helper.getView<YanCustomDrawLayout>(R.id.yanDrawer)
        // Runs on every bind, so a reused row starts with a transparent scrim and its END drawer
        // closed, whatever state the previous item left.
        drawLayout.setScrimColor(Color.TRANSPARENT)
        drawLayout.closeDrawer(Gravity.END)
    }
}
