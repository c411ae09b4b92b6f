/*
 * Applies a spec choice to one package row: it writes the count and the popup's selected spec into
 * that row's PackageProductEntity, then closes the popup.
 */
package com.lorlara.srxsc.ui.product

import com.lorlara.srxsc.adapter.product.ProductPackageAdapter
import com.lorlara.srxsc.entity.product.PackageProductEntity

internal class PackageSpecSelectedCallback(
    private val adapter: ProductPackageAdapter,
    private val position: Int,
    private val activity: NewShopProductDetailActivity
) : (Long, Int) -> Unit {
    override fun invoke(specId: Long, count: Int) {
        (adapter.data[position] as PackageProductEntity).productCount = count
        (adapter.data[position] as PackageProductEntity).selectedSpec =
            activity.specPopupWindow?.selectedSpec
        // Rebinds only this row, after both fields are set, so it shows the new count and spec.
        adapter.notifyItemChanged(position)
        activity.specPopupWindow?.dismiss()
    }
}
