/*
 * Declares two callbacks, onSure and onShow, for a caller to implement.
 */
package com.lorlara.srxsc.widget.dialog

interface MySureLinstener {
    fun onSure()
    fun onShow()
}
