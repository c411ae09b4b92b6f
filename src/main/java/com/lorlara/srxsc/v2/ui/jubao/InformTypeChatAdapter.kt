/*
 * Binds each SonsBean's title and selection flag to a list row. setSelect marks only the given
 * index as selected, clears every other row and then redraws the whole list; an index outside the
 * list clears all rows.
 */
package com.lorlara.srxsc.v2.ui.jubao

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

class InformTypeChatAdapter: BaseQuickAdapter<SonsBean, BaseViewHolder>(R.layout.layout_inform_type_item) {
    override fun convert(helper: BaseViewHolder, item: SonsBean) {
        helper.setText(R.id.tvTypeName, item.title)
        helper.getView<ImageView>(R.id.tvTypeSelect).isSelected = item.isSelect
    }

    fun setSelect(p: Int) {
        data.forEachIndexed { i, sonsBean ->
            sonsBean.isSelect = p == i
        }
        notifyDataSetChanged()
    }

}
