/*
 * Holds one nullable banner value, which is null when absent.
 */
package com.lorlara.srxsc.entity.home

data class WanYanBannerEntity(
    val banner: String? = null,
)
