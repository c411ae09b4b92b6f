package com.lorlara.srxsc.entity

/**
 *   des:进货单
 */
data class PurchaseNoteBean(
    var upData: Boolean
)
