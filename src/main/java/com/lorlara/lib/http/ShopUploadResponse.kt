/*
 * Reply to a shop upload whose data is a single string.
 */
package com.lorlara.lib.http

class ShopUploadResponse : BaseResponse() {

    var data: String? = null

}
