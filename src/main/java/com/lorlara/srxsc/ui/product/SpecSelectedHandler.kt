/*
 * Reacts to the spec popup's confirm action by its type code: buy now, add to cart, pick a spec
 * for a package, or pick a spec on a normal product. Every branch reads the chosen spec from
 * activity.specPopupWindow rather than from its arguments, so the popup's selection must already
 * be set when invoke runs. Buy and cart first require a logged-in user. The two spec branches
 * redraw views on the activity's layout instead of placing an order.
 */
package com.lorlara.srxsc.ui.product

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity
import com.lorlara.srxsc.entity.product.ProductEntity
import com.lorlara.srxsc.popup.product.NewProductRedSpecPopupWindow
import com.lorlara.srxsc.utils.hasPositiveValue
import com.lorlara.srxsc.utils.isUserLogin
import com.lorlara.srxsc.v2.ui.order.NewShopOrderPreviewActivity
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

internal class SpecSelectedHandler(
    private val activity: NewShopProductDetailActivity,
    private val product: ProductEntity
) : (Long, Int) -> Unit {
    /**
     * type is compared with the NewProductRedSpecPopupWindow TYPE_ constants. A value matching
     * none of them has no effect.
     */
    override fun invoke(type: Long, count: Int) {
        // If there is no popup or no selected spec, the spec id becomes 0, and that 0 is still
        // sent on to the order or cart call.
        val specId = activity.specPopupWindow?.selectedSpec?.id ?: 0L
        when (type) {
            NewProductRedSpecPopupWindow.TYPE_BUY -> {
                // Logged-out users are sent through setGoToHome, and the popup closes with nothing
                // ordered.
                if (!activity.isUserLogin()) {
                    activity.setGoToHome()
                    activity.specPopupWindow?.dismiss()
                    return
                }
                // The boolean "assign" extra on the launching intent chooses assign over buyNow.
                // Both get a one-item list built from the EXTRA_ID goods id (0 if absent), the
                // spec id and the count, and a null goodCouponIds is passed as an empty string.
                if (!activity.intent.getBooleanExtra("assign", false)) {
                    val arrayListOf = arrayListOf(
                        OrderPreviewGoodsParamsEntity(
                            activity.intent.getLongExtra(NewShopProductDetailActivity.EXTRA_ID, 0),
                            specId,
                            count
                        )
                    )
                    NewShopOrderPreviewActivity.buyNow(
                        activity,
                        activity.sourcetype,
                        arrayListOf,
                        activity.goodCouponIds ?: "",
                        activity.classifyId
                    )
                } else {
                    val oderListGoods = arrayListOf(
                        OrderPreviewGoodsParamsEntity(
                            activity.intent.getLongExtra(NewShopProductDetailActivity.EXTRA_ID, 0),
                            specId,
                            count
                        )
                    )
                    NewShopOrderPreviewActivity.assign(
                        activity,
                        activity.sourcetype,
                        oderListGoods,
                        true,
                        activity.goodCouponIds ?: "",
                        activity.classifyId
                    )
                }
                activity.specPopupWindow?.dismiss()
            }

            // Unlike buy, this branch leaves the popup open after addCart. The product id comes
            // from product here rather than from the intent extra, with 0 used for a null id.
            NewProductRedSpecPopupWindow.TYPE_CART -> {
                if (!activity.isUserLogin()) {
                    activity.setGoToHome()
                    activity.specPopupWindow?.dismiss()
                    return
                }
                activity.viewModel.addCart(
                    product.id ?: 0L, specId,
                    count
                )
            }

            // findViewById returns null when the layout has no tvSpec, so the label is only set
            // when the view is found.
            NewProductRedSpecPopupWindow.TYPE_PACKAGE -> {
                var tvSpec = activity.findViewById<TextView>(R.id.tvSpec)
                if (tvSpec != null) {
                    tvSpec.text = activity.specPopupWindow?.selectedSpec?.keyName
                }
                activity.specPopupWindow?.dismiss()
            }

            NewProductRedSpecPopupWindow.TYPE_Normal -> {
                var tvSpec = activity.findViewById<TextView>(R.id.tvSpec)
                if (tvSpec != null) {
                    tvSpec.text = activity.specPopupWindow?.selectedSpec?.keyName
                }
                var tvNormalPrice = activity.findViewById<TextView>(R.id.tvNormalPrice)
                // The span covers only the ¥ sign, from index 0 to 1, which draws it at 60% size.
                // INCLUSIVE_EXCLUSIVE keeps the price text appended after it at full size.
                val spannableStringBuilder = SpannableStringBuilder()
                var relativeSizeSpan = RelativeSizeSpan(0.6f)
                var start = spannableStringBuilder.length
                spannableStringBuilder.append("¥")
                spannableStringBuilder.setSpan(
                    relativeSizeSpan,
                    start,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append(
                    (setRemovePiont(activity.specPopupWindow?.selectedSpec?.price))
                )
                tvNormalPrice.text = SpannedString(spannableStringBuilder)
                // The member price wins only when the product is flagged member and the spec's
                // memberPrice passes hasPositiveValue. A null spec or price compares as false
                // here.
                if (product.member == true && activity.specPopupWindow?.selectedSpec?.memberPrice?.hasPositiveValue() == true) {//会员价
                    activity.findViewById<TextView>(R.id.tvNormalCouponPrice).visibility =
                        View.VISIBLE
                    var tvNormalCouponPrice = activity.findViewById<TextView>(R.id.tvNormalCouponPrice)
                    tvNormalCouponPrice.text =
                        activity.getString(
                            R.string.member_price_format_new,
                            (setRemovePiont(
                                activity.specPopupWindow?.selectedSpec?.memberPrice
                            )))
                } else {
                    // Otherwise any afterCouponPrice other than the string "0", null included,
                    // shows the coupon price line.
                    if (activity.specPopupWindow?.selectedSpec?.afterCouponPrice != "0") {
                        activity.findViewById<TextView>(R.id.tvNormalCouponPrice).visibility =
                            View.VISIBLE
                        var tvNormalCouponPrice = activity.findViewById<TextView>(R.id.tvNormalCouponPrice)
                        tvNormalCouponPrice.text =
                            activity.getString(
                                R.string.coupon_price_format_new,
                                setRemovePiont(activity.specPopupWindow?.selectedSpec?.afterCouponPrice)
                            )
                    } else {
                        // With no coupon price, the coupon line is hidden, and the market price
                        // line is shown only when marketPrice passes hasPositiveValue.
                        activity.findViewById<TextView>(R.id.tvNormalCouponPrice).visibility =
                            View.GONE
                        var tvNormalMarketPrice = activity.findViewById<TextView>(R.id.tvNormalMarketPrice)
                        tvNormalMarketPrice.visibility =
                            if (activity.specPopupWindow?.selectedSpec?.marketPrice?.hasPositiveValue() == true) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        // The text and strike-through are set even when the view is hidden.
                        // paintFlags is replaced outright, so only strike-through and
                        // anti-aliasing remain.
                        activity.findViewById<TextView>(R.id.tvNormalMarketPrice).text =
                            ("¥${setRemovePiont(activity.specPopupWindow?.selectedSpec?.marketPrice)}")
                        activity.findViewById<TextView>(R.id.tvNormalMarketPrice).paintFlags =
                            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    }
                }
                // The popup is closed only after every price view has been filled from its
                // selection.
                activity.specPopupWindow?.dismiss()
            }
        }
    }
}
