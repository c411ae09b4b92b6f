/*
 * Lists gift-pack goods, each showing image, name, stock count and a label numbered from its
 * position. A card is drawn as selected only when its position equals index and its item's
 * isSelect is true. Clicks on stvLook are registered as child clicks.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.GoodsListBean_
import com.lorlara.srxsc.utils.loadImage

class MemberCenterAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<GoodsListBean_, BaseViewHolder>(layoutResId), LoadMoreModule {
    /**
     * -1 matches no position, so nothing is highlighted. A plain field: changing it does not
     * redraw the list.
     */
    var index = -1

    init {
        addChildClickViewIds(R.id.stvLook)
    }


    override fun convert(helper: BaseViewHolder, item: GoodsListBean_) {
        if (helper.layoutPosition == index) {
            if (item.isSelect) {
                helper.setBackgroundResource(R.id.root, R.drawable.shape_member_center_s)
                helper.getView<ShapeTextView>(R.id.stvSelect).text = "已选择"
            } else {
                helper.setBackgroundResource(R.id.root, R.drawable.shape_member_center_)
                helper.getView<ShapeTextView>(R.id.stvSelect).text = "立即选择"
            }
        } else {
            helper.setBackgroundResource(R.id.root, R.drawable.shape_member_center_)
            helper.getView<ShapeTextView>(R.id.stvSelect).text = "立即选择"
        }
        helper.getView<ImageView>(R.id.iv).loadImage(item.image)
        // The label counts from 1, so the card at position 0 is labelled 礼包1.
        helper.setText(R.id.tv_goods_name, item.goods_name).setText(R.id.tv_store_count, "数量：${item.store_count}")
            .setText(R.id.tv_num, "礼包" + (helper.layoutPosition + 1))
    }
}
