/*
 * Pairs a saved file path with a WeChat share flag that defaults to false.
 */
package com.lorlara.srxsc.entity.mine

data class SaveViewResponse(
    val filePath: String,
    val share2WeChat: Boolean = false
)
