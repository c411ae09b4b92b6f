/*
 * Groups nullable post_company, post_id and post_img values, each defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.logistics

data class PostInfo(
    val post_company: String? = null,
    val post_id: String? = null,
    val post_img: String? = null
)
