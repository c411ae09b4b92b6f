/*
 * Binds package products to the shared category product card layout. Its tag view shows the
 * description, its price view shows the price range, and the market-price view is hidden.
 * LoadMoreModule enables paging.
 */
package com.lorlara.srxsc.adapter.home

import android.util.TypedValue
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.PackageProductListEntity
import com.lorlara.srxsc.utils.ImageUtils

/**
使用 item_cate_product_new 布局（图片 + 名称 + 副标题 + 价格区间），
价格区间替代划线价。绑定后单独把价格字号设为 12sp。
 */
class PackageProductAdapter :
    BaseQuickAdapter<PackageProductListEntity, BaseViewHolder>(R.layout.item_cate_product_new),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: PackageProductListEntity) {
        helper.setText(R.id.tvCateProductName, item.title)
            .setVisible(R.id.tvCateProductTag, !item.desc.isNullOrBlank())
            .setText(R.id.tvCateProductTag, item.desc)
            .setText(R.id.tvCateProductPrice, item.priceRange)
            .setGone(R.id.tvCateProductMarketPrice, true)
        // Runs on every bind. The size is in sp, so it follows the user's font scale.
        helper.getView<TextView>(R.id.tvCateProductPrice).setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
        ImageUtils.loadRoundCornerImage(
            context,
            helper.getView(R.id.ivCateProduct),
            item.image
        )
    }
}
