/*
 * Runs product search, search history and a few product actions, exposing each request through its
 * own LiveData. search() either feeds a one-second debounce pipeline or searches at once. Each
 * successful search records its key in a LitePal history table capped near 30 rows and republishes
 * the history. The paged searchProductNew and searchProductNew2 share one page counter. Request
 * Disposables go into the inherited dispose collection, while the debounce subscription is held in
 * throttleSubscribe.
 */
package com.lorlara.srxsc.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.HostSearchList
import com.lorlara.srxsc.entity.product.ProductResponse
import com.lorlara.srxsc.entity.product.SearchHistory
import com.lorlara.srxsc.entity.product.ShopProductResponse
import com.lorlara.srxsc.manager.ProductManager
import com.lorlara.srxsc.v2.ui.search.NewData
import com.lorlara.srxsc.v2.ui.search.NewSearchResBean
import com.lorlara.srxsc.v2.ui.search.ShopSearchData

import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.litepal.LitePal

class SearchViewModel(application: Application) : BaseViewModel(application) {
    private val manager = ProductManager()
    val searchProductLiveData = MutableLiveData<HttpResponse<ShopProductResponse>>()
    val searchProductLiveData2 = MutableLiveData<HttpResponse<NewSearchResBean<NewData>>>() // 搜索商品
    val searchProductLiveData3 = MutableLiveData<HttpResponse<NewSearchResBean<ShopSearchData>>>() // 搜索商品
    val searchHotLiveData = MutableLiveData<HttpResponse<HostSearchList>>()
    val historyLiveData = MutableLiveData<MutableList<SearchHistory>?>()
    val productCollectResultLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    val addCartResultLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    val normalProductLiveData = MutableLiveData<HttpResponse<ProductResponse>>()

    private var searchKeyEmitter: Emitter<String>? = null

    private var throttleSubscribe: Disposable? = null

    /**
     * Next page to request for searchProductNew and searchProductNew2, which share it: it starts
     * at 1, rises by one after each successful response, and goes back to 1 only when a call
     * passes isRestart.
     */
    var page = 1
        private set
    private val limit = 20

    fun search(searchKey: String, throttle: Boolean) {
        // An empty key drops any pending debounced key, so a stale search cannot fire after the
        // field is cleared.
        if (searchKey.isEmpty()){
            cancelThrottleObservable()
            return
        }
        if (throttle) {
            if (searchKeyEmitter == null) {
                createThrottleObservable()
            }
            searchKeyEmitter?.onNext(searchKey)
        } else {
            // An immediate search first discards the pipeline so a queued key cannot fire a second
            // search afterwards, then builds a fresh pipeline for later throttled keys.
            cancelThrottleObservable()
            createThrottleObservable()
            searchProduct(searchKey)
        }
    }

    /**
     * 新搜索商品接口
     */
    fun searchNewProduct(searchKey: String,sort:String? = null,asc:String? = null) {
        searchProduct(searchKey,sort,asc)
    }

    fun getSearchHistory() {
        // Reads the whole history on a computation thread, ordered by createTime ascending;
        // postValue is used because the result is delivered off the main thread.
        val disposable = Observable.just(0).subscribeOn(Schedulers.computation())
            .subscribe({
                historyLiveData.postValue(
                    LitePal.order("createTime").find<SearchHistory>(
                        SearchHistory::class.java
                    )
                )
            }, { it.printStackTrace() })
        dispose.add(disposable)
    }

    private fun addHistory(item: SearchHistory) {
        val disposable = Observable.just(0).subscribeOn(Schedulers.computation()).subscribe({
            // LitePal updates the row whose searchKey matches instead of inserting, so repeating a
            // key refreshes its createTime rather than adding a duplicate.
            item.saveOrUpdate("searchKey = ?", item.searchKey)
            // Keeps the table near 30 rows by deleting the single oldest row by createTime; one
            // call removes at most one row, so 31 rows become 30.
            if (LitePal.count(SearchHistory::class.java) > 30) {
                LitePal.order("createTime").findFirst<SearchHistory>(SearchHistory::class.java)
                    ?.delete()
            }
            historyLiveData.postValue(LitePal.order("createTime").find<SearchHistory>(SearchHistory::class.java))
        }, { it.printStackTrace() })
        dispose.add(disposable)
    }

    fun deleteAllHistory() {
        val disposable = Observable.just(0).subscribeOn(Schedulers.computation()).subscribe({
            LitePal.deleteAll(SearchHistory::class.java)
            historyLiveData.postValue(mutableListOf())
        }, { it.printStackTrace() })
        dispose.add(disposable)
    }

