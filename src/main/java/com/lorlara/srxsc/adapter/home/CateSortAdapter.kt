/*
 * Shows sort options as a tab row in which selectedPosition, shared by the click listener, convert
 * and selectSort, marks the active option. Tapping the active sortable option flips its direction,
 * tapping the active unsortable one does nothing, and tapping another option selects it. After a
 * change the list is redrawn and sortCallback receives the item.
 */
package com.lorlara.srxsc.adapter.home

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.CateSortUIEntity

class CateSortAdapter : BaseQuickAdapter<CateSortUIEntity, BaseViewHolder>(R.layout.item_cate_sort) {
    /**
     * Starts at 0, so selectSort needs at least one item.
     */
    private var selectedPosition = 0
    init {
        setOnItemClickListener { _, _, position ->
            if (selectedPosition == position && data[position].canSort) {
                data[position].sortAsc = !data[position].sortAsc
            } else if (selectedPosition == position && !data[position].canSort) {
                // 重复点击不可排序的项, 不做处理
                return@setOnItemClickListener
            }
            selectedPosition = position
            notifyDataSetChanged()
            sortCallback?.sort(data[position])
        }
    }

    var sortCallback: SortCallback? = null

    override fun convert(helper: BaseViewHolder, item: CateSortUIEntity) {
        val ivSort = helper.setText(R.id.tvSortName, item.name)
            .setGone(R.id.ivSortOrder, !item.canSort)
            .getView<ImageView>(R.id.ivSortOrder)
        // FAKE_BOLD marks only the selected option's label.
        helper.getView<TextView>(R.id.tvSortName).paintFlags =
            if (selectedPosition == helper.layoutPosition) Paint.FAKE_BOLD_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG else Paint.ANTI_ALIAS_FLAG
        if (item.canSort) {
            // Unselected sortable options show the neutral icon; the selected one shows ascending
            // or descending according to sortAsc.
            if (selectedPosition != helper.layoutPosition) ivSort.setImageResource(R.drawable.ic_sort_default)
            else if (item.sortAsc) ivSort.setImageResource(R.drawable.ic_sort_asc)
            else ivSort.setImageResource(R.drawable.ic_sort_desc)
        }
    }

    val selectSort: CateSortUIEntity get() {
        return data[selectedPosition]
    }
}
