/*
 * Shows favourited shops, each row holding a horizontal list of that shop's goods, and offers the
 * same edit-mode selection as the goods list. In edit mode a tap flips the row's selected flag,
 * refreshCheckStatus updates the shared checkStatus, and onCheckChange receives it; outside edit
 * mode the tap opens the shop. checkedShopsId depends on checkStatus being current, so
 * refreshCheckStatus must follow any selection change.
 */
package com.lorlara.srxsc.adapter.mine

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.ShopCollectionEntity
import com.lorlara.srxsc.ui.mine.CheckStatusEntity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.ImageUtils

class CollectionShopAdapter(private val onCheckChange: (check: CheckStatusEntity) -> Unit) : BaseQuickAdapter<ShopCollectionEntity, CollectShopViewHolder>(R.layout.item_collection_shop),LoadMoreModule {
    /**
     * Rebinds all rows so each check icon follows the mode.
     */
    var editMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    val checkStatus: CheckStatusEntity = CheckStatusEntity()
    override fun convert(helper: CollectShopViewHolder, item: ShopCollectionEntity) {
        helper.setText(R.id.tvCollectShopName, item.shop_name)
                .setGone(R.id.ivCheck, !editMode).getView<ImageView>(R.id.ivCollectShop).let {
                    ImageUtils.loadCircleImage(context, it, item.shop_img.toString())
                }
        // The inner adapter belongs to the view holder, so a recycled row keeps its list and only
        // swaps the data.
        item.goods_list?.let { helper.productAdapter.replaceData(it) }
        helper.itemView.isSelected = item.selected
        // The self-run badge is removed from layout unless is_self is exactly "1".
        helper.setGone(R.id.tvIsSelfSupport,item.is_self != "1")

        // A null goods_num or shop_fans shows 0 instead of "null".
        val goodsNum = if (item.goods_num == null) "在售商品: 0" else "在售商品: ${item.goods_num}"

        val fansNum = if (item.shop_fans == null) "粉丝数: 0" else "粉丝数: ${item.shop_fans}"
        helper.setText(R.id.tvCollectionGoodsCount,goodsNum)
        helper.setText(R.id.tvCollectionFansCount,fansNum)


    }

    /**
     * Runs once per created holder, so the inner list gets its horizontal layout manager and
     * adapter once; convert then only replaces the data.
     */
    override fun onItemViewHolderCreated(viewHolder: CollectShopViewHolder, viewType: Int) {
        /**
         * 店铺商品横向滑动展示
         */
        val rvGoods = viewHolder.getView<RecyclerView>(R.id.rvCollectionShop)
        rvGoods.layoutManager = LinearLayoutManager(rvGoods.context,LinearLayoutManager.HORIZONTAL,false)
        rvGoods.requestDisallowInterceptTouchEvent(true)
        rvGoods.adapter = viewHolder.productAdapter


    }

    init {

        setOnItemClickListener { adapter, view, position ->
            if (editMode) {
                data[position].selected = !data[position].selected
                notifyItemChanged(position)
                refreshCheckStatus()
                onCheckChange(checkStatus)

            } else {
                data[position].shop_id?.let {
                    // ShopActivity.open takes an Activity, so the adapter's context must be one. A
                    // null shop_id does nothing, and the id is parsed with toLong.
                    ShopActivity.open(context as Activity, it.toLong())
                }
            }
        }
    }


    /**
     * With needCheckAll every flag is first set to checkAll and all rows are rebound. allCheck
     * stays true until an unselected row appears, and checkAny turns true at the first selected
     * one.
     */
    fun refreshCheckStatus(needCheckAll: Boolean = false, checkAll: Boolean = false): CheckStatusEntity {
        var allCheck = true
        var checkAny = false
        for (checkEntity in data) {
            if (needCheckAll)
                checkEntity.selected = checkAll
            if (checkEntity.selected) {
                checkAny = true
            } else {
                allCheck = false
            }
        }
        if (needCheckAll)
            notifyDataSetChanged()
        checkStatus.allCheck = allCheck
        checkStatus.checkAny = checkAny
        return checkStatus
    }

    /**
     * Builds a comma-joined id list with no trailing comma, for example "3,7". It gives "" when
     * nothing is selected.
     */
    val checkedShopsId: String get() {
        val sb = StringBuilder()
        if (checkStatus.checkAny) {
            for (checkedEntity in data) {
                if (checkedEntity.selected) sb.append(checkedEntity.id).append(",")
            }
            if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
            return sb.toString()
        }
        return ""
    }

    fun changeBg() {}


}
