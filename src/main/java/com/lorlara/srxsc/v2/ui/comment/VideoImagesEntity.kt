/*
 * Wraps a url as a multi-type list item; itemType starts as TYPE_IMAGES (1) whatever typeUrl is
 * passed.
 */
package com.lorlara.srxsc.v2.ui.comment

import com.chad.library.adapter.base.entity.MultiItemEntity

data class VideoImagesEntity(var url: String? = null, var typeUrl: Int = 1): MultiItemEntity {

    override var itemType: Int = TYPE_IMAGES

    companion object {
        val TYPE_VIDEOS = 0
        val TYPE_IMAGES = 1
    }
}
