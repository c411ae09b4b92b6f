/*
 * Stateless singleton factory that builds a new ProductBannerAdapter on every call, so no adapter
 * instance is shared.
 */
package com.lorlara.srxsc.v2.ui.homenew

import com.lorlara.srxsc.adapter.product.ProductBannerAdapter

internal object BannerAdapterProvider  : Function0<ProductBannerAdapter>{
    override fun invoke(): ProductBannerAdapter {
        return ProductBannerAdapter()
    }
}
