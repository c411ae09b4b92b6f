/*
 * Multi-type list item holding an optional file path, with its type defaulting to data.
 */
package com.lorlara.srxsc.entity.order

import com.chad.library.adapter.base.entity.MultiItemEntity

data class UploadUIEntity(
    var filePath: String? = null
) : MultiItemEntity {

    /**
     * Mutable, so an item can be switched to TYPE_ADD after it is created.
     */
    override var itemType: Int = TYPE_DATA

    companion object {
        val TYPE_DATA = 0
        val TYPE_ADD = 1
    }
}
