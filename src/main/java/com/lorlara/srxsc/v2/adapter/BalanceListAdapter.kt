/*
 * Fills a load-more list of balance records, showing each record's memo, its creation time, and
 * its money amount followed by a unit suffix.
 */
package com.lorlara.srxsc.v2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.DistributMoneyListBean

class BalanceListAdapter(layoutResId: Int) :
    BaseQuickAdapter<DistributMoneyListBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: DistributMoneyListBean) {
        helper.setText(R.id.tv_memo, item.memo)
        helper.setText(R.id.tv_createtime, item.createtime)
        helper.setText(R.id.tv_money, item.money.toString() + "\u5143")
    }
}
