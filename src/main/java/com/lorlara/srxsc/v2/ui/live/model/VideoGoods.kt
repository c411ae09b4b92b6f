/*
 * Holds an optional icon and name, both null by default.
 */
package com.lorlara.srxsc.v2.ui.live.model

data class VideoGoods(
    val icon: String? = null,
    val name: String? = null
)
