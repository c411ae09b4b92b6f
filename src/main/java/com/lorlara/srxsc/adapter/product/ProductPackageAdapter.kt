/*
 * Binds one product of a package. The price, image and spec label all depend on whether the item
 * has a selectedSpec. Without a spec, the package-level price and image are used. With a spec,
 * that spec's package price, image and key name are used instead.
 */
package com.lorlara.srxsc.adapter.product

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.PackageProductEntity
import com.lorlara.srxsc.utils.ImageUtils

class ProductPackageAdapter :
    BaseQuickAdapter<PackageProductEntity, BaseViewHolder>(R.layout.item_package_product) {

    override fun convert(holder: BaseViewHolder, item: PackageProductEntity) {
        holder
            .setText(R.id.tvPackageName, item.goodsName)
            .setText(R.id.tvPackagePrice, SpannedString(SpannableStringBuilder().apply {
                // Only the currency symbol is shrunk to 70%. The span ends at the symbol's length,
                // and its exclusive end keeps the price appended next at full size.
                val sizeSpan = RelativeSizeSpan(0.7f)
                // Always 0 here, because the builder is still empty.
                val start = length
                append(context.getString(R.string.symbol))
                setSpan(sizeSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(if (item.selectedSpec == null) item.package_price else item.selectedSpec?.packagePrice)
            }))
            .setText(
                R.id.tvPackageSpec,
                if (item.specPrice.isEmpty()) {
                    context.getString(R.string.default_spec_value)
                } else if (item.selectedSpec == null) {
                    context.getString(R.string.not_select_spec)
                } else {
                    context.getString(R.string.spec_format, item.selectedSpec?.keyName)
                }
            )
            .setText(
                R.id.tvPackageCount,
                context.getString(
                    R.string.number_format,
                    item.productCount
                )
            )

        ImageUtils.loadRoundCornerImage(
            context,
            holder.getView(R.id.ivPackageProduct),
            if (item.selectedSpec == null) {
                item.image
            } else {
                // With a selected spec that has no image, an empty URL is loaded rather than
                // falling back to item.image.
                item.selectedSpec?.specImage ?: ""
            }
        )
    }
}
