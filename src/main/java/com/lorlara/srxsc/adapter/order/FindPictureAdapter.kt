/*
 * Manages a grid of picked pictures capped at maxCount, kept as picture entries followed by one
 * TYPE_ADD tile while room remains. addPicture and deletePicture both edit the backing list and
 * then rebind every item.
 */
package com.lorlara.srxsc.adapter.order

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.FindPictureEntity
import com.lorlara.srxsc.utils.ImageUtils

class FindPictureAdapter(private val maxCount: Int) :
    BaseMultiItemQuickAdapter<FindPictureEntity, BaseViewHolder>(null) {

    init {
        addItemType(FindPictureEntity.TYPE_ADD, R.layout.item_find_pic_add)
        addItemType(FindPictureEntity.TYPE_PIC, R.layout.item_find_pic_pic)
        // Lets the delete icon on each picture report child clicks.
        addChildClickViewIds(R.id.ivPicDelete)
    }

    override fun convert(helper: BaseViewHolder, item: FindPictureEntity) {
        if (item.itemType == FindPictureEntity.TYPE_PIC) {
            val findPicture = helper.getView<ImageView>(R.id.ivFindPicture)
            ImageUtils.loadRoundCornerImage(context, findPicture, item.pictureFilePath ?: "")
        }
    }

    /**
     * Counts only entries with a non-empty path, so an add tile without one is left out.
     */
    fun getRealPictureCount(): Int {
        var count = 0
        data.forEach { findPicture ->
            run {
                if (!TextUtils.isEmpty((findPicture.pictureFilePath))) count++
            }
        }
        return count
    }

    fun deletePicture(index: Int) {
        data.removeAt(index)
        // Reaching maxCount - 1 after removal means the list was full with no add tile, so one is
        // appended; e.g. maxCount 9 with 9 pictures, delete one: 8 left, add tile restored. With 8
        // pictures plus the tile, deleting a picture leaves 8 ending in the tile, so nothing is
        // appended.
        if (data.size == maxCount - 1) {
            if (data.last().itemType != FindPictureEntity.TYPE_ADD) {
                data.add(FindPictureEntity().apply {
                    itemType = FindPictureEntity.TYPE_ADD
                })
            }
        }
        notifyDataSetChanged()
    }


    /**
     * With an empty list the new pictures go in directly; otherwise the trailing add tile is
     * removed first so new pictures land before it.
     */
    fun addPicture(list: List<FindPictureEntity>) {
        if (data.isEmpty()) {
            data.addAll(list)
            if (data.size < maxCount) {
                data.add(FindPictureEntity().apply {
                    itemType = FindPictureEntity.TYPE_ADD
                })
            }
        } else {
            if (data.last().itemType == FindPictureEntity.TYPE_ADD) {
                data.removeAt(data.size - 1)
            }
            data.addAll(list)
            // The tile is re-added only below the cap; e.g. maxCount 9, 5 pictures plus tile,
            // adding 4 gives 9 pictures and no tile.
            if (data.size < maxCount) {
                data.add(FindPictureEntity().apply {
                    itemType = FindPictureEntity.TYPE_ADD
                })
            }
        }
        notifyDataSetChanged()
    }
}
