/*
 * Binds selectable red-packet cover entries. Each row shows the cover title, a rounded background
 * image and a choice label whose text, colour and background all follow isSelected. setSelected
 * turns one entry on and redraws the whole list.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.graphics.Color
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils

class ReadySendRedpackAdapter: BaseQuickAdapter<RedPackCoverGallery, BaseViewHolder>(R.layout.item_ready_send_redpack) {
    override fun convert(helper: BaseViewHolder, item: RedPackCoverGallery) {
        helper.setText(com.raltazo.mvvm.R.id.tvTitle,item.pack_cover_title)
        helper.setText(R.id.tvXZhe, if (item.isSelected) "已选" else "选择")
        helper.setTextColor(R.id.tvXZhe, Color.parseColor(if (item.isSelected) "#FFFFFF" else "#C84D1D"))
        helper.setBackgroundResource(R.id.tvXZhe, if (item.isSelected) R.drawable.selector_button_add_red_pickets_selected else R.drawable.selector_button_add_red_pickets)
        // A null cover URL is passed as an empty string.
        ImageUtils.loadRoundCornerImage(context,helper.getView<ImageView>(R.id.imgBg),item.pack_cover_bg?: "")
    }

    /**
     * Marks position p as selected without changing other entries, then redraws every row.
     */
    fun setSelected(p: Int){
        (data[p] as RedPackCoverGallery).isSelected = true
        notifyDataSetChanged()
    }
}
