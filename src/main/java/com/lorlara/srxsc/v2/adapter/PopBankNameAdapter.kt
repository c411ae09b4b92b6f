/*
 * Bank-name picker list with load-more. index holds the selected row position. That row is drawn
 * in white text on app_FA6764, and every other row in app_333 text on white.
 */
package com.lorlara.srxsc.v2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.BankPageBean

class PopBankNameAdapter(layoutResId: Int) :
    BaseQuickAdapter<BankPageBean, BaseViewHolder>(layoutResId) ,LoadMoreModule{

    /**
     * Compared with holder.layoutPosition, and -1 matches no row. A new value shows only on rows
     * that are rebound afterwards.
     */
    var index = -1

    override fun convert(holder: BaseViewHolder, item: BankPageBean) {

        holder.setText(R.id.tvBank, item.name)
            .setTextColor(
                R.id.tvBank,
                if (index == holder.layoutPosition)
                    CommonUtil.getColor(context, R.color.white) else CommonUtil.getColor(context, R.color.app_333)
            )
        // Text color and background are both reset on every bind, so a row that loses the
        // selection returns to the unselected look.
        holder.setBackgroundColor(R.id.tvBank,if (index == holder.layoutPosition)  CommonUtil.getColor(context, R.color.app_FA6764) else CommonUtil.getColor(context, R.color.white))
    }
}
