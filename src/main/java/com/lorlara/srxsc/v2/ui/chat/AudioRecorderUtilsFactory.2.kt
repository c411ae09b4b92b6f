package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.srxsc.v2.ui.chat.im.AudioRecorderUtils

/** 延迟创建录音工具类的工厂，供 Activity 的 mAudioRecorderUtils 使用。 */
object AudioRecorderUtilsFactory : () -> AudioRecorderUtils {
    /**
     * Each call returns a new recorder instance.
     */
    override fun invoke(): AudioRecorderUtils = AudioRecorderUtils()
}
