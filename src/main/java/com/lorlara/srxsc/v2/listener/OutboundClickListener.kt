/*
 * Declared as a fun interface, so a lambda can supply ok with both indices.
 */
package com.lorlara.srxsc.v2.listener

fun interface OutboundClickListener {

    fun ok(activityIndex: Int, orderIndex: Int)

}
