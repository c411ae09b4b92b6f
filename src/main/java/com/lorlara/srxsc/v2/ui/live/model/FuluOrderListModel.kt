package com.lorlara.srxsc.v2.ui.live.model

import java.util.ArrayList

/**
 * data defaults to an empty list, so a missing key yields no orders rather than null.
 */
data class FuluOrderListModel(
    val data: List<FuluOrderBean> = ArrayList(),
    val shop_id: Int? = null,
)
