/*
 * Loads one shop's details, its recommended and filtered product pages, its categories and its
 * collect state from ProductManager, and publishes each result in its own LiveData. The public id
 * field picks the shop and must be set before any call. Once the shop loads, shop() goes on to
 * shopRecommend(true). shopRecommend and shopProduct share one page counter and post into the same
 * shopProductLiveData, so switching lists needs restart=true. Collect events from RxBus are
 * relayed into shopCollectionLiveData.
 */
package com.lorlara.srxsc.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.base.ShopCollectionEvent
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.product.ShopCategoryResponse
import com.lorlara.srxsc.entity.product.ShopProductResponse
import com.lorlara.srxsc.entity.product.ShopResponse
import com.lorlara.srxsc.manager.ProductManager
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.max

class ShopViewModel(application: Application):BaseViewModel(application) {
    /**
     * Shop id sent with every request; it stays 0 until the caller sets it.
     */
    var id = 0L
    private val manager = ProductManager()
    val shopResultLiveData = MutableLiveData<HttpResponse<ShopResponse>>()
    val shopProductLiveData = MutableLiveData<HttpResponse<ShopProductResponse>>()
    val shopCollectionResultLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    val shopCategoryLiveData = MutableLiveData<HttpResponse<ShopCategoryResponse>>()
    /**
     * lazy, so the LiveData is created on first access.
     */
    val shopCollectionLiveData:MutableLiveData<ShopCollectionEvent> by lazy { MutableLiveData<ShopCollectionEvent>() }
    private val limit = 10
    /**
     * Next page to request, starting at 1. Only this class changes it: it resets to 1 on restart
     * and advances after each successful load.
     */
    var page = 1
        private set

    fun shop(){
        val disposable = manager.shop(id,object :
            ViewModelSubscribeListener<ShopResponse>(shopResultLiveData){
            override fun onSuccess(resp: ShopResponse) {
                super.onSuccess(resp)
                // Recommendations load only after the shop request succeeds, and always from page
                // 1.
                shopRecommend(true)
            }
        })
        dispose.add(disposable)
    }

    /**
     * restart=true starts a fresh list at page 1. false requests the page after the last one
     * received.
     */
    fun shopRecommend(restart:Boolean){
        if (restart){
            page = 1
        }
        val disposable = manager.shopRecommend(id, page, limit, object : ViewModelSubscribeListener<ShopProductResponse>(shopProductLiveData){
            override fun onSuccess(resp: ShopProductResponse) {
                // A full page means more may follow. With limit 10, 10 items give true and 7 give
                // false. If the total is an exact multiple of 10, the last fetch returns an empty
                // page.
                resp.hasMore = resp.data.size>=limit
                // Read before page++, so page 1 counts as a fresh load and page 2 onward as
                // appended data.
                resp.loadMore = page>1
                super.onSuccess(resp)
                // Advanced only on success, so a failed request asks for the same page again.
                page++
            }
        })
        dispose.add(disposable)
    }

    fun shopCollection(){
        val disposable = manager.shopCollection(id, object :
            ViewModelSubscribeListener<BaseResponse>(shopCollectionResultLiveData){
            override fun onSuccess(resp: BaseResponse) {
                // Toggles the cached shop data in place instead of refetching. A null collected
                // counts as false, so it becomes true and a null count becomes 1. Uncollecting at
                // a count of 0 stays at 0. shopResultLiveData itself is not re-posted.
                shopResultLiveData.value?.response?.data?.run {
                    collected = !(collected ?: false)
                    collectCount = if (collected == true){
                        (collectCount ?: 0) + 1
                    }else{
                        max((collectCount ?: 0)-1,0)
                    }
                }
                // Runs after the toggle, so observers of the collect result read already updated
                // shop data.
                super.onSuccess(resp)
            }
        })
        dispose.add(disposable)
    }

    fun shopProduct(categoryId: Long, sort: String?, asc:Boolean?, searchKey: String?, restart: Boolean){
        if (restart){
            page = 1
        }
        // asc maps true to "asc", false to "desc" and null to null.
        val disposable = manager.shopProduct(id,categoryId,page,limit, sort,if (asc != null) {if (asc) "asc" else "desc"} else null, searchKey, object :
            ViewModelSubscribeListener<ShopProductResponse>(shopProductLiveData){
            override fun onSuccess(resp: ShopProductResponse) {
                resp.hasMore = resp.data.size>=limit
                resp.loadMore = page>1
                super.onSuccess(resp)
                page++
            }
        })
        dispose.add(disposable)
    }

    fun shopCategory(){
        val disposable = manager.shopCategory(id, ViewModelSubscribeListener(shopCategoryLiveData))
        dispose.add(disposable)
    }

    /**
     * Each call adds a new RxBus subscription for ShopCollectionEvent and returns the same lazy
     * LiveData. value is set with setValue, which LiveData allows only on the main thread.
     */
    fun observeShopCollection():MutableLiveData<ShopCollectionEvent>{
        val disposable = RxBus.toObservable(ShopCollectionEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                shopCollectionLiveData.value = it
            },{
                // An error is only printed, and it ends the stream, so no later events reach the
                // LiveData.
                it.printStackTrace()
            })
        dispose.add(disposable)
        return shopCollectionLiveData
    }

}
