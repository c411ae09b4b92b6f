/*
 * Applies a spec choice to one package row by storing the count and the popup's selected spec on
 * the entity at the given position, then redrawing that row and closing the popup.
 */
package com.lorlara.srxsc.ui.product

import com.lorlara.srxsc.adapter.product.ProductPackageAdapter
import com.lorlara.srxsc.entity.product.PackageProductEntity

class PackageSpecCallback(private val adapter: ProductPackageAdapter, private val position: Int, private val activity: ProductDetailActivity) : (Long, Int) -> Unit {
    override fun invoke(id: Long, number: Int) {
            (adapter.data[position] as PackageProductEntity).productCount = number
            (adapter.data[position] as PackageProductEntity).selectedSpec = activity.specPopupWindow?.selectedSpec
            // Only this row is redrawn, so the new count and spec show without rebinding the list.
            adapter.notifyItemChanged(position)
            activity.specPopupWindow?.dismiss()

    }
}
