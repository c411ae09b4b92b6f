/*
 * Captures List<OrderPreviewGoodsParamsEntity> as a runtime type so Gson can rebuild each shop's
 * goods list in that form.
 */
package com.lorlara.srxsc.v2.ui.order

import com.google.gson.reflect.TypeToken
import com.lorlara.srxsc.entity.order.OrderPreviewGoodsParamsEntity

class ScoreShopGoodsListType : TypeToken<List<OrderPreviewGoodsParamsEntity>>() {
}
