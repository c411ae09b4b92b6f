/*
 * Binds VipGoodsEntity items to rows that show a name, a value, a quantity and a rounded image,
 * and tracks one selected row. The selection lives on each item as isSlecetPosition. A row's check
 * image is selected when that value equals the row's layout position, and changeCouponToReceived
 * rewrites those values and redraws the list.
 */
package com.lorlara.srxsc.v2.ui.order

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils

class NewVipAdapter : BaseQuickAdapter<VipGoodsEntity, BaseViewHolder>(R.layout.item_vip_new, null),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: VipGoodsEntity) {
        helper.setText(R.id.tvGoodName, item.goods_name).setText(R.id.tvYunFei, "价值： ${item.price}")
            .setText(R.id.tvGoodNumber, "数量 x${item.store_count}")
        // For example, after changeCouponToReceived(2) only item 2 holds 2, so only row 2 matches
        // its own position; every other item holds -1, which no row position equals.
        helper.getView<ImageView>(R.id.imgSel).isSelected = item.isSlecetPosition == helper.layoutPosition
        ImageUtils.loadRoundCornerImage(context, helper.getView(R.id.imgLogo), item.image)
    }

    // marks only the item at uiPosition as selected, all others get -1
    fun changeCouponToReceived(uiPosition: Int) {
        // A position at or past the end returns early and leaves the current selection as it was.
        // A negative position passes this check, matches no index, and so sets every item to -1,
        // clearing the selection.
        if (data.size <= uiPosition) return
        data.forEachIndexed { index, vipGoodsEntity ->
            if (index == uiPosition) {
                vipGoodsEntity.isSlecetPosition = uiPosition
            } else {
                vipGoodsEntity.isSlecetPosition = -1
            }
        }
        notifyDataSetChanged()
    }

}
