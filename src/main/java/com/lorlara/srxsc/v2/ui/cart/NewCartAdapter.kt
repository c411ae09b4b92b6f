/*
 * Lists cart shops, each row holding a nested list of its products, and keeps selection,
 * quantities and totals in the shop and product entities. Every shop row's inner RecyclerView
 * shares one view pool and gets its own product adapter once, at creation; convert only swaps that
 * adapter's data. refreshSelectStatus applies a shop, select-all or single-product change, then
 * recounts totals and the selected cart ids. specificationModify copies a new spec onto a product
 * and recounts the totals. Both write into the one shared uiEntity and return that same instance.
 */
package com.lorlara.srxsc.v2.ui.cart

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.CartProductEntity
import com.lorlara.srxsc.entity.product.CartStatusUIEntity
import com.lorlara.srxsc.entity.product.ShopEntity
import com.lorlara.srxsc.utils.ImageUtils
import android.widget.ImageView
import java.math.BigDecimal

class NewCartAdapter(private val listener: OnNewCartItemCallback) :
    BaseQuickAdapter<ShopEntity, NewCartShopViewHolder>(R.layout.item_cart_shop_new),
    LoadMoreModule {
    /**
     * Shared by all inner product lists, so product item views can be reused across shop rows.
     */
    private val pool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    private var pendingPosition = 0
    /**
     * Returned by both update methods; any field a method does not set keeps its value from the
     * last call.
     */
    val uiEntity = CartStatusUIEntity()

    override fun convert(holder: NewCartShopViewHolder, item: ShopEntity) {
        holder
            .setText(R.id.tvCartShopName, item.shopName)
            .setText(R.id.tvCartZyOrNotZy, if (item.is_self == "1") "自营" else "非自营")
        ImageUtils.loadCircleImage(context, holder.getView<ImageView>(R.id.ivCartShopImage), item.shopIcon ?: "")
        holder.productAdapter.replaceData(item.products)
        holder.callback = listener
        holder.itemView.isSelected = item.selected
    }

    override fun onItemViewHolderCreated(viewHolder: NewCartShopViewHolder, viewType: Int) {
        val rvCartShop = viewHolder.getView<RecyclerView>(R.id.rvCartShop)
        rvCartShop.setRecycledViewPool(pool)
        val layoutManager = LinearLayoutManager(rvCartShop.context)
        layoutManager.orientation = RecyclerView.VERTICAL
            // Sets how many product rows to prefetch when this nested list comes near the screen
            // inside the outer list.
            layoutManager.initialPrefetchItemCount = 4
        rvCartShop.layoutManager = layoutManager
        rvCartShop.adapter = viewHolder.productAdapter
    }

    /**
     * 刷新全选单选购物状态
     */
    fun refreshSelectStatus(
        cartId: Long? = null,
        productNumber: Int? = null,
        hasAllChange: Boolean = false,
        selectAll: Boolean = false,
        shopId: Long? = null,
        dealPrice: String? = null
    ): CartStatusUIEntity {
        // The arguments pick the change. shopId toggles that shop and aligns its products, and
        // hasAllChange sets every shop and product to selectAll. cartId alone toggles that
        // product, while cartId with productNumber sets its quantity and optional dealPrice. The
        // cartId branch only reaches products outside the clicked shop.
        uiEntity.selectAll = false
        uiEntity.selectAny = false
        var number = 0
        var totalPrice = BigDecimal(0)
        val builder = StringBuilder()
        var selectAllShop = true
        data.forEach { shop ->
            if (shopId == shop.shopId) {
                shop.selected = !shop.selected                      // 点击商铺单选
            }
            var selectShop = true
            shop.products.forEach { product ->
                if (hasAllChange) {
                    shop.selected = selectAll
                    // Products that are hidden or out of stock are always cleared here, whatever
                    // selectAll is.
                    if (product.is_show == 1){
                        if ((product.storeCount?:0) >0) {
                            product.selected = selectAll        // cart列表缺货，不影响其它正常的
                        } else{
                            product.selected = false
                        }
                    }else{
                        product.selected = false
                    }

                }
                if (shopId == shop.shopId) {                        // 商铺单选时，其它商铺不受影响
                    if (product.is_show == 1) {
                        if ((product.storeCount ?: 0) > 0) {
                            product.selected = shop.selected
                        }       // 当前商铺的商品统一状态值
                    }
                } else {
                    if (cartId == product.id) {
                        if (productNumber == null) {
                            product.selected = !product.selected    // 点击单选
                        } else {
                            product.goodsNum = productNumber
                            dealPrice?.let { product.deal_price = it }
                            // Step buttons depend on goodsNum q and storeCount s. With q>1 and q<s
                            // both are enabled; with q>1 and q>=s, e.g. 3 of 3, add is disabled;
                            // with q<=1 subtract is disabled. A null count is read as 1.
                            if (1 < (product.goodsNum ?: 1)) {
                                if ((product.goodsNum ?: 1) < (product.storeCount ?: 1)) {
                                    product.isSubNumber = true         //减少商品
                                    product.isAddNumber = true             //添加商品
                                } else {                               // 不可以再增加产品
                                    product.isSubNumber = true
                                    product.isAddNumber = false
                                }
                            } else {
                                product.isSubNumber = false
                                product.isAddNumber = true
                            }
                        }
                    }
                }
                // Covers every product of the shop, including hidden or out-of-stock ones.
                selectShop = selectShop && product.selected
                if (product.selected) {
                    if (product.is_show == 1){
                        if ((product.storeCount?:0)>0) {
                            // The count adds goodsNum, but each product's deal_price is added
                            // once, independent of goodsNum. A non-numeric deal_price makes
                            // toBigDecimal throw.
                            number += (product.goodsNum ?: 1)
                            // 购物车非正常（勾选）商品不参与总金额计算
                            totalPrice += (product.deal_price ?: "0").toBigDecimal()
                        }
                    }
                }
                if (product.is_show == 1){
                    if ((product.storeCount?:0)>0) {
                        if (product.selected) {
                            builder.append(product.id)          //拼接购物车id
                            builder.append(",")
                            // Keeps the source_type of the last selected product seen.
                            uiEntity.source_type = product.source_type
                            uiEntity.selectAny = true
                        } else {
                            selectAllShop = false
                        }
                    }
                }

            }
            // Shop flags follow their products only on product-level changes; for shop or
            // select-all changes they were already set above.
            if (cartId != null) {                           // 商铺状态随其商品的选中状态
                shop.selected = selectShop
            }
        }
        // A cart with nothing selectable leaves selectAny false, so selectAll is false too.
        uiEntity.selectAll = selectAllShop && uiEntity.selectAny
        uiEntity.totalPrice = totalPrice.toString()
        uiEntity.number = number.toString()
        // Drops the trailing comma: ids 12 and 7 build "12,7," which becomes "12,7".
        uiEntity.cartIds = if (builder.isNotEmpty()) builder.substring(0, builder.lastIndex) else ""

        // Called with no arguments, the method only recalculates totals and does not redraw.
        if(shopId!=null||hasAllChange||cartId!=null||productNumber!=null){
            notifyDataSetChanged()
        }
        return uiEntity
    }

    /**
     * 规格型号修改
     */
    fun specificationModify(selectedSpec: CartProductEntity? = null): CartStatusUIEntity {
        // Copies the edited spec onto the cart product with the same id and sets its step buttons
        // from the new quantity and stock. It then recounts the selected totals, leaving
        // selectAll, selectAny and cartIds as they were.
        var totalPrice = BigDecimal(0)
        var count = 0
        data.forEach { shop ->
            shop.products.forEach { product ->
                if (selectedSpec != null) {
                    if (product.id == selectedSpec.id) {
                        product.image = selectedSpec.image
                        val goodsNum = selectedSpec.goodsNum ?: 1
                        // price takes the spec's deal_price, not a separate price.
                        product.price = selectedSpec.deal_price
                        product.specValue = selectedSpec.specValue
                        product.goodsNum = selectedSpec.goodsNum
                        product.deal_price = selectedSpec.deal_price
                        product.storeCount = selectedSpec.storeCount
                        product.coupon_list = selectedSpec.coupon_list
                        if (1 < goodsNum) {
                            if (goodsNum < (product.storeCount ?: 1)) {
                                product.isSubNumber = true         //减少商品
                                product.isAddNumber = true             //添加商品
                            } else {                               // 不可以再增加产品
                                product.isSubNumber = true
                                product.isAddNumber = false
                            }
                        } else {                                // 最小1
                            product.isSubNumber = false
                            product.isAddNumber = true
                        }
                    }
                    // As in refreshSelectStatus, only selected products that are shown and in
                    // stock are counted.
                    if (product.selected && product.is_show == 1 && (product.storeCount ?: 0) > 0) {
                        count += (product.goodsNum ?: 1)
                        totalPrice += (product.deal_price ?: "0").toBigDecimal()
                    }
                }
            }
        }
        uiEntity.totalPrice = totalPrice.toString()
        uiEntity.number = count.toString()
        // Redraws only when a spec with an id was passed.
        if(selectedSpec?.id!=null){
            notifyDataSetChanged()
        }

        return uiEntity
    }

}
