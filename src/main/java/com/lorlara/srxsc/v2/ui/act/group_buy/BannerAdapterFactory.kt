/*
 * Supplies a new ProductBannerAdapter on each call, as a no-argument function.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import com.lorlara.srxsc.adapter.product.ProductBannerAdapter

internal object BannerAdapterFactory : () -> ProductBannerAdapter {
    override fun invoke() = ProductBannerAdapter()
}
