/*
 * Owns one row's value adapter. A tap reports currentSpecIndex and the tapped position to
 * valueClickListener, then redraws the list to show any changes the listener made.
 */
package com.lorlara.srxsc.entity.product

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewRedSpecViewHolder(view: View) : BaseViewHolder(view) {

    val adapter = NewProductRedSpecValueAdapter()
    var currentSpecIndex: Int = 0 //当前父列表中的position
    var valueClickListener: NewOnRedSpecValueClickListener?= null // 孙布局单击监听

    init {
         // Already selected values are not filtered out here, so repeated taps reach the listener.
         adapter.setOnItemClickListener { adapter, _, position ->
             valueClickListener?.onValueClick(currentSpecIndex, position)
             adapter.notifyDataSetChanged()
        }
    }

}
