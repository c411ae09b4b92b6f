/*
 * Gives each spec row its own value adapter and passes each value tap outward along with that
 * row's index.
 */
package com.lorlara.srxsc.entity.product

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// 规格item ViewHolder
class SpecViewHolder(view: View) : BaseViewHolder(view) {
    // 外部点击事件
    var valueClickListener: OnSpecValueClickListener? = null

    // 当前规格item索引
    var currentSpecIndex: Int = 0

    // 规格值Adapter
    val adapter = ProductSpecValueAdapter()

    init {
        adapter.setOnItemClickListener { _, _, i ->
            val specValueEntity = adapter.data[i] as SpecValueEntity
            // Tapping a value that is already selected does nothing, so no event is sent and
            // nothing is redrawn.
            if (specValueEntity.selected) {
                return@setOnItemClickListener
            }
            valueClickListener?.onValueClick(currentSpecIndex, i)
            // The whole value list is redrawn after the listener runs, so any flags it changed
            // become visible.
            adapter.notifyDataSetChanged()
        }
    }
}
