/*
 * Shows second- and third-level categories as one node list, where second-level nodes span the
 * full row.
 */
package com.lorlara.srxsc.adapter.home

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorlara.srxsc.entity.home.CategoryThirdEntity

/**
 * 全部商品的二级目录和三级目录
 */
class CategoryAllRightAdapter : BaseNodeAdapter() {

    companion object {
        val TYPE_SECOND = 0
        val TYPE_THIRD = 1
    }

    init {
        addFullSpanNodeProvider(SecondCateProvider())
        addNodeProvider(ThirdCateProvider())
    }

    /**
     * Only CategoryThirdEntity nodes map to TYPE_THIRD; every other node is treated as
     * TYPE_SECOND.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is CategoryThirdEntity -> TYPE_THIRD
            else -> TYPE_SECOND
        }
    }
}
