/*
 * Fills each return-type row with its name and info, and greys the title when the entry cannot be
 * chosen.
 */
package com.lorlara.srxsc.v2.ui.aftersale

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.aftersale.bean.GoodsReturnTypeBean

/**
 *  退货 adapter
 */
class NewGoodsRefundAdapter : BaseQuickAdapter<GoodsReturnTypeBean, BaseViewHolder>(R.layout.item_gr_new, null) {

    override fun convert(helper: BaseViewHolder, item: GoodsReturnTypeBean) {
        helper.setText(R.id.tvRefundTitle, item.name)
                .setText(R.id.tvRefundDesc, item.info)
                .setTextColor(R.id.tvRefundTitle, if (item.can_chose == false) {
                    CommonUtil.getColor(context, R.color.app_999)
                } else {
                    CommonUtil.getColor(context, R.color.black_33)
                })
    }
}
