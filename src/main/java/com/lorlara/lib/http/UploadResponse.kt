/*
 * Upload result whose data payload is a nullable string.
 */
package com.lorlara.lib.http

class UploadResponse : BaseResponse() {

    var data: String? = null

}
