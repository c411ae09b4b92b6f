/*
 * Holds one banner's URL and type, both nullable and null by default.
 */
package com.lorlara.srxsc.v2.ui.live.model

data class BannerModel(
    val banner_url: String? = null,
    val banner_type: String? = null
)
