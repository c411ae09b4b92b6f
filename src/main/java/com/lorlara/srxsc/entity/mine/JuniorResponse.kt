/*
 * BaseResponse of junior members; its two paging flags sit outside equals, hashCode and copy.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class JuniorResponse(
    val data: MutableList<JuniorEntity> = mutableListOf()
) : BaseResponse(){
    var loadMore = false
    var hasMore = true
}
