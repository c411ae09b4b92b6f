/*
 * Holds one spec row's nested value list and its click wiring. currentSpecIndex and
 * valueClickListener must be set before a tap can report which row it came from; a tap then sends
 * that row index and the tapped position.
 */
package com.lorlara.srxsc.entity.product

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.entity.SpecValue

class GroupSpecViewHolder(view: View) : BaseViewHolder(view) {

    val adapter = GroupSpecValueAdapter()
    var currentSpecIndex: Int = 0 //当前父列表中的position
    var valueClickListener: OnGroupSpecValueClickListener?= null // 孙布局单击监听

    init {
         adapter.setOnItemClickListener { adapter, _, position ->
            val specValue = adapter.getItem(position) as SpecValue
             // Tapping a value that is already selected is ignored, so there is no callback and no
             // redraw.
             if (specValue.selected) return@setOnItemClickListener
             valueClickListener?.onValueClick(currentSpecIndex, position)
             adapter.notifyDataSetChanged()
        }
    }

}
