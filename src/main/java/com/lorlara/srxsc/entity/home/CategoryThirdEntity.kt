/*
 * Third-level category leaf in the category node tree, holding a string id.
 */
package com.lorlara.srxsc.entity.home

import com.chad.library.adapter.base.entity.node.BaseNode

data class CategoryThirdEntity(
    val id: String,
    val name: String = "",
    val image: String = "",
    val pid: Int? = 0,
    val level: Int? = 0,
) : BaseNode() {
    /**
     * A null child list makes this node a leaf of the tree.
     */
    override val childNode: MutableList<BaseNode>? = null
}
