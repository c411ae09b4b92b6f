/*
 * Card record whose fields are all nullable and default to null when omitted.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class OtherCard(
    val grade: Int? = null,
    val member_id: Int? = null,
    val project_id: Int? = null,
    val name: String? = null,
    val explain: String? = null,
    val background_image: String? = null
)
