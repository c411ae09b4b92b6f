/*
 * Holds two Service values, service and system; neither is nullable nor has a default.
 */
package com.lorlara.srxsc.entity.mine

data class MessageInfoResponse(
    val service: Service,
    val system: Service
)
