package com.lorlara.srxsc.v2.ui.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

/**
 * The small tags (label) shown in a row beside a product's name.
 */
class IteamLebelAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvLabel, item)
    }
}
