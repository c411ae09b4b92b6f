/*
 * A no-argument callback that forwards straight to the activity's takePicture.
 */
package com.lorlara.srxsc.v2.ui.chat

internal class TakePictureAction(private val chatActivity: GoToChatActivity):()->Unit{
    override fun invoke() {
        chatActivity.takePicture()
    }
}
