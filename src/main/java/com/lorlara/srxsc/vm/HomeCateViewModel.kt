/*
 * Loads a category by id and pages through its recommended products, publishing each response
 * through MutableLiveData. homeCate chains into cateRecommend(true) once the category arrives, so
 * the first recommendation page follows the category. cateRecommend writes to recommendLiveData,
 * while cateRecommend1 and getHomeRecommendProductNew both write to recommendLiveData1. All three
 * paging calls share one page counter, and each request's disposable is added to dispose.
 */
package com.lorlara.srxsc.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.home.HomeCateResponse
import com.lorlara.srxsc.entity.home.HomeRecommendResponse
import com.lorlara.srxsc.manager.HomeManager

class HomeCateViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Category id that homeCate sends to homeCategory.
     */
    var id : Long = 0
    private val manager = HomeManager()
    val cateLiveData = MutableLiveData<HttpResponse<HomeCateResponse>>()
    val recommendLiveData = MutableLiveData<HttpResponse<HomeRecommendResponse>>()
    val recommendLiveData1 = MutableLiveData<HttpResponse<HomeRecommendResponse>>()
    /**
     * Read only by cateRecommend; cateRecommend1 takes parameters with the same names that shadow
     * these properties.
     */
    var cateId = ""
    var search_word = ""
    private val limit = 20
    /**
     * Shared by every paging method: restart resets it to 1, and each successful response advances
     * it by one.
     */
    var page = 1
        private set

    fun homeCate() {
        val disposable = manager.homeCategory(id, object : ViewModelSubscribeListener<HomeCateResponse>(cateLiveData) {
            override fun onSuccess(resp: HomeCateResponse) {
                super.onSuccess(resp)
                // A fresh category restarts paging, so the first request asks for page 1.
                cateRecommend(true)
            }
        })
        dispose.add(disposable)
    }

    fun cateRecommend(restart: Boolean) {
        if (restart) {
            page = 1
        }
        val disposable = manager.cateRecommend(cateId, search_word,  page, limit, object : ViewModelSubscribeListener<HomeRecommendResponse>(recommendLiveData) {

            override fun onSuccess(resp: HomeRecommendResponse) {
                // A full page implies more may follow: 20 items gives true, 7 gives false.
                resp.hasMore = resp.data.size >= limit
                resp.loadMore = page > 1
                super.onSuccess(resp)
                // Incremented after super.onSuccess, so loadMore describes the page just loaded;
                // after page 1 succeeds, the next call sends page 2.
                page++
            }
        })
        dispose.add(disposable)
    }
    fun cateRecommend1(restart: Boolean, cateId: String? = null, search_word: String? = null) {
        if (restart) {
            page = 1
        }
        // Uses the parameters, not the cateId and search_word properties.
        val disposable = manager.cateRecommend(cateId, search_word,  page, limit, object : ViewModelSubscribeListener<HomeRecommendResponse>(recommendLiveData1) {

            override fun onSuccess(resp: HomeRecommendResponse) {
                resp.hasMore = resp.data.size >= limit
                resp.loadMore = page > 1
                super.onSuccess(resp)
                page++
            }
        })
        dispose.add(disposable)
    }

    fun getHomeRecommendProductNew(restart: Boolean, category_id: String? = null, search_work: String? = null) {
        if (restart) {
            page = 1
        }
        // Shares recommendLiveData1 and page with cateRecommend1.
        val disposable = manager.getHomeRecommendProductNew(category_id, search_work, page, limit, object : ViewModelSubscribeListener<HomeRecommendResponse>(recommendLiveData1) {
            override fun onSuccess(resp: HomeRecommendResponse) {
                resp.hasMore = resp.data.size >= limit
                resp.loadMore = page > 1
                super.onSuccess(resp)
                page++
            }
        })
        dispose.add(disposable)
    }
}
