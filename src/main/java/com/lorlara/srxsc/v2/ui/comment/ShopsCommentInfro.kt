/*
 * Wraps a single nullable shop entry of comment data.
 */
package com.lorlara.srxsc.v2.ui.comment

data class ShopsCommentInfro(
    val shop: ShopCommentEntity? = null
)
