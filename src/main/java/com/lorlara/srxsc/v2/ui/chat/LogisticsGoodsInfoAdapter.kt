/*
 * Binds one shipped goods item per row, showing its name, its spec text and a rounded-corner
 * image.
 */
package com.lorlara.srxsc.v2.ui.chat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.chat.modle.GoodsExpressInfo

class LogisticsGoodsInfoAdapter : BaseQuickAdapter<GoodsExpressInfo, BaseViewHolder>(R.layout.item_chat_logistics_goods_new) {
    override fun convert(helper: BaseViewHolder, item: GoodsExpressInfo) {
        // A null name or image becomes an empty string. A null or empty spec falls back to the
        // fixed default-spec text.
        helper.setText(R.id.tvGoodsName, item.goods_name ?: "")
            .setText(
                R.id.tvCommentSpec,
                if (item.spec_key_name.isNullOrEmpty()) "默认规格" else item.spec_key_name
            )
        ImageUtils.loadRoundCornerImage(
            context,
            helper.getView(R.id.tvZykAddress),
            item.image ?: ""
        )
    }
}
