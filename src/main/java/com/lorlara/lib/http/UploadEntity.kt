/*
 * Upload target URL with a single file path and a list of paths.
 */
package com.lorlara.lib.http

data class UploadEntity(
    var url: String = "",
    var filePath: String? = null,
    var filePathList: MutableList<String> = mutableListOf()
)
