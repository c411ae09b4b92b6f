/*
 * Each call builds a fresh Gson instance instead of sharing one.
 */
package com.lorlara.srxsc.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonUtil {

    /**
     * Lenient, null-keeping Gson for the chat frames.
     */
    fun buildGson(): Gson = GsonBuilder().serializeNulls().setLenient().create()
}
