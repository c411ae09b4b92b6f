/*
 * Shows a banner entry of the image type by loading its image URL into the banner view; entries
 * with a null URL are skipped.
 */
package com.lorlara.srxsc.adapter.product

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.BannerUIEntity
import com.lorlara.srxsc.utils.ImageUtils

class BannerImageProvider : BaseItemProvider<BannerUIEntity>() {

    override val itemViewType: Int = BannerUIEntity.IMAGE

    override val layoutId: Int = R.layout.item_product_image

    override fun convert(helper: BaseViewHolder, data: BannerUIEntity) {
        // When imageUrl is null, the view keeps whatever image a recycled holder last displayed.
        data.imageUrl?.let {
            ImageUtils.loadImage(context, helper.getView(R.id.ivBannerView), it)
        }
    }
}
