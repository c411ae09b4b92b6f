/*
 * Carries one comment submission as nullable fields; goods_start and services_start have no
 * default, so every constructor call must pass them, even as null.
 */
package com.lorlara.srxsc.v2.ui.comment

data class SubmitRequest(
    var order_id: Long? = null,
    var goods_id: Long? = null,
    var order_goods_id: Long? = null,
    var images: String? = null,
    var content: String? = null,
    var goods_start: Int?,
    var services_start: Int?,
    var video_url: String? = null,
    var evaluate_default_id: String? = null,
)
