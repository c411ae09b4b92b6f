package com.lorlara.srxsc.v2.ui.chat

/**
 * Reports per-position row taps, isTop changes and close taps to the host.
 */
interface OnItemClick {
    fun setItemClick(position: Int)
    fun setItemTop(isTop: Int, position: Int)
    fun setCloseClick(position: Int)
}
