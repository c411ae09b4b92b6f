/*
 * Binds one shipped product into a row: name, spec text with a fixed fallback label, and a
 * round-cornered cover image.
 */
package com.lorlara.srxsc.adapter.order

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.ExpressGoods
import com.lorlara.srxsc.utils.ImageUtils

class ExpressProductAdapter :
    BaseQuickAdapter<ExpressGoods, BaseViewHolder>(R.layout.item_express_product) {

    override fun convert(helper: BaseViewHolder, item: ExpressGoods) {
        // A null name shows as empty; a null or empty spec_key_name shows the fixed default-spec
        // label instead.
        helper.setText(R.id.tvGoodsName, item.goods_name ?: "")
            .setText(
                R.id.tvGoodsSkuInfo,
                if (TextUtils.isEmpty(item.spec_key_name)) "默认规格" else item.spec_key_name
            )
        val imageView = helper.getView<ImageView>(R.id.ivCover)
        ImageUtils.loadRoundCornerImage(context, imageView, item.image)
    }
}
