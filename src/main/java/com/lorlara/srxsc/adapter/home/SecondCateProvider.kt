/*
 * Renders second-level category nodes in the node-tree adapter. The provider registers under
 * CategoryAllRightAdapter.TYPE_SECOND with the item_cate_second layout and writes the node's name
 * into one text view.
 */
package com.lorlara.srxsc.adapter.home

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.CategorySecondEntity

// 二级
class SecondCateProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = CategoryAllRightAdapter.TYPE_SECOND
    override val layoutId: Int
        get() =  R.layout.item_cate_second

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        // Nodes of any other type are left unbound.
        if (data is CategorySecondEntity)
        helper.setText(R.id.tvCateSecond,data.name)
    }
}
