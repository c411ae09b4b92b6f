/*
 * Builds the goods-search query from the type, key, sort field, direction and page, and publishes
 * the result state to a single LiveData. Every call, whatever its search type, writes to the same
 * LiveData.
 */
package com.lorlara.srxsc.v2.ui.search

import androidx.lifecycle.MutableLiveData
import com.raltazo.mvvm.ext.request
import com.raltazo.mvvm.state.ResultState
import com.lorlara.srxsc.v2.http.getApiService
import com.lorlara.srxsc.vm.BaseModel

class NewSearchViewModel:BaseModel() {
    var newSearchProductLiveData =
        MutableLiveData<ResultState<NewSearchBean<NewData>>>()
    fun getNewSearch(search_type: Int,
                     searchKey: String,
                     sort: String = "sales_sum",//sales_sum 销量 price 价格
                     asc: String = "asc",// desc , asc
                     page: Int = 1,
                     pageSize: Int = 10,
                     ishow: Boolean = false) {
        // The keys are the request's field names, and the values go out unchanged. With the
        // defaults, page 1 returns 10 items sorted by sales_sum ascending.
        val map = hashMapOf<String, Any>()
        map["search_type"] = search_type
        map["search"] = searchKey
        map["sort"] = sort
        map["sort_seq"] = asc
        map["page"] = page
        map["pageSize"] = pageSize
        // The third argument, ishow, is passed straight through to request along with the LiveData
        // that receives the result.
        request({
            getApiService().getGoodsSearch(
                map
            )
        }, newSearchProductLiveData, ishow)
    }
}
