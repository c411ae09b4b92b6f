/*
 * Groups member text fields, a privilege list and a profile; every property defaults to null.
 */
package com.lorlara.srxsc.entity.mine

data class MemberInfo1Entity(
    val distribute_explain: String? = null,
    val member_benefit: String? = null,
    val price_scope: String? = null,
    val privileges: List<PrivilegeEntity>? = null,
    val profile: ProfileEntity? = null
)
