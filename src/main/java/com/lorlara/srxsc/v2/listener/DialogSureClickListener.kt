/*
 * A callback with three index-based actions: ok, del, and setDefault with a Boolean flag.
 */
package com.lorlara.srxsc.v2.listener

interface DialogSureClickListener {

    fun ok(index: Int)

    fun del(index: Int)

    fun setDefault(index: Int, isChecked: Boolean)

}
