/*
 * Gson type token for a list of OrderPreviewGoodsParamsEntity, used when rebuilding shop goods.
 */
package com.lorlara.srxsc.v2.ui.order

import com.google.gson.reflect.TypeToken
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity

class ScoreConfirmShopsType : TypeToken<List<OrderPreviewGoodsParamsEntity>>()
