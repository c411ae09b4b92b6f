/*
 * Handles the confirm action of the spec popup on the product detail screen by matching the id
 * argument against NewProductRedSpecPopupWindow's TYPE_ constants. The branches read the current
 * selection from the activity's specPopupWindow. The buy and cart paths first require a logged-in
 * user. Buy opens the order preview, and cart goes through the view model. The package and normal
 * paths rewrite spec and price text views on the activity. The type argument is only forwarded, on
 * the buy and cart paths.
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
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewActivity
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class InitViewModelSpecCallback(
    private val activity: NewProductDetailActivity,
    private val product: ProductEntity
) : (Long, Int) -> Unit {
    override operator fun invoke(id: Long, type: Int) {
        // This is the selected spec's id, not a price. It becomes 0 when the popup or its
        // selection is missing, and that 0 is what the buy and cart requests then receive.
        val specPrice = activity.specPopupWindow?.selectedSpec?.id ?: 0L
        when (id) {
            NewProductRedSpecPopupWindow.TYPE_BUY -> {
                // Without a login, setGoToHome runs and the popup closes, so no order preview is
                // opened.
                if (!isUserLogin(activity)) {
                    activity.setGoToHome()
                    activity.specPopupWindow?.dismiss()
                    return
                }
                // The launching intent's "assign" extra picks assign over buyNow. Both get the
                // same one-item list, and assign also gets true.
                val isAssign = activity.intent.getBooleanExtra("assign", false)
                if (!isAssign) {
                    // The goods id comes from the intent's EXTRA_ID, or 0 if it is absent, whereas
                    // the cart path uses product.id.
                    NewOrderPreviewActivity.buyNow(
                        activity,
                        activity.sourcetype,
                        arrayListOf(
                            OrderPreviewGoodsParamsEntity(
                                activity.intent.getLongExtra(NewProductDetailActivity.EXTRA_ID, 0L),
                                specPrice,
                                type
                            )
                        ),
                        activity.goodCouponIds ?: ""
                    )
                } else {
                    NewOrderPreviewActivity.assign(
                        activity,
                        activity.sourcetype,
                        arrayListOf(
                            OrderPreviewGoodsParamsEntity(
                                activity.intent.getLongExtra(NewProductDetailActivity.EXTRA_ID, 0L),
                                specPrice,
                                type
                            )
                        ),
                        true,
                        activity.goodCouponIds ?: ""
                    )
                }
                activity.specPopupWindow?.dismiss()
            }

            NewProductRedSpecPopupWindow.TYPE_CART -> {
                if (!isUserLogin(activity)) {
                    activity.setGoToHome()
                    activity.specPopupWindow?.dismiss()
                    return
                }
                // Unlike the buy path, a logged-in add to cart leaves the popup open.
                activity.viewModel.addCart(
                    product.id ?: 0L,
                    specPrice,
                    type
                )
            }

            NewProductRedSpecPopupWindow.TYPE_PACKAGE -> {
                // Only the spec label changes here, and no price view is touched.
                activity.findViewById<TextView>(R.id.tvSpec)?.apply {
                    text = activity.specPopupWindow?.selectedSpec?.keyName
                }
                activity.specPopupWindow?.dismiss()
            }

            NewProductRedSpecPopupWindow.TYPE_Normal -> {
                activity.findViewById<TextView>(R.id.tvSpec)?.apply {
                    text = activity.specPopupWindow?.selectedSpec?.keyName
                }
                activity.findViewById<TextView>(R.id.tvNormalPrice).apply {
                    val builder = SpannableStringBuilder()
                    val relativeSizeSpan = RelativeSizeSpan(0.6f)
                    // RelativeSizeSpan 0.6 draws the sign at 60% of the text size, so at 15sp it
                    // is 9sp, and the price appended next is full size.
                    builder.append("\u00a5", relativeSizeSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    builder.append(activity.specPopupWindow?.selectedSpec?.price.setRemovePiont())
                    text = SpannedString(builder)
                }
                // The member price takes precedence over the coupon price. When it is shown, the
                // market price view keeps whatever it had.
                if (product.member == true && activity.specPopupWindow?.selectedSpec?.memberPrice?.hasPositiveValue() == true) {
                    activity.findViewById<TextView>(R.id.tvNormalCouponPrice).apply {
                        visibility = View.VISIBLE
                        text = activity.getString(
                            R.string.member_price_format_new,
                            activity.specPopupWindow?.selectedSpec?.memberPrice.setRemovePiont()
                        )
                    }
                } else {
                    // Only the exact string "0" counts as having no coupon price. A null from a
                    // missing popup or spec is not equal to ZERO, so it takes the coupon branch.
                    if (activity.specPopupWindow?.selectedSpec?.afterCouponPrice != ZERO) {
                        activity.findViewById<TextView>(R.id.tvNormalCouponPrice).apply {
                            visibility = View.VISIBLE
                            text =
                                activity.getString(
                                    R.string.coupon_price_format_new,
                                    activity.specPopupWindow?.selectedSpec?.afterCouponPrice
                                        .setRemovePiont()
                                )
                        }
                    } else {
                        // With neither a member nor a coupon price, the coupon line hides and the
                        // market price shows, if it has a positive value.
                        activity.findViewById<TextView>(R.id.tvNormalCouponPrice).apply {
                            visibility = View.GONE
                        }
                        activity.findViewById<TextView>(R.id.tvNormalMarketPrice).apply {
                            visibility =
                                if (activity.specPopupWindow?.selectedSpec?.marketPrice?.hasPositiveValue() == true) View.VISIBLE else View.GONE
                            text = "\u00a5${
                                activity.specPopupWindow?.selectedSpec?.marketPrice
                                    .setRemovePiont()
                            }"
                        }
                        activity.findViewById<TextView>(R.id.tvNormalMarketPrice).apply {
                            // Assigning paintFlags replaces any earlier flags, leaving only
                            // strike-through and anti-aliasing.
                            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        }
                    }
                }
                // Dismissal comes last because every step above reads selectedSpec through the
                // popup.
                activity.specPopupWindow?.dismiss()
            }

        }
    }

    companion object {
         const val ZERO = "0"
    }
}
