/*
 * Shows a list of strings in R.id.tv and highlights one row: the row whose layout position equals
 * index gets white text on app_FA6764, and every other row gets app_333 text on white.
 */
package com.lorlara.srxsc.v2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R

class PopMyClientAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId), LoadMoreModule {
    /**
     * Position to highlight; -1 matches no bound row, and a change reaches only rows bound
     * afterwards.
     */
    var index = -1

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv, item)
            .setTextColor(
                R.id.tv,
                if (index == helper.layoutPosition) CommonUtil.getColor(context,R.color.white) else CommonUtil.getColor(context,R.color.app_333)
            )
        helper.setBackgroundColor(
            R.id.tv,
            if (index == helper.layoutPosition) CommonUtil.getColor(context,R.color.app_FA6764) else CommonUtil.getColor(context,R.color.white)
        )
    }
}
