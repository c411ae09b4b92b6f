/*
 * Lists member grades with name and price, plus a checkbox that allows at most one checked row.
 * selectPosition holds the checked row's layout position, and updatePosition toggles it and then
 * redraws every row, which clears the previous check.
 */
package com.lorlara.srxsc.adapter.mine

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.LevelEntity

class MemberGradeAdapter : BaseQuickAdapter<LevelEntity, BaseViewHolder>(R.layout.item_member_grade) {

    /**
     * -1 means no row is checked.
     */
    var selectPosition = -1

    override fun convert(helper: BaseViewHolder, item: LevelEntity) {
        helper.setText(R.id.tvMemberName, item.name)
            .setText(R.id.tvMemberPrice, "¥ " + item.price)

        val view = helper.getView<ImageView>(R.id.ivSelected)
        // The check is matched against the row's current layout position, not against the item.
        if (selectPosition == helper.layoutPosition) {
            view.setImageResource(R.drawable.check_box_checked)
        } else {
            view.setImageResource(R.drawable.check_box_normal)
        }

    }

    fun updatePosition(position: Int) {
        // Tapping the checked row again clears it. For example, with 2 checked, updatePosition(2)
        // sets -1, while updatePosition(3) sets 3.
        if (selectPosition == position) {
            selectPosition = -1
        } else {
            selectPosition = position
        }
        notifyDataSetChanged()
    }
}
