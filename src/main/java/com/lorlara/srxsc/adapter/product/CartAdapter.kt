/*
 * Lists cart shops, and each shop row hosts a nested list of its products. Product events flow
 * from each CartShopViewHolder to the OnCartItemCallback given here. refreshSelectStatus is the
 * single place that changes selection and quantity across all shops and recomputes the cart
 * summary. It writes that summary into one shared CartStatusUIEntity.
 */
package com.lorlara.srxsc.adapter.product

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.CartStatusUIEntity
import com.lorlara.srxsc.entity.product.ShopEntity
import com.lorlara.srxsc.utils.ImageUtils
import java.math.BigDecimal

/**
 * 购物车适配器
 */
class CartAdapter(
    private val listener: OnCartItemCallback
) : BaseQuickAdapter<ShopEntity, CartShopViewHolder>(R.layout.item_cart_shop),
    LoadMoreModule {

    /**
     * A single pool is shared by every nested product list, so product item views can be reused
     * across shop rows.
     */
    private val pool = RecyclerView.RecycledViewPool()

    /**
     * The same instance is changed and returned on every refreshSelectStatus call, so callers that
     * hold it see later updates.
     */
    val uiEntity = CartStatusUIEntity()

    /**
     * The listener is reattached on each bind because the holder exposes it as a plain property.
     */
    override fun convert(helper: CartShopViewHolder, item: ShopEntity) {
        helper.run {
            setText(R.id.tvCartShopName, item.shopName)
            ImageUtils.loadCircleImage(context, getView(R.id.ivCartShopImage), item.shopIcon ?: "")
            productAdapter.replaceData(item.products)
            callback = listener
        }
    }

    override fun onItemViewHolderCreated(viewHolder: CartShopViewHolder, viewType: Int) {
        viewHolder.getView<RecyclerView>(R.id.rvCartShop).run {
            setRecycledViewPool(pool)
            val manager = LinearLayoutManager(context)
            manager.initialPrefetchItemCount = 4
            layoutManager = manager
            adapter = viewHolder.productAdapter
        }
    }

    /**
     * 刷新选择状态
     * @param cartId 购物车ID
     * @param productNumber 商品数量
     */
    fun refreshSelectStatus(
        cartId: Long? = null,
        productNumber: Int? = null,
        hasAllChange: Boolean = false,
        selectAll: Boolean = false
    ): CartStatusUIEntity {
        // Both flags are reset before the scan; selectAny becomes true at the first selected
        // product.
        uiEntity.selectAll = false
        var all = true
        uiEntity.selectAny = false
        var price = BigDecimal(0)
        var ids = StringBuilder()
        data.forEach {
            it.products.forEach {
                // A select-all change is applied before the per-id change, so a toggle in the same
                // call acts on the new value.
                if (hasAllChange) {
                    it.selected = selectAll
                }
                // A null productNumber means toggle selection; otherwise only the quantity is set
                // and selection stays as it was.
                if (cartId == it.id) {
                    if (productNumber == null) it.selected =
                        !it.selected else it.goodsNum = productNumber
                }
                if (it.selected) {
                    // A null quantity counts as 1. For example, with selected prices 2.5 ×2 and 3
                    // ×null, the total is 5.0 + 3 = 8.0.
                    val num = it.goodsNum ?: 1
                    price = price.add(BigDecimal(it.price).multiply(BigDecimal(num)))
                }
                if (!it.selected) {
                    all = false
                } else {
                    // When selected products differ, the source_type of the last selected one in
                    // iteration order wins.
                    uiEntity.source_type = it.source_type
                    uiEntity.selectAny = true
                    ids.append(it.id)
                    ids.append(",")
                }
            }
        }

        // With no products, or none selected, selectAll is false even though no product was
        // unselected.
        uiEntity.selectAll = all && uiEntity.selectAny
        uiEntity.totalPrice = price.toString()
        // This drops the trailing comma, so ids "7,9," become "7,9".
        uiEntity.cartIds = if (ids.isNotEmpty()) ids.substring(0, ids.lastIndex) else ""

        // The list is redrawn only when this call changed data; a call with no arguments just
        // recomputes totals.
        if (hasAllChange || cartId != null || productNumber != null) {
            notifyDataSetChanged()
        }
        return uiEntity
    }
}
