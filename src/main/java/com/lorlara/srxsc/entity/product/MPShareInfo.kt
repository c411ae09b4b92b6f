package com.lorlara.srxsc.entity.product

/**
 * 商品分享信息（新版）
 */
data class MPShareInfo(
    val mp_share_url:String? = null,
        val mp_share_image:String?= null,
        val mp_share_title:String? = null,

    )
