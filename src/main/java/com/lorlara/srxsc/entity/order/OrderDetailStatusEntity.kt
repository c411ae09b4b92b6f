/*
 * Carries a status icon, name and mutable refund-button flag as a BaseNode item.
 */
package com.lorlara.srxsc.entity.order

import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.entity.node.BaseNode

data class OrderDetailStatusEntity(
    @DrawableRes val drawableResId: Int = 0,
    val name: String = "",
    var showRefundButton: Boolean = false,
) : BaseNode() {
    /**
     * Null means this node has no children.
     */
    override val childNode: MutableList<BaseNode>? = null
}
