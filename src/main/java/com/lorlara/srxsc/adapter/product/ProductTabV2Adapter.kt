/*
 * Four-tab variant: the usual three tabs plus a hard-coded fourth label. Selection is shown only
 * by text colour. The selected tab is white, the rest use #80ffffff, which is white at 0x80 alpha
 * (about half opacity).
 */
package com.lorlara.srxsc.adapter.product

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.lib.base.BaseApplication
import com.lorlara.srxsc.R

class ProductTabV2Adapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_group_tab) {

    var selectedPosition = 0
        set(value) {
            field = value
            // The full rebind recolours both the previously selected tab and the newly selected
            // one.
            notifyDataSetChanged()
        }

    init {
        addData(BaseApplication.INSTANCE.getString(R.string.tab_product))
        addData(BaseApplication.INSTANCE.getString(R.string.tab_comment))
        addData(BaseApplication.INSTANCE.getString(R.string.tab_detail))
        addData("推荐")
    }

    /**
     * The indicator is hidden on every row, whatever the selection.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder
            .setText(R.id.tvTab, item)
            .setTextColor(
                R.id.tvTab,
                if (selectedPosition == holder.layoutPosition) CommonUtil.getColor(
                    context,
                    R.color.white
                ) else Color.parseColor("#80ffffff")
            )
            .setVisible(R.id.indicatorTab, false)
    }
}
