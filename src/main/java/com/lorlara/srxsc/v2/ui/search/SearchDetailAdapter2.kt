/*
 * Binds shop search rows, each with a shop name, a shop type label, a circular cover and a nested
 * three-column grid of that shop's goods. Tapping a goods cell opens the product detail screen for
 * its goods_id.
 */
package com.lorlara.srxsc.v2.ui.search

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.ImageUtils

class SearchDetailAdapter2 :
    BaseQuickAdapter<ShopSearchData, BaseViewHolder>(R.layout.item_search_detail_product2, null),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: ShopSearchData) {
        helper.setText(R.id.tvShopName, item.shop_name)
            .setText(R.id.tvShopType, if (item.is_self == "1") "自营" else "非自营")
        helper.getView<RecyclerView>(R.id.rvList).apply {
            // A fresh nested adapter and grid manager are created on every bind.
            val adapter = ItemLebelAdapter2()
            layoutManager = GridLayoutManager(context, 3).apply {
                // Lets the nested grid prefetch four cells when the outer list prefetches this
                // row.
                initialPrefetchItemCount = 4
                spanSizeLookup.isSpanIndexCacheEnabled = true
            }
            setAdapter(adapter)
            adapter.setOnItemClickListener { _, _, position ->
                val data = adapter.data[position] as Good
                NewProductDetailActivity.normalProduct(this@SearchDetailAdapter2.context, data.goods_id, false)
            }
            // A null goods list is treated like an empty one. An empty list skips setNewData, so the nested grid
            // keeps whatever it last held.
            if (item.goods?.isNotEmpty() == true) {
                adapter.setNewData(item.goods)
            }
        }
        helper.getView<ImageView>(R.id.ivShopCover).apply {
            // A null shop_img is passed as an empty string.
            ImageUtils.loadCircleImage(this@SearchDetailAdapter2.context, this, item.shop_img ?: "")
        }
    }
}
