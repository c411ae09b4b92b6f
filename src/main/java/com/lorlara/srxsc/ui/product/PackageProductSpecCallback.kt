/*
 * Writes a spec popup result into one row of the package list. The int argument becomes that row's
 * productCount, and the popup's current selection becomes its spec. The item at position must be a
 * PackageProductEntity.
 */
package com.lorlara.srxsc.ui.product

import com.lorlara.srxsc.adapter.product.ProductPackageAdapter
import com.lorlara.srxsc.entity.product.PackageProductEntity

class PackageProductSpecCallback(
    private val adapter: ProductPackageAdapter,
    private val position: Int,
    private val activity: NewProductDetailActivity
) : (Long, Int) -> Unit {
    override operator fun invoke(id: Long, type: Int) {
        (adapter.data[position] as PackageProductEntity).productCount = type
        (adapter.data[position] as PackageProductEntity).selectedSpec = activity.specPopupWindow?.selectedSpec
        // The row is redrawn before the popup closes, so it shows the new count and spec.
        adapter.notifyItemChanged(position)
        activity.specPopupWindow?.dismiss()
    }
}
