/*
 * A submission response that carries a nullable data string alongside BaseResponse's fields.
 */
package com.lorlara.srxsc.v2.ui.comment

import com.lorlara.lib.http.BaseResponse

data class SubmitBean(val data: String? = null): BaseResponse()
