/*
 * Shows a grid of eight member privileges, each a bundled mipmap icon with a fixed label. The list
 * is loaded into the adapter during construction, so callers supply no data.
 */
package com.lorlara.srxsc.adapter.mine

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.PrivilegeEntity

class MemberGridAdapter : BaseQuickAdapter<PrivilegeEntity, BaseViewHolder>(R.layout.item_grid_member) {

    /**
     * The labels and icons are paired in place; the order here is the order of the grid.
     */
    private val imgList = mutableListOf<PrivilegeEntity>(
        PrivilegeEntity(icon = R.mipmap.grid_1, name = "返还年费"),
        PrivilegeEntity(icon = R.mipmap.grid_2, name = "分销提成"),
        PrivilegeEntity(icon = R.mipmap.grid_3, name = "购物满减"),
        PrivilegeEntity(icon = R.mipmap.grid_4, name = "购买套餐"),
        PrivilegeEntity(icon = R.mipmap.grid_5, name = "会员团购"),
        PrivilegeEntity(icon = R.mipmap.grid_6, name = "线下活动"),
        PrivilegeEntity(icon = R.mipmap.grid_7, name = "项目投资"),
        PrivilegeEntity(icon = R.mipmap.grid_8, name = "专属客服")
    )

    /**
     * The init block has to come after imgList, because initializers run in declaration order and
     * imgList must already be built when it is handed over.
     */
    init {
        setNewData(imgList)
    }

    override fun convert(helper: BaseViewHolder, item: PrivilegeEntity) {
        helper.setText(R.id.grid_name, item.name)
        // When an item has no icon, the image view is left as it is.
        item.icon?.let {
            helper.getView<ImageView>(R.id.grid_img).setImageResource(it)
        }
    }
}
