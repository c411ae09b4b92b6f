/*
 * Binds each category's title and sub_title into a row and hides the gray divider line when the
 * row's layoutPosition is 0, so only the first row lacks it.
 */
package com.lorlara.srxsc.v2.ui.jubao

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

class InformChatAdapter :
    BaseQuickAdapter<ComplaintCategoryBean, BaseViewHolder>(R.layout.layout_inform_item) {

    override fun convert(helper: BaseViewHolder, item: ComplaintCategoryBean) {
        helper.setText(R.id.tvLeft, item.title)
            .setText(R.id.tvInformMsg, item.sub_title)
            .setGone(R.id.lineTwoGray, helper.layoutPosition == 0)
    }
}
