/*
 * Binds recharge goods to rows showing name, subtitle, icon, sale price and a struck-through line
 * price. Exactly one row at a time can be marked through changeCouponToReceived and the item
 * view's selected state.
 */
package com.lorlara.srxsc.v2.ui.live

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.live.model.VideoGoodsBean
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class EnterainmentRechargeAdapter :
    BaseQuickAdapter<VideoGoodsBean, BaseViewHolder>(R.layout.item_entertainment_recharge) {
    override fun convert(helper: BaseViewHolder, item: VideoGoodsBean) {
        helper.setText(R.id.tvSubTitle, item.sub_title)
        helper.setText(R.id.tvSalePrice, item.sale_price.setRemovePiont())

        // A null line price clears the previous text in a recycled row.
        item.line_price?.let {
            helper.setText(R.id.tvLinePrice, "¥ ${it.setRemovePiont()}")
        } ?: helper.setText(R.id.tvLinePrice, "")
        helper.getView<TextView>(R.id.tvLinePrice).apply {
            // Assigning replaces any paint flags from the layout with strike-through plus
            // anti-aliasing, and this runs on every bind, even when the line price text is empty.
            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        helper.setText(R.id.tvGoodName, item.goods_name)
        // A null icon is passed on as an empty string instead of skipping the call, so an image
        // load is requested for every bound row.
        ImageUtils.loadCircleImage(context, helper.getView(R.id.imgGoodIcon), item.icon ?: "")
        helper.itemView.isSelected = item.isSelected
    }

    /**
     * Only uiPosition stays selected and all others are cleared; a position at or past the list
     * size is ignored.
     */
    fun changeCouponToReceived(uiPosition: Int) {
        if (this.data.size > uiPosition) {
            this.data.forEachIndexed { index, bean ->
                bean.isSelected = index == uiPosition
            }
            notifyDataSetChanged()
        }
    }
}
