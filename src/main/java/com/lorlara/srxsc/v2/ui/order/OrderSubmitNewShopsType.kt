/*
 * Gson type token for a list of OrderPreviewGoodsParamsEntity, for generic deserialization.
 */
package com.lorlara.srxsc.v2.ui.order

import com.google.gson.reflect.TypeToken
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity

class OrderSubmitNewShopsType : TypeToken<List<OrderPreviewGoodsParamsEntity>>()
