package com.lorlara.srxsc.vm

import com.lorlara.srxsc.entity.MemoDelBean
import com.lorlara.srxsc.v2.http.getApiService

/**
 * 删除备忘录
 */
suspend fun memoDelBlock(bean: MemoDelBean) = getApiService().memoDel(bean)
