/*
 * BaseQuickAdapter that binds each string to the tvLabel text of an item_label row, one row per
 * list entry.
 */
package com.lorlara.srxsc.v2.ui.membernew

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

/**
 * The member's identities, one tag each.
 */
class MembeCardVipRidentityAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvLabel, item)
    }
}
