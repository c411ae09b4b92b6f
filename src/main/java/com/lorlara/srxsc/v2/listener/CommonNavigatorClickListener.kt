/*
 * A single-method callback that reports an Int index through ok.
 */
package com.lorlara.srxsc.v2.listener

interface CommonNavigatorClickListener {

    fun ok(index: Int)

}
