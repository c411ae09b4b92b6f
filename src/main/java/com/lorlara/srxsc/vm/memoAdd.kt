package com.lorlara.srxsc.vm

import com.lorlara.srxsc.v2.http.getApiService

/**
 * 添加备忘录
 */
suspend fun memoAddBlock(map: HashMap<String, Any>) = getApiService().memoAdd(map)
