/*
 * Binds each string to a single text view, drawing the row whose layout position equals index as
 * white text on the app colour and every other row as dark text on white. Because index starts at
 * -1, no row is highlighted until a caller sets it.
 */
package com.lorlara.srxsc.v2.ui.distribution

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R

class FinePushOrderPopuAdapterNew(layout: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layout), LoadMoreModule {
    /**
     * Setting index does not refresh anything by itself, so rows already on screen keep their old
     * colours until they are bound again.
     */
    var index = -1;
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv, item)
            .setTextColor(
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
                R.color.app_app
            ) else CommonUtil.getColor(context, R.color.white)
        )
    }
}
