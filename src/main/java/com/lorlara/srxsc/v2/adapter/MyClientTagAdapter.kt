/*
 * Lists customer tags by label_name. The row at position index gets white text on app_FA6764, and
 * all other rows get app_333 text on white. index starts at -1, which highlights nothing. Because
 * it is a plain field, a new value appears only after the list is refreshed.
 */
package com.lorlara.srxsc.v2.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.Labels

class MyClientTagAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<Labels, BaseViewHolder>(layoutResId), LoadMoreModule {

    var index = -1

    override fun convert(helper: BaseViewHolder, item: Labels) {
        helper.setText(R.id.tv, item.label_name).setTextColor(
            R.id.tv,
            if (index == helper.layoutPosition) CommonUtil.getColor(
                context,
                R.color.white
            ) else CommonUtil.getColor(context, R.color.app_333)
        )
        helper.setBackgroundColor(
            R.id.tv,
            if (index == helper.layoutPosition) CommonUtil.getColor(
                context,
                R.color.app_FA6764
            ) else CommonUtil.getColor(context, R.color.white)
        )
    }
}
