/*
 * Exposes one ApiService, built by the shared NetworkApi against BASE_URL the first time it is
 * used.
 */
@file:JvmName("NetworkApiKt")

package com.lorlara.srxsc.v2.http

import com.lorlara.lib.config.BASE_URL
import com.lorlara.srxsc.v2.api.ApiService

val apiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, BASE_URL)
}
