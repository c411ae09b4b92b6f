/*
 * Status code and message that every typed reply inherits; either one may stay null.
 */
package com.lorlara.lib.http

/**
 * Envelope of every RxJava-era reply: {"code":..,"msg":..}; subclasses add a typed data.
 */
open class BaseResponse {

    var code: Int? = null

    var msg: String? = null
}
