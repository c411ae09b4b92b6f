/*
 * Project record; all seven fields are nullable with null defaults, and price is kept as a String.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class ProjectInfo(
    val background_image: String? = null,
    val grade: Int? = null,
    val member_id: Int? = null,
    val name: String? = null,
    val offline_equity: String? = null,
    val price: String? = null,
    val project_id: Int? = null
)
