/*
 * Request body that holds every goods comment in one comments list.
 */
package com.lorlara.srxsc.entity.order

data class OrderEvaluateParamsEntity(
    val comments: MutableList<OrderEvaluateParamsChildEntity> = ArrayList()
)
