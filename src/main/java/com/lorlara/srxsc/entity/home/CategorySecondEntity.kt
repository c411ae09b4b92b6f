/*
 * Second-level category node for a BaseNode tree that exposes its third-level subcategory list as
 * its children.
 */
package com.lorlara.srxsc.entity.home

import com.chad.library.adapter.base.entity.node.BaseNode

data class CategorySecondEntity(
    val id: Int,
    val name: String = "",
    val image: String = "",
    val pid: Int? = 0,
    val level: Int? = 0,
    val subcategory: MutableList<CategoryThirdEntity> = mutableListOf(),
) :
    BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() {
            // Type erasure makes this cast unchecked, so it returns the same list object and does
            // not filter it.
            @Suppress("UNCHECKED_CAST")
            return subcategory as? MutableList<BaseNode>
        }
}
