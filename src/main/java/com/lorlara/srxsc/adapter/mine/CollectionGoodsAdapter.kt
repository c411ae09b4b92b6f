/*
 * Shows favourited goods and adds an edit mode in which a tap toggles the row's selected flag
 * instead of opening the product page. After each toggle, refreshCheckStatus recomputes the one
 * shared checkStatus object, and onCheckChange receives it, so the host knows whether all rows or
 * any row are selected. checkedGoodsId reads that cached status, so refreshCheckStatus must have
 * run since the last selection change.
 */
package com.lorlara.srxsc.adapter.mine

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.lib.utils.SpanUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.V2CollectionEntity
import com.lorlara.srxsc.ui.mine.CheckStatusEntity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.ImageUtils

class CollectionGoodsAdapter(private val onCheckChange: (check: CheckStatusEntity) -> Unit) : BaseQuickAdapter<V2CollectionEntity, BaseViewHolder>(R.layout.item_collection_goods),LoadMoreModule {

    /**
     * Setting it rebinds every row, because convert uses it to show or hide each row's check icon.
     */
    var editMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * One instance is mutated by each refreshCheckStatus call, so callers holding it see later
     * updates.
     */
    val checkStatus: CheckStatusEntity = CheckStatusEntity()

    override fun convert(helper: BaseViewHolder, item: V2CollectionEntity) {
        // A null collect_count shows 0 rather than the text "null".
        helper.getView<TextView>(R.id.tvCollectionNums).text = item.collect_count?.let {
            "${item.collect_count}人"+"已收藏"
        } ?: "0人"+"已收藏"
        helper.setText(R.id.tvCollectionGoodsName, item.goods_name)
                .setText(R.id.tvCollectionGoodsPrice, item.price?.let {SpanUtil.setMoneySymbol(item.price.toString(),true)})
                .setGone(R.id.ivCheck, !editMode).getView<ImageView>(R.id.ivCollectionGoods)
                .let {
                    ImageUtils.loadRoundCornerImage(context, it, item.image)
                }
        helper.itemView.isSelected = item.selected
        helper.setGone(2131299092, true)

        helper.setVisible(R.id.tvIsSelfSupport, item.is_self == "1")
        helper.setVisible(R.id.bgStatus, item.is_show == 0)
    }

    init {

        setOnItemClickListener { adapter, view, position ->
            if (editMode) {
                data[position].selected = !data[position].selected
                notifyItemChanged(position)
                refreshCheckStatus()
                onCheckChange(checkStatus)
            } else {
                data[position].item_id?.let {
                    NewProductDetailActivity.normalProduct(context, it.toLong(), true)
                }
            }
        }
    }


    /**
     * Makes one pass over the list; with needCheckAll it first forces every flag to checkAll, then
     * rebinds all rows. An empty list gives allCheck true and checkAny false.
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
     * Joins selected ids with commas and drops the trailing one, so ids 5 and 9 give "5,9". It
     * returns "" when checkAny is false.
     */
    val checkedGoodsId: String get() {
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
}
