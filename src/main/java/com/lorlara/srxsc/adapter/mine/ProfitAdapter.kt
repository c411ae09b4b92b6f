/*
 * Lists distribution income records, each showing the nickname with level, time, amount in yuan,
 * description, and an icon for whether the money has arrived. Records not yet received also show
 * how many days remain until they are credited.
 */
package com.lorlara.srxsc.adapter.mine

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.DistributionIncomeEntity
import com.lorlara.srxsc.utils.drawableStart

class ProfitAdapter : BaseQuickAdapter<DistributionIncomeEntity, BaseViewHolder>(R.layout.item_profit),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: DistributionIncomeEntity) {
        // The name reads as "nickname(levelName)", and a null amount is shown as "0元".
        helper.setText(R.id.tvName, item.nickname + "(" + item.levelName + ")")
            .setText(R.id.tvTime, item.createTime)
            .setText(R.id.tvMemberPrice, (item.amount ?: "0") + "元")
            .setText(R.id.tvLabel,item.desc)

        // setText returns the holder, which lets the days text and the price view lookup share one
        // chain.
        val view = helper.setText(R.id.tvDays, "${item.days}天后到账").getView<TextView>(R.id.tvMemberPrice)
        // status is compared with true, so null is treated the same as not received.
        if (item.status == true) {
            view.drawableStart(R.drawable.ic_received_account)
        } else {
            view.drawableStart(R.drawable.ic_account_not_received)
        }

        // The days line disappears once the record is received, and stays visible for false or
        // null.
        helper.setGone(R.id.tvDays, item.status == true)
    }

}
