/*
 * A response that says whether something is starred, false by default, alongside BaseResponse's
 * fields.
 */
package com.lorlara.srxsc.v2.ui.comment

import com.lorlara.lib.http.BaseResponse

data class StarBean(var isStar:Boolean=false):BaseResponse()
