/*
 * Lists LevelEntity items with a name and a rounded image, supports paging through LoadMoreModule,
 * and passes a tapped item on to itemClickCallback.
 */
package com.lorlara.srxsc.adapter.mine

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.LevelEntity
import com.lorlara.srxsc.utils.ImageUtils

class MemberPrivilegeAdapter : BaseQuickAdapter<LevelEntity, BaseViewHolder>(R.layout.item_member),
    LoadMoreModule {

    var itemClickCallback: MemberPrivilegeItemCallback? = null

    override fun convert(helper: BaseViewHolder, item: LevelEntity) {
        // The row image is loaded from item.summary converted to a string, and is drawn with
        // rounded corners.
        helper.setText(R.id.grid_name, item.name)
        val view = helper.getView<ImageView>(R.id.grid_img)
        ImageUtils.loadRoundCornerImage(context, view, item.summary.toString())
    }

    init {
        // A click redraws every row and then hands the item at that position to leftClick; if no
        // callback is set, only the redraw happens.
        setOnItemClickListener { adapter, view, position ->
            val item = data[position]
            notifyDataSetChanged()
            itemClickCallback?.leftClick(data[position])
        }
    }

    /**
     * Implemented by the screen that owns this adapter, to receive the tapped level.
     */
    interface MemberPrivilegeItemCallback {
        fun leftClick(item: LevelEntity)
    }

}
