/*
 * Pairs a category name with its id, both nullable strings.
 */
package com.lorlara.srxsc.entity.home

data class CategoryDataBean(
    val category_name: String? = null,
    val category_id: String? = null
)
