/*
 * Wraps score records in a list that defaults to empty; hasMore starts true, loadMore false.
 */
package com.lorlara.srxsc.v2.ui.score.model

import com.lorlara.lib.http.BaseResponse

/**
 * @Description 积分记录
 */
data class NewScoreListResponse(
    val data: List<NewScoreListEntity> = arrayListOf(),
) : BaseResponse() {
    /**
     * Declared in the body, so equals, hashCode and copy ignore both flags.
     */
    var loadMore = false
    var hasMore: Boolean = true
}
