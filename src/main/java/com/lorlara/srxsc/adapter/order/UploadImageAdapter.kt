/*
 * Shows picked upload images capped at maxCount, with a trailing add tile while room remains.
 * setNewData and setData both refill containAddData with at most maxCount input items and append
 * an add item only when fewer than maxCount were given. Both then hand that list to the base
 * adapter, and setNewData also forces a full refresh. getContainAddData exposes that same backing
 * list.
 */
package com.lorlara.srxsc.adapter.order

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.UploadUIEntity
import com.lorlara.srxsc.entity.order.UploadUIEntity.Companion.TYPE_ADD
import com.lorlara.srxsc.entity.order.UploadUIEntity.Companion.TYPE_DATA
import com.lorlara.srxsc.utils.ImageUtils

class UploadImageAdapter(private val maxCount: Int) :
    BaseMultiItemQuickAdapter<UploadUIEntity, BaseViewHolder>() {

    /**
     * This backing list is cleared and refilled on each update, not replaced by a new list.
     */
    private val containAddData = mutableListOf<UploadUIEntity>()

    init {
        addItemType(TYPE_DATA, R.layout.item_upload_data)
        addItemType(TYPE_ADD, R.layout.item_upload_add)
        // The adapter starts with only the add tile, so the grid is usable before any data
        // arrives.
        val addItem = UploadUIEntity()
        addItem.itemType = TYPE_ADD
        addData(addItem)
    }

    override fun convert(helper: BaseViewHolder, item: UploadUIEntity) {
        // Add tiles need no binding, and data tiles skip loading when their path is null or empty.
        if (helper.itemViewType == TYPE_DATA) {
            if (!item.filePath.isNullOrEmpty())
                ImageUtils.loadRoundCornerImage(
                    context,
                    helper.getView<ImageView>(R.id.ivUpload),
                    item.filePath ?: ""
                )
        }
    }

    override fun setNewData(data: MutableList<UploadUIEntity>?) {
        containAddData.clear()
        if (data != null) {
            // With maxCount 3, five inputs keep the first three and get no add tile. Two inputs
            // keep both plus an add tile, for three rows.
            if (data.size > maxCount) {
                containAddData.addAll(data.subList(0, maxCount))
                super.setNewData(containAddData)
            } else {
                if (data.size == maxCount) {
                    containAddData.addAll(data)
                    super.setNewData(containAddData)
                } else if (data.size < maxCount) {
                    containAddData.addAll(data)
                    containAddData.add(
                        UploadUIEntity().also {
                            it.itemType = TYPE_ADD
                        }
                    )
                    super.setNewData(containAddData)
                }
            }
        } else {
            // A null input is passed straight to the base adapter.
            super.setNewData(data)
        }
        // The base adapter skips the list it already holds, so a refill of it is announced here.
        notifyDataSetChanged()
    }

    /**
     * This applies the same capping as setNewData but goes through replaceData. A null input goes
     * to setNewData instead.
     */
    fun setData(data: MutableList<UploadUIEntity>?) {
        containAddData.clear()
        if (data != null) {
            if (data.size > maxCount) {
                containAddData.addAll(data.subList(0, maxCount))
                super.replaceData(containAddData)
            } else {
                if (data.size == maxCount) {
                    containAddData.addAll(data)
                    super.replaceData(containAddData)
                } else if (data.size < maxCount) {
                    containAddData.addAll(data)
                    containAddData.add(
                        UploadUIEntity().also {
                            it.itemType = TYPE_ADD
                        }
                    )
                    super.replaceData(containAddData)
                }
            }
        } else {
            super.setNewData(data)
        }
    }

    /**
     * Returns the live backing list, which includes the add item when one was appended.
     */
    fun getContainAddData() = containAddData
}
