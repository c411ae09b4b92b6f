/*
 * Wraps an optional ProfileBeanBean payload on top of BaseResponse.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class ProfileBean(val data: ProfileBeanBean?=null) : BaseResponse()
