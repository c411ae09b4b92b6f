/*
 * Multi-type banner list whose view type comes from each entity's type field. Only the image
 * provider is registered here.
 */
package com.lorlara.srxsc.adapter.product

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.lorlara.srxsc.entity.product.BannerUIEntity

class ProductBannerAdapter : BaseProviderMultiAdapter<BannerUIEntity>() {
    init {
        addItemProvider(BannerImageProvider())
    }

    override fun getItemType(data: List<BannerUIEntity>, position: Int): Int {
        // Rows are routed to the registered provider whose item type equals this value.
        return data[position].type
    }
}
