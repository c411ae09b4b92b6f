/*
 * Fills a load-more list of spec option chips and highlights the chip at the selected position
 * with a different background and text colour.
 */
package com.lorlara.srxsc.v2.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.SpecChildBean

class CommodityBuyAdapter(layoutResId: Int) :
    BaseQuickAdapter<SpecChildBean, BaseViewHolder>(layoutResId, null), LoadMoreModule {
    /**
     * Starts at -1 so that no chip is highlighted until the caller sets a real position.
     */
    var index = -1
    override fun convert(helper: BaseViewHolder, item: SpecChildBean) {
        helper.setText(R.id.stv, item.value)
        if (index == helper.layoutPosition) {
            helper.setBackgroundResource(R.id.stv, R.drawable.bg_round_app_r8)
                .setTextColor(R.id.stv, CommonUtil.getColor(context, R.color.white))
        } else {
            helper.setBackgroundResource(R.id.stv, R.drawable.bg_round_908d8d_r8)
                .setTextColor(R.id.stv, Color.parseColor("#908D8D"))
        }
    }
}
