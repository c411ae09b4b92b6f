/*
 * Writes each string item as the text of the row's R.id.tv view, so any layout passed in needs a
 * TextView with that id.
 */
package com.lorlara.srxsc.v2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

/**
 * Shows one row of the given layout per list entry, the entry in its text.
 */
class TextRowAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv, item)
    }
}
