/*
 * Bundles the agreement text, icon list and project info; each defaults to null.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class MemberOpenCardDetailBean(
    val agreement_of_membership: String? = null,
    val icon_info: List<IconInfo>? = null,
    val projectInfo: ProjectInfo? = null
)
