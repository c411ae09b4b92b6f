/*
 * Holds less_time, activity_id and a goods list that defaults to an empty ArrayList.
 */
package com.lorlara.srxsc.entity.home

data class NewActivityBean (
        val less_time: Long? = null,
        val activity_id: Long? = null,
        val activity_goods: MutableList<ActivityGoodsBean> = ArrayList()
)
