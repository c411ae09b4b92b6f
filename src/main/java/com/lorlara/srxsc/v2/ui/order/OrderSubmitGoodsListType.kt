/*
 * Captures the generic type List<OrderPreviewGoodsParamsEntity> at runtime so Gson can deserialize
 * JSON into that list type.
 */
package com.lorlara.srxsc.v2.ui.order

import com.google.gson.reflect.TypeToken
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity

class OrderSubmitGoodsListType : TypeToken<List<OrderPreviewGoodsParamsEntity>>() {
}
