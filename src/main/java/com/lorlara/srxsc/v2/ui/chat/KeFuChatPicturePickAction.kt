/*
 * Opens the picture picker from the chat activity, first storing 1000 as its requestCode so that
 * same value is passed in.
 */
package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.srxsc.utils.MatisseUtils

class KeFuChatPicturePickAction(private val activity: KeFuChatActivity) : () -> Unit {
    override fun invoke() {
        activity.requestCode = 1000
        MatisseUtils.selectPicture(
            activity,
            activity.requestCode,
            1
        )
    }
}
