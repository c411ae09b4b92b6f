/*
 * Shows each balance log entry as a memo, a creation time and the amount change, all written as
 * given with no formatting.
 */
package com.lorlara.srxsc.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.MoneyLogEntity

class BalanceAdapter : BaseQuickAdapter<MoneyLogEntity, BaseViewHolder>(R.layout.item_balance) {
    override fun convert(helper: BaseViewHolder, item: MoneyLogEntity) {
        helper.setText(R.id.tvMemo, item.memo).setText(R.id.tvDatetime, item.createtime).setText(R.id.tvDelta, item.delta)
    }
}
