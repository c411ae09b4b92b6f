package com.lorlara.srxsc.popup

/**
 * Share payload: text fields are optional, and type defaults to 1 and is mutable.
 */
data class ShareInfo(
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val url: String?= null,
    var type: Int = 1
)
