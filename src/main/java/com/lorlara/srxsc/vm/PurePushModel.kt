/*
 * Fetches product lists, a daily recommendation, the top tab categories and recently collected
 * items, each into its own LiveData field that callers observe. Every fetch method hands one
 * apiService call and its matching LiveData to the request extension, always with false as the
 * third argument. The methods share no state besides these fields.
 */
package com.lorlara.srxsc.vm

import androidx.lifecycle.MutableLiveData
import com.raltazo.mvvm.ext.request
import com.raltazo.mvvm.state.ResultState
import com.lorlara.srxsc.entity.GoodsCategoriesBean
import com.lorlara.srxsc.entity.GoodsCategoriesTabBean
import com.lorlara.srxsc.entity.HandpickBean
import com.lorlara.srxsc.entity.NewestOrderBean
import com.lorlara.srxsc.v2.http.apiService

class PurePushModel : BaseModel() {
    //分类商品
    var goodsCategoriesData: MutableLiveData<ResultState<MutableList<GoodsCategoriesBean>>> = MutableLiveData()
    //每日推荐
    var dailyRecommendData: MutableLiveData<ResultState<HandpickBean>> = MutableLiveData()
    //顶部tab分类
    var goodsCategoriesTabData: MutableLiveData<ResultState<MutableList<GoodsCategoriesTabBean>>> = MutableLiveData()
    //最近采集商品
    var collectGoodsData: MutableLiveData<ResultState<List<NewestOrderBean>>> = MutableLiveData()

    /**
     * 所有商品
     */
    fun goodsCategories(
        page: Int = 1,
        category_id: Int
    ) {
        // Only page and category_id vary from call to call; rows stays 10 and source_type stays 2,
        // and page is 1 when the caller omits it.
        val map = HashMap<String, Any>()
        map.apply {
            this["rows"] = 10
            this["source_type"] = 2
            this["category_id"] = category_id
            this["page"] = page
        }

        // category_id is passed both as its own argument and inside the map.
        request({ apiService.goodsCategories(category_id, map) }, goodsCategoriesData, false)
    }

    /**
     * 每日推荐
     */
    fun dailyRecommend() {
        request({ apiService.dailyRecommend() }, dailyRecommendData, false)
    }

    /**
     *  最近采集商品
     */
    fun collectGoods() {
        request({ apiService.getNewestOrder() }, collectGoodsData, false)
    }

    /**
     * 顶部分类tab
     */
    fun goodsCategoriesTab() {
        request({ apiService.goodsCategoriesTab() }, goodsCategoriesTabData, false)
    }
}
