/*
 * A callback that reports a single Int index through ok.
 */
package com.lorlara.srxsc.v2.listener

interface EditTagClickListener {

    fun ok(index: Int)

}
