package com.lorlara.srxsc.v2.ui.order

import com.google.gson.reflect.TypeToken
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity

/**
 * Subclass fixes the generic type so Gson can read a nullable list of goods params.
 */
class OrderPreviewGoodsListType : TypeToken<List<OrderPreviewGoodsParamsEntity>?>()
