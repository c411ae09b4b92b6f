/*
 * Binds each GoodsInfo into a logic_shopping_item row, setting the goods name and spec key name as
 * text and loading the image with rounded corners through ImageUtils. BaseQuickAdapter calls
 * convert for each bound row.
 */
package com.lorlara.srxsc.v2.ui.logistics

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils

class OrderShippingAdapterNew : BaseQuickAdapter<GoodsInfo, BaseViewHolder>(
    R.layout.logic_shopping_item
) {

    override fun convert(helper: BaseViewHolder, item: GoodsInfo) {
        helper.setText(R.id.tvShopName, item.goods_name)
        helper.setText(R.id.tvShopTypeName, item.spec_key_name)
        ImageUtils.loadRoundCornerImage(
            context,
            helper.getView<ImageView>(R.id.tvImg),
            item.image
        )
    }
}
