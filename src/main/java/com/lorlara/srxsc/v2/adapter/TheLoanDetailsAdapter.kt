/*
 * Binds a payment record row, showing the money value with a 元 suffix and the creation date as
 * given, with no formatting or click handling.
 */
package com.lorlara.srxsc.v2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.PaymentOfThePaymentBean

class TheLoanDetailsAdapter(layoutResId: Int) :
        BaseQuickAdapter<PaymentOfThePaymentBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: PaymentOfThePaymentBean) {
        helper.setText(R.id.tvMonkey, item.money + "元")

        helper.setText(R.id.tv_time, item.create_date)

    }
}
