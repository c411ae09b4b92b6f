/*
 * Forwards popup item clicks, with list and popup positions, to the activity's longItemClick.
 */
package com.lorlara.srxsc.v2.ui.chat

internal class LongItemClickListener(private val activity: GoToChatActivity) : OnPopupItemClickListener {
    override fun onItemClick(position: Int, positionPopup: Int) {
        activity.longItemClick(position, positionPopup)
    }
}
