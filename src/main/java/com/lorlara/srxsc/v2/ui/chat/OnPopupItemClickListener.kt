package com.lorlara.srxsc.v2.ui.chat

/**
 * Reports a tapped popup entry as two indexes, position and positionPopup.
 */
interface OnPopupItemClickListener {
    fun onItemClick(position: Int, positionPopup: Int)
}
