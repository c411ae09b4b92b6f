/*
 * Gson type token for List<OrderPreviewGoodsParamsEntity>, keeping the element type for parsing.
 */
package com.lorlara.srxsc.v2.ui.order

import com.google.gson.reflect.TypeToken
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity

class OrderPreviewGoodsListType : TypeToken<List<OrderPreviewGoodsParamsEntity>>()
