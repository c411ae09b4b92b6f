/*
 * Response type whose data payload is kept as a raw nullable string.
 */
package com.lorlara.lib.http

open class MyBaseResponse : BaseResponse() {

    var data: String? = null

}
