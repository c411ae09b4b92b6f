/*
 * Multi-item adapter entity holding a local picture path, an uploadUrl and an itemType flag.
 */
package com.lorlara.srxsc.entity.order

import com.chad.library.adapter.base.entity.MultiItemEntity

class FindPictureEntity(var pictureFilePath: String? = null) : MultiItemEntity {

    var uploadUrl: String? = null

    /**
     * Starts as TYPE_ADD even when pictureFilePath is given, because it is not derived from the
     * path.
     */
    override var itemType: Int = TYPE_ADD

    companion object {
        val TYPE_ADD = 0
        val TYPE_PIC = 1
    }
}
