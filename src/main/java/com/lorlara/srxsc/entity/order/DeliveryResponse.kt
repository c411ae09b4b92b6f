/*
 * BaseResponse carrying DeliveryEntity items, defaulting to an empty list.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.lib.http.BaseResponse

data class DeliveryResponse(
    val data: List<DeliveryEntity> = arrayListOf()
) : BaseResponse()
