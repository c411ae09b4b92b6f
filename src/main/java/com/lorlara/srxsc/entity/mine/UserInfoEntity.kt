/*
 * Holds one user's profile as read-only values: avatar, names, contact and binding state, identity
 * and verification, location by both name and id, and remaining membership.
 */
package com.lorlara.srxsc.entity.mine

/**
 * Every property is nullable and defaults to null except birthday, whose default is a fixed
 * placeholder text, so a missing birthday reads as that text rather than null.
 */
data class UserInfoEntity(val avatar: String? = null,
                          val birthday: String? = "未填写",
                          val city: String? = null,
                          val city_id: Int? = null,
                          val district: String? = null,
                          val district_id: Int? = null,
                          val gender: Int? = null,
                          val id_card: String? = null,
                          val member_remain: Int? = null,
                          val mobile: String? = null,
                          val mobile_bind: Boolean? = null,
                          val name: String? = null,
                          val nickname: String? = null,
                          val province: String? = null,
                          val province_id: Int? = null,
                          val verified: Boolean? = null)
