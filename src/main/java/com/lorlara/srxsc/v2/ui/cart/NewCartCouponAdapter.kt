/*
 * Binds each coupon record into a cart coupon row: product name and image, a price with a shrunk
 * currency sign, the spending condition, a bar showing how much is still unclaimed, and an action
 * button. The constructor's type picks the mode. TYPE_MINE sets the selected, use-now state on
 * every row. TYPE_CENTER derives the enabled and selected states from receiveRate and is_receive.
 * changeCouponToReceived changes one record in place and asks for a rebind, so convert redraws
 * that row in its claimed state.
 */
package com.lorlara.srxsc.v2.ui.cart

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.CouponInfro
import com.lorlara.srxsc.ui.home.CouponActivity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.widget.ZzHorizontalProgressBar

class NewCartCouponAdapter(private val type: Int) : BaseQuickAdapter<CouponInfro, BaseViewHolder>(R.layout.item_cart_coupon_new), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: CouponInfro) {
        helper.setText(R.id.tvCouponProductName, item.goods_name)
        val builder: SpannableStringBuilder = SpannableStringBuilder()
        val span = RelativeSizeSpan(0.6f)
        // builder is still empty here, so index is 0 and the 0.6 size span covers only the
        // currency sign. Because the span is INCLUSIVE_EXCLUSIVE, the amount appended next keeps
        // full size.
        val index = builder.length
        builder.append("¥")
        builder.setSpan(span, index, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(setRemovePiont(item.money))
        val spanned: SpannedString = SpannedString(builder)
        helper.setText(R.id.tvCouponMoney, spanned)
        helper.setText(R.id.tvCouponCondition, "满" + item.condition + "可用")
            .setText(R.id.tvNotifyTime, item.receive_time)
            .setVisible(R.id.tvNotifyTime, item.receiveRate == 100)
        val pb = helper.getView<ZzHorizontalProgressBar>(R.id.pbCouponProgress)
        val couponTaskView = helper.getView<View>(R.id.viewCouponTask)
        pb.max = 100
        // The bar shows the unclaimed share. For example, receiveRate 30 gives progress 70 and the
        // text "70%". At 100 the bar is empty and tvNotifyTime becomes visible.
        pb.progressText = (100 - item.receiveRate).toString() + "%"
        pb.progress = 100 - item.receiveRate
        val tvAction = helper.getView<TextView>(R.id.tvCouponAction)
        val tvCondition = helper.getView<TextView>(R.id.tvCouponCondition)
        val tvMoney = helper.getView<TextView>(R.id.tvCouponMoney)
        val bgCoupon = helper.getView<ImageView>(R.id.imgCouponBg)
        if (type == CouponActivity.TYPE_MINE) {
            helper.itemView.isSelected = true
            couponTaskView.visibility = View.VISIBLE
            tvAction.text = context.getString(R.string.goto_use)
        } else if (type == CouponActivity.TYPE_CENTER) {
            // A fully claimed coupon disables its money, condition, action and background views
            // and hides the task view, whatever is_receive says.
            if (item.receiveRate == 100) {
                tvAction.text = "已领完"
                tvMoney.isEnabled = false
                tvCondition.isEnabled = false
                tvAction.isEnabled = false
                bgCoupon.isEnabled = false
                tvAction.isSelected = false
                couponTaskView.visibility = View.GONE
            } else {
                bgCoupon.isEnabled = true
                tvMoney.isEnabled = true
                tvCondition.isEnabled = true
                tvAction.isEnabled = true
                // Each check compares with true, so a null is_receive counts as not received.
                couponTaskView.visibility = if (item.is_receive == true) View.VISIBLE else View.GONE
                helper.itemView.isSelected = item.is_receive == true
                tvMoney.isSelected = item.is_receive == true
                tvCondition.isSelected = item.is_receive == true
                tvAction.isSelected = item.is_receive == true
                tvAction.text = context.getString(if (item.is_receive == true) R.string.goto_use else R.string.coupons_get)
            }
        }
        ImageUtils.loadRoundCornerImage(context, helper.getView(R.id.imgCouponImage), item.goods_image)
    }

    fun changeCouponToReceived(uiPosition: Int) {
        // Positions at or past the list size are ignored. Otherwise the rebind runs convert again,
        // which shows the task view and the use label for this coupon.
        if (data.size > uiPosition) {
            data[uiPosition].is_receive = true
            notifyItemChanged(uiPosition)
        }
    }

}
