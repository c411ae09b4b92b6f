/*
 * Holds one complaint category and its sons list; isSelect, being outside the constructor, is
 * ignored by equals.
 */
package com.lorlara.srxsc.v2.ui.jubao

import java.io.Serializable

/**
 * @description：投诉分类
 */
data class ComplaintCategoryBean(
    val title: String? = null,
    val sub_title: String? = null,
    val level_id: Int? = null,
    val sons: List<SonsBean>? = null
) : Serializable {
    var isSelect = false
}
