/*
 * Stores request code 1000 on the activity, then starts MatisseUtils.selectPicture with that same
 * code.
 */
package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.srxsc.utils.MatisseUtils

internal class SelectPictureAction(private val chatActivity: GoToChatActivity):()->Unit{
    override fun invoke() {
        chatActivity.requestCode = 1000
        MatisseUtils.selectPicture(chatActivity, chatActivity.requestCode, 1)
    }
}
