package com.lorlara.srxsc.v2.http

import com.lorlara.srxsc.v2.api.ApiService

/**
 * Function form of [apiService], as the view models call it.
 */
fun getApiService(): ApiService = apiService
