/*
 * Holds one banner entry: a type code, compared against the companion constants, with an optional
 * video or image URL.
 */
package com.lorlara.srxsc.entity.product

/**
 * <p>
 *  <p><b>Description</b> 商品页Banner
 * </p>
 */
data class BannerUIEntity(val type: Int, val videoUrl: String? = null, val imageUrl: String? = null) {
    companion object {
        val VIDEO = 0
        val IMAGE = 1
        val PULL = 2
    }

    /**
     * Declared in the body, not the constructor, so equals, hashCode, toString and copy ignore it;
     * it starts true.
     */
    var userStop: Boolean = true
}
