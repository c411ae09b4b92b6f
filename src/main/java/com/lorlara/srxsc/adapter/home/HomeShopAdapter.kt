/*
 * Binds horizontally sized shop cards, each holding a three-column grid of that shop's products.
 * The grid is configured once per holder in onItemViewHolderCreated, and convert only swaps in the
 * shop's goods. All the grids share one view pool, so product views recycle across shop cards.
 */
package com.lorlara.srxsc.adapter.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.ShopEntity
import com.lorlara.srxsc.utils.ImageUtils

class HomeShopAdapter :
    BaseQuickAdapter<ShopEntity, HomeShopViewHolder>(R.layout.item_home_shop_shop) {
    private val pool = RecyclerView.RecycledViewPool()

    init {
        // Taps on the shop header go to the owner's child-click listener, not to the item click.
        addChildClickViewIds(R.id.linearShopHeader)
    }

    override fun convert(helper: HomeShopViewHolder, item: ShopEntity) {
        helper.setText(R.id.tvShopName, item.shopName)
        ImageUtils.loadCircleImage(context, helper.getView(R.id.ivShopLogo), item.shopImage ?: "")
        // With no goods the grid is hidden, and its adapter keeps the previous shop's list unseen.
        helper.setGone(R.id.rvShopProducts, item.goodsList.isEmpty())
        if (item.goodsList.isNotEmpty()) {
            helper.shopProductAdapter.setNewData(item.goodsList)
        }
    }

    override fun onItemViewHolderCreated(viewHolder: HomeShopViewHolder, viewType: Int) {
        // Each card is 0.756 of the screen width; for example, 1080px gives 816.
        viewHolder.itemView.layoutParams.width = (ScreenUtil.getScreenWidth(context) * 0.756).toInt()
        val recyclerView = viewHolder.getView<RecyclerView>(R.id.rvShopProducts)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3).apply {
            initialPrefetchItemCount = 4
            spanSizeLookup.isSpanIndexCacheEnabled = true
        }
        recyclerView.addItemDecoration(
            GridItemDecoration(
                0,
                ScreenUtil.dip(recyclerView.context, 10)
            )
        )
        recyclerView.adapter = viewHolder.shopProductAdapter
        recyclerView.setRecycledViewPool(pool)
    }
}
