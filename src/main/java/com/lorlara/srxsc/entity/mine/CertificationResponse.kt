/*
 * Wraps a nullable CertificationEntity payload as a BaseResponse subclass.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class CertificationResponse(val data: CertificationEntity? = null) : BaseResponse()
