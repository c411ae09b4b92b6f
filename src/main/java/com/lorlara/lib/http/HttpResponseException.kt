/*
 * Exception that carries a numeric code beside its message, plus fixed codes for local network and
 * parse failures.
 */
package com.lorlara.lib.http

class HttpResponseException(val code: Int, message: String?) : Exception(message) {

    enum class ERROR(val code: Int) {
        CONNECT(0x000000ff),
        SSL(0x0000ff00),
        HOST(0x0000ffff),
        TIMEOUT(0x00ff0000),
        UNKNOWN(0x00ff00ff),
        PARSE(0x00ffff00),
    }

}
