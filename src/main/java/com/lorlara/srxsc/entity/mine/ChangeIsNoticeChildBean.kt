/*
 * Carries one required integer is_notice and also extends BaseResponse itself.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class ChangeIsNoticeChildBean(val is_notice: Int) : BaseResponse()
