/*
 * Callback contract with separate methods for confirming and for closing.
 */
package com.lorlara.srxsc.widget.dialog

interface SureLinstener {
    /**
     * 确定
     */
    fun onSure()
    /**
     * 取消
     */
    fun onClose()
}
