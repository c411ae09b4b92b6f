/*
 * Keeps a picture-picker grid holding at most maxCount entries, with a trailing TYPE_ADD tile
 * drawn from item_find_pic_add_new while space is left. Picture counting is a property recomputed
 * on each read, and both editing methods rebind the whole grid after changing data.
 */
package com.lorlara.srxsc.adapter.order

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.FindPictureEntity
import com.lorlara.srxsc.utils.ImageUtils

class NewFindPictureAdapter(private val maxCount: Int) :
    BaseMultiItemQuickAdapter<FindPictureEntity, BaseViewHolder>(null) {

    init {
        addItemType(FindPictureEntity.TYPE_ADD, R.layout.item_find_pic_add_new)
        addItemType(FindPictureEntity.TYPE_PIC, R.layout.item_find_pic_pic)
        // Child clicks come only from the per-picture delete icon.
        addChildClickViewIds(R.id.ivPicDelete)
    }

    override fun convert(helper: BaseViewHolder, item: FindPictureEntity) {
        // Add tiles need no binding beyond their layout; only picture entries load an image.
        if (item.itemType == FindPictureEntity.TYPE_PIC) {
            val findPicture = helper.getView<ImageView>(R.id.ivFindPicture)
            ImageUtils.loadRoundCornerImage(context, findPicture, item.pictureFilePath ?: "")
        }
    }

    /**
     * Recomputed on every read by scanning the list; entries whose path is null or empty, such as
     * an add tile without one, are not counted.
     */
    val realPictureCount: Int get() {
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
        // A size of maxCount - 1 with no tile at the end means the grid was full before this
        // removal, so the add tile comes back; e.g. maxCount 3, 3 pictures, delete index 0: 2
        // remain, tile appended.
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
     * Any existing trailing tile is dropped before appending so pictures stay contiguous and the
     * tile stays last.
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
            // Below the cap a fresh tile is appended; e.g. maxCount 3, one picture plus tile,
            // adding one gives 2 pictures then the tile.
            if (data.size < maxCount) {
                data.add(FindPictureEntity().apply {
                    itemType = FindPictureEntity.TYPE_ADD
                })
            }
        }
        notifyDataSetChanged()
    }
}
