package com.lorlara.srxsc.vm

import com.lorlara.srxsc.v2.http.getApiService

/**
 * 回款
 */
suspend fun getPaymentOfTheLoanBlock() = getApiService().getPaymentOfTheLoan()
