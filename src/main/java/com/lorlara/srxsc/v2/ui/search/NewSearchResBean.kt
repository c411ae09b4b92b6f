/*
 * Holds a search response's data along with paging flags for more pages, loading more, and empty
 * results.
 */
package com.lorlara.srxsc.v2.ui.search

import com.lorlara.lib.http.BaseResponse

data class NewSearchResBean<T>(val data:NewSearchBean<T>):BaseResponse(){
    var hasMore = true
    var loadMore = false
    var isEmpty = false
}
