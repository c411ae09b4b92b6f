/*
 * Lists plain strings as selectable options, highlighting the single row whose position equals
 * index with white text on a coloured background.
 */
package com.lorlara.srxsc.v2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R

class FinePushOrderPopuAdapter(layoutResId: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId), LoadMoreModule {
    /**
     * -1 matches no position, so no row is highlighted. Changing index does not rebind visible
     * rows, so the caller must notify the adapter afterwards.
     */
    var index = -1
    override fun convert(helper: BaseViewHolder, item: String) {
        // The row is compared by layoutPosition, so highlighting follows the row's current place
        // in the list.
        helper.setText(R.id.tv,item).setTextColor(R.id.tv,if (index == helper.layoutPosition) CommonUtil.getColor(context,R.color.white) else CommonUtil.getColor(context,R.color.app_333))
        helper.setBackgroundColor(R.id.tv,if (index == helper.layoutPosition) CommonUtil.getColor(context,R.color.app_FA6764) else CommonUtil.getColor(context,R.color.white))
    }
}
