package com.lorlara.srxsc.vm

import com.lorlara.srxsc.v2.http.getApiService

/**
 * 年度排名规则
 */
suspend fun getYearRankingRuleBlock()=getApiService().getYearRankingRule()