    /**
     * Sends the current page without advancing it, and on success stores the key in history before
     * handing the response to the base listener bound to searchProductLiveData.
     */
    private fun searchProduct(searchKey: String,sort:String? = null,asc:String? = null) {
        val o = object :ViewModelSubscribeListener<ShopProductResponse>(searchProductLiveData){
            override fun onSuccess(resp: ShopProductResponse) {
                val history = SearchHistory().apply {
                    this.searchKey = searchKey
                    createTime = System.currentTimeMillis()
                }
                addHistory(history)
                super.onSuccess(resp)
            }
        }
        val disposable = manager.searchProduct(0,page, limit,sort, asc,searchKey,o)
        dispose.add(disposable)
    }

    fun searchProductNew(search_type: Int, searchKey: String,sort:String? = null,asc:String? = null,isRestart: Boolean = false) {
        val o = object :ViewModelSubscribeListener<NewSearchResBean<NewData>>(searchProductLiveData2){
            override fun onSuccess(resp: NewSearchResBean<NewData>) {
                val history = SearchHistory().apply {
                    this.searchKey = searchKey
                    createTime = System.currentTimeMillis()
                }
                addHistory(history)
                // Empty means the main list is null or empty, and hasMore then checks the fallback
                // other list instead; with limit 20, 20 items give hasMore true and 7 give false.
                val isEmpty = resp.data.data.isNullOrEmpty() || resp.data.data.size == 0
                resp.isEmpty = isEmpty
                if (isEmpty){
                    resp.hasMore = resp.data.other.size >= limit
                    resp.loadMore = page > 1
                }else{
                    resp.hasMore = resp.data.data.size >= limit
                    resp.loadMore = page > 1
                }
                // Observers get the flags before page is advanced; loadMore was computed with the
                // old page, so the first page reports false and later pages report true.
                super.onSuccess(resp)
                page++
            }
        }
        if (isRestart){
            page = 1
        }
        val disposable = manager.searchProductNew(search_type, page, limit,sort, asc,searchKey,o)
        dispose.add(disposable)
    }

    fun searchProductNew2(search_type: Int, searchKey: String,sort:String? = null,asc:String? = null,isRestart: Boolean = false) {
        val o = object :ViewModelSubscribeListener<NewSearchResBean<ShopSearchData>>(searchProductLiveData3){
            override fun onSuccess(resp: NewSearchResBean<ShopSearchData>) {
                val history = SearchHistory().apply {
                    this.searchKey = searchKey
                    createTime = System.currentTimeMillis()
                }
                addHistory(history)
                val isEmpty = resp.data.data.isNullOrEmpty() || resp.data.data.size == 0
                resp.isEmpty = isEmpty
                if (isEmpty){
                    resp.hasMore = resp.data.other.size >= limit
                    resp.loadMore = page > 1
                }else{
                    resp.hasMore = resp.data.data.size >= limit
                    resp.loadMore = page > 1
                }
                super.onSuccess(resp)
                page++
            }
        }
        if (isRestart){
            page = 1
        }
        val disposable = manager.searchProductNew2(search_type, page, limit,sort, asc,searchKey,o)
        dispose.add(disposable)
    }

    fun collectProduct(id: Long) {
        val disposable = manager.collectProduct(
            id, ViewModelSubscribeListener(productCollectResultLiveData)
        )
        dispose.add(disposable)
    }

    fun addCart(goodsId: Long, specId: Long, goodsNumber: Int) {
        val disposable = manager.addCart(
            goodsId,
            specId,
            goodsNumber,
            ViewModelSubscribeListener(addCartResultLiveData)
        )
        dispose.add(disposable)
    }

    fun normalProduct(id: Long) {
        val disposable = manager.productDetail(id, ViewModelSubscribeListener(normalProductLiveData))
        dispose.add(disposable)
    }

    fun getHotSearch() {
        val o = object : ViewModelSubscribeListener<HostSearchList>(searchHotLiveData) {
            override fun onSuccess(resp: HostSearchList) {
                super.onSuccess(resp)
            }
        }
        val disposable = manager.getSearchHot(o)
        dispose.add(disposable)
    }

    private fun createThrottleObservable() {
        // Observable.create runs this lambda during subscribe, so searchKeyEmitter is set before
        // this method returns; debounce forwards a key only after one quiet second, so "a" then
        // "ab" typed together search only "ab".
        throttleSubscribe = Observable.create<String> {
            searchKeyEmitter = it
        }.debounce(1, TimeUnit.SECONDS)
            .subscribe({ searchProduct(it) }, { it.printStackTrace() })
    }

    /**
     * Disposing ends the debounce wait and drops any key not yet searched; nulling the emitter
     * makes the next throttled search() build a new pipeline.
     */
    private fun cancelThrottleObservable() {
        throttleSubscribe?.dispose()
        throttleSubscribe = null
        searchKeyEmitter = null
    }
}
