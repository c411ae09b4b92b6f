/*
 * Wraps sign-in records, empty by default; hasMore starts true, loadMore false.
 */
package com.lorlara.srxsc.v2.ui.score.model

import com.lorlara.lib.http.BaseResponse

data class SignInRecordRespon(
    val data: List<SignInRecordBean> = arrayListOf(),
) : BaseResponse(){
    var loadMore = false
    var hasMore: Boolean = true
}
