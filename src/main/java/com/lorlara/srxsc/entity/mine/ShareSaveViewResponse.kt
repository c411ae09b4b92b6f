/*
 * Holds a saved file path, a WeChat share flag defaulting to false, and a share type defaulting to
 * 0.
 */
package com.lorlara.srxsc.entity.mine

data class ShareSaveViewResponse(
    val filePath: String,
    val share2WeChat: Boolean = false,
    /**
     * 分享类型
     */
    val type: Int = 0
)
