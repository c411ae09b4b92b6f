/*
 * Delegates to the chat activity's takePicture whenever this no-argument action runs.
 */
package com.lorlara.srxsc.v2.ui.chat

class KeFuChatTakePictureAction(private val activity: KeFuChatActivity): () -> Unit{
    override fun invoke() {
        activity.takePicture()
    }
}
