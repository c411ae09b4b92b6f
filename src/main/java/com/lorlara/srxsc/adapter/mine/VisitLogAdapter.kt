/*
 * Binds each visited-goods record into a row with a struck-through market price, an off-shelf
 * badge and a round-cornered cover, and supports paged loading. The editMode flag only triggers a
 * full rebind.
 */
package com.lorlara.srxsc.adapter.mine

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.lib.utils.SpanUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.VisitLogEntity
import com.lorlara.srxsc.utils.ImageUtils

class VisitLogAdapter : BaseQuickAdapter<VisitLogEntity, BaseViewHolder>(R.layout.item_visit_log),
    LoadMoreModule {

    var editMode = false
        set(value) {
            // Only a real change rebinds every row, so setting the same value twice costs nothing.
            if (field != value) {
                notifyDataSetChanged()
                field = value
            }
        }

    init {
        // A child click redraws just the clicked row instead of the whole list.
        setOnItemChildClickListener { _, _, position ->
            notifyItemChanged(position)
        }
    }

    override fun convert(helper: BaseViewHolder, item: VisitLogEntity) {
        // Assigning flags replaces any other paint flags on this view with strike-through alone,
        // on every bind.
        helper.getView<TextView>(R.id.tvMarketPrice).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        //浏览记录中的商品，如果已下架，则显示下架标识。
        val isShow = item.is_show
        // A null is_show counts as on-shelf, so only an explicit 0 shows the badge.
        if (isShow != null && isShow == 0) {
            helper.setVisible(R.id.tvIsShow, true)
        } else {
            helper.setVisible(R.id.tvIsShow, false)
        }
        // A missing goods object shows an empty name and both prices as "0.0"; the status view
        // stays visible only when store_count is exactly 0.
        helper.setText(R.id.tvVisitName, item.goods?.goods_name)
            .setText(R.id.tvVisitPrice, SpanUtil.setMoneySymbol(item.goods?.price ?: "0.0", true))
            .setText(R.id.tvMarketPrice, SpanUtil.setMoneySymbol(item.goods?.market_price ?: "0.0", true))
            .setGone(R.id.StvStatus, item.store_count != 0)
            .getView<ImageView>(R.id.ivVisit).let {
                ImageUtils.loadRoundCornerImage(context, it, item.goods?.image)
            }
        // Adds 30 pixels of top padding to each row.
        helper.itemView.setPadding(0, 30, 0, 0)
    }
}
