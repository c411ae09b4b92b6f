/*
 * Builds a fresh AudioRecorderUtils instance on every invocation, usable wherever a no-argument
 * function is expected.
 */
package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.srxsc.v2.ui.chat.im.AudioRecorderUtils
import kotlin.jvm.functions.Function0

object AudioRecorderUtilsFactory : Function0<AudioRecorderUtils> {
    override fun invoke(): AudioRecorderUtils {
        return AudioRecorderUtils()
    }
}
