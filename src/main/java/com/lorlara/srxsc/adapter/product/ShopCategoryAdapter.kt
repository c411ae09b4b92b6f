/*
 * Shows a shop's categories, each row a name above a three-column grid of its subcategories.
 * Tapping a subcategory opens ShopProductListActivity for this shop. Each row's grid is wired
 * once, when its holder is created. After that, convert only swaps in the sub list, so a click
 * reads the list the holder was last bound to.
 */
package com.lorlara.srxsc.adapter.product

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.ShopCategoryEntity
import com.lorlara.srxsc.entity.product.ShopSubCategoryEntity
import com.lorlara.srxsc.ui.product.ShopProductListActivity

class ShopCategoryAdapter(private val shopId: Long) :
    BaseQuickAdapter<ShopCategoryEntity, ShopCategoryViewHolder>(R.layout.item_shop_category) {


    override fun convert(helper: ShopCategoryViewHolder, item: ShopCategoryEntity) {
        helper.setText(R.id.tvShopCate, item.name)
        helper.subCategoryAdapter.setList(item.sub)
    }

    /**
     * Runs once per new holder, so the decoration is added only once; adding it in convert would
     * stack another decoration on every rebind.
     */
    override fun onItemViewHolderCreated(viewHolder: ShopCategoryViewHolder, viewType: Int) {
        val rvShopCategory = viewHolder.getView<RecyclerView>(R.id.rvShopCategory)
        rvShopCategory.layoutManager = GridLayoutManager(rvShopCategory.context, 3)
        rvShopCategory.addItemDecoration(GridItemDecoration(0, ScreenUtil.dip(rvShopCategory.context, 12)))
        rvShopCategory.adapter = viewHolder.subCategoryAdapter
        viewHolder.subCategoryAdapter.setOnItemClickListener { _, _, position ->
            val entity = viewHolder.subCategoryAdapter.data[position] as ShopSubCategoryEntity
            // A missing name falls back to an empty string and a missing id to 0L.
            ShopProductListActivity.open(context, entity.name ?: "", shopId, entity.id
                ?: 0L, null)
        }
    }
}
