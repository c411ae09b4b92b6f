package com.lorlara.srxsc.vm

import com.lorlara.srxsc.v2.http.getApiService

/**
 * 年度排名
 */
suspend fun getYearRankingBlock(year: String) = getApiService().getYearRanking(year)
