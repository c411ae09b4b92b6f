/*
 * Shows a list of strings, one item_label3 row each, with convert writing the string into tvLabel.
 */
package com.lorlara.srxsc.ui.product

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

/**
 * 商品标签
 */
class Iteam3LebelAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label3) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvLabel, item)
    }
}
