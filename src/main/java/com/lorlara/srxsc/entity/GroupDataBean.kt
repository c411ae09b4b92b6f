/*
 * Pairs a total count with a mutable ArrayList of GroupListBean entries.
 */
package com.lorlara.srxsc.entity

data class GroupDataBean(
    val total: Int,
    val list: ArrayList<GroupListBean>
)
