/*
 * Renders third-level category nodes under CategoryAllRightAdapter.TYPE_THIRD. Each node shows a
 * name and a rounded-corner image, and a click opens the product list for that category.
 */
package com.lorlara.srxsc.adapter.home

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.CategoryThirdEntity
import com.lorlara.srxsc.ui.home.ProductListActivity
import com.lorlara.srxsc.utils.ImageUtils

// 三级
class ThirdCateProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = CategoryAllRightAdapter.TYPE_THIRD
    override val layoutId: Int
        get() = R.layout.item_cate_third

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        if (data is CategoryThirdEntity) {
            // setText returns the holder, so one chain sets the name and fetches the image view
            // before the image loads.
            ImageUtils.loadRoundCornerImage(
                context,
                helper.setText(R.id.tvCate,data.name)
                    .getView<ImageView>(R.id.ivCate),
                data.image
            )
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        if (data is CategoryThirdEntity) {
            // Passes the category's name and id. Clicks on other node types do nothing.
            ProductListActivity.categoryOpen(context,data.name,data.id)
        }
    }
}
