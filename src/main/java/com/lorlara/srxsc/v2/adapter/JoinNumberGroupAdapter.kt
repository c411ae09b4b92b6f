/*
 * Shows one text line per join record, built from the record's nickname and goods_num. The adapter
 * adds nothing else apart from load-more paging.
 */
package com.lorlara.srxsc.v2.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.PanicBuyingInfoBean

class JoinNumberGroupAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<PanicBuyingInfoBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: PanicBuyingInfoBean) {
        helper.setText(R.id.tv, "${item.nickname}已加入拼团,数量${item.goods_num}件")
    }
}
