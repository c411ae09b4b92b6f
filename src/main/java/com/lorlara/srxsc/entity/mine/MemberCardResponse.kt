/*
 * BaseResponse whose member card data stays null unless supplied.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class MemberCardResponse(
    val data: MemberCardEntity? = null
) : BaseResponse()
