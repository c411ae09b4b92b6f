package com.lorlara.lib.base

/**
 * Description: 搜索内容
 */
class NewSearchEvent(
    val content: String,
    val sort: String = "sales_sum",
    val sort_seq: String = "desc"
)
