/*
 * Holds picked upload media for a grid, followed by an "add" tile while there is still room, and
 * never holds more than maxCount data items. init registers the data and add layouts and seeds a
 * lone add tile. setNewData and setData both rebuild containAddData the same way, cutting the
 * input to maxCount or appending an add tile when it is shorter. They differ in the base call they
 * hand it to: setNewData uses setNewData and then notifies, setData uses replaceData. convert
 * draws only data tiles.
 */
package com.lorlara.srxsc.v2.ui.comment

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.UploadUIEntity
import com.lorlara.srxsc.utils.ImageUtils

/**
 * maxCount is the data-item limit, and reaching it drops the add tile.
 */
class NewUploadImageAdapter(private val maxCount: Int) :
    BaseMultiItemQuickAdapter<UploadUIEntity, BaseViewHolder>() {

    /**数据，包含添加按钮*/
    val containAddData: MutableList<UploadUIEntity> = mutableListOf()

    /**
     * A fresh adapter shows one add tile, so the user can pick the first item before any data is
     * set.
     */
    init {
        addItemType(UploadUIEntity.TYPE_DATA, R.layout.item_upload_data_comment_new)
        addItemType(UploadUIEntity.TYPE_ADD, R.layout.item_upload_add_comment_new)
        val entity = UploadUIEntity().apply {
            itemType = UploadUIEntity.TYPE_ADD
        }
        addData(entity)
    }

    override fun convert(holder: BaseViewHolder, item: UploadUIEntity) {
        // Add tiles need no binding, and a data tile with no path keeps whatever image its view
        // already shows.
        if (holder.itemViewType == UploadUIEntity.TYPE_DATA) {
            val filePath = item.filePath
            if (!filePath.isNullOrEmpty()) {
                // The play icon is hidden unless the path ends in "mp4" or "MP4": "a.jpg" hides
                // it, "b.mp4" shows it, and "c.Mp4" hides it.
                val itemIsVideo: Boolean =
                        !(item.filePath?.endsWith("mp4")!! || item.filePath?.endsWith("MP4")!!)
                holder.setGone(R.id.ivPlay, itemIsVideo)
                ImageUtils.loadRoundCornerImage(
                    context,
                    holder.getView(R.id.ivUpload),
                    item.filePath
                )
            }
        }
    }

    /**
     * With maxCount 9: 12 items keep the first 9 and no add tile, 9 items give 9 with no add tile,
     * 5 items give 5 plus an add tile (6 rows), and null leaves the adapter empty.
     */
    override fun setNewData(data: MutableList<UploadUIEntity>?) {
        containAddData.clear()
        if (data != null) {
            if (data.size > maxCount) {
                containAddData.addAll(data.subList(0, maxCount))
                super.setNewData(containAddData)
            } else if (data.size == maxCount) {
                containAddData.addAll(data)
                super.setNewData(containAddData)
            } else if (data.size < maxCount) {
                containAddData.addAll(data)
                val uploadBean = UploadUIEntity().apply {
                    itemType = UploadUIEntity.TYPE_ADD
                }
                containAddData.add(uploadBean)
                super.setNewData(containAddData)
            }
        } else {
            super.setNewData(null)
        }
        // The base adapter skips the list it already holds, so a refill of it is announced here.
        notifyDataSetChanged()

    }

    /**
     * It sizes the list exactly like setNewData but passes it to replaceData, except that null
     * goes to setNewData(null); it sends no extra notifyDataSetChanged.
     */
    fun setData(data: MutableList<UploadUIEntity>?) {
        containAddData.clear()
        if (data != null) {
            if (data.size > maxCount) {
                containAddData.addAll(data.subList(0, maxCount))
                super.replaceData(containAddData)
            } else if (data.size == maxCount) {
                containAddData.addAll(data)
                super.replaceData(containAddData)
            } else if (data.size < maxCount) {
                containAddData.addAll(data)
                val uploadBean = UploadUIEntity().apply {
                    itemType = UploadUIEntity.TYPE_ADD
                }
                containAddData.add(uploadBean)
                super.replaceData(containAddData)
            }
        } else {
            super.setNewData(null)
        }
    }
}
