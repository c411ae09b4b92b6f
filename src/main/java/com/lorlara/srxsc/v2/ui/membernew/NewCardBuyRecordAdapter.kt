/*
 * Fills one purchase-record row for each MemberOrder: the member name, the payment time, the order
 * number, the validity end and a price line whose label depends on member_type. The goods block
 * below is hidden when goods_list is null. Otherwise it shows a status tip coloured by status.
 * When goods is also present, it adds the spec, a price with a smaller currency sign, the quantity
 * and a rounded image. Both amounts pass through setRemovePiont before display.
 */
package com.lorlara.srxsc.v2.ui.membernew

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.membernew.model.MemberOrder
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class NewCardBuyRecordAdapter:BaseQuickAdapter<MemberOrder, BaseViewHolder>(R.layout.item_card_buy_record_new) {
    override fun convert(helper: BaseViewHolder, item: MemberOrder) {
        helper.setText(R.id.tvVipName,item.name)
            .setText(R.id.tvVipPayStatus,"${item.pay_time}支付成功")
            .setText(R.id.tvVipOrderNumber,"会员订单号：${item.pay_sn}")
            .setText(R.id.tvVipOrderEndTime,"会员有效期：${item.end_time}")
            .setText(R.id.tvMemberType,if (item.member_type == "new") "首次开通：¥${item.pay_amount.setRemovePiont()}" else  "续费：¥${item.pay_amount.setRemovePiont()}")
            .setGone(R.id.relVipProduct,item.goods_list == null)
        item.goods_list?.let {
            // A status of 2 colours the tip green_06, and every other status colours it yellow_70.
            helper.setTextColor(R.id.tvProductLocation,CommonUtil.getColor(context,if (it.status == 2) R.color.green_06 else R.color.yellow_70))
            helper.setText(R.id.tvProductLocation,it.status_tip)
            it.goods?.let { goods ->
                helper.setText(R.id.tvName,goods.specs)
                val span = SpannableStringBuilder()
                // the currency sign is drawn smaller than the amount
                span.setSpan(RelativeSizeSpan(0.6f),span.length,span.append("¥").length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                span.append("${goods.price.setRemovePiont()}")
                // The builder is wrapped in an immutable SpannedString before it is handed to the
                // view.
                helper.setText(R.id.tvPrice,SpannedString(span))
                helper.setText(R.id.tvNum,"x${goods.num}")
                // A null image URL reaches the loader as an empty string.
                ImageUtils.loadRoundCornerImage(context,helper.getView(R.id.imgLogo),goods.image ?: "")
            }
        }
    }

}
