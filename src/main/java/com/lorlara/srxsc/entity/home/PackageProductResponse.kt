/*
 * Paged list of PackageProductListEntity items; the paging flags sit outside data-class equality.
 */
package com.lorlara.srxsc.entity.home

import com.lorlara.lib.http.BaseResponse

data class PackageProductResponse(val data: MutableList<PackageProductListEntity> = mutableListOf()) : BaseResponse() {
     var loadMore:Boolean = false
     var hasMore:Boolean = true
}
