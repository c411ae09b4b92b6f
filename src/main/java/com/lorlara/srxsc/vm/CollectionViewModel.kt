/*
 * Loads paged lists of collected items and collected shops from MineManager, posts cancellation
 * results, and relays CollectStatusChangeEvent messages from RxBus into LiveData. Both list
 * loaders read and advance the same page counter. Switching lists without restart therefore
 * continues from the page the other list reached. Every request's subscription is added to
 * dispose.
 */
package com.lorlara.srxsc.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.mine.CollectionListResponse
import com.lorlara.srxsc.entity.mine.CollectionShopListResponse
import com.lorlara.srxsc.manager.MineManager
import com.lorlara.srxsc.ui.mine.CollectStatusChangeEvent

import io.reactivex.android.schedulers.AndroidSchedulers

class CollectionViewModel(application: Application):BaseViewModel(application) {

    private val mineManager = MineManager()
    private val checkStatusChangeLiveData = MutableLiveData<CollectStatusChangeEvent>()

    val collectionLiveData = MutableLiveData<HttpResponse<CollectionListResponse>>()

    val collectionShopLiveData = MutableLiveData<HttpResponse<CollectionShopListResponse>>()

    val cancelCollectionLiveData = MutableLiveData<HttpResponse<BaseResponse>>()

    val cancelCollectionShopLiveData = MutableLiveData<HttpResponse<BaseResponse>>()

    val editMode = MutableLiveData<Boolean>()

    /**
     * Page size sent with each list request, and also the threshold that decides hasMore.
     */
    private val numb = 20

    /**
     * Next page to request. Only the two list loaders change it: they reset it to 1 on restart and
     * increment it after each successful response.
     */
    var page = 1
        private set

    var type = ""

    fun collectionList(restart:Boolean = false) {
        if (restart) page = 1
        // A full page means more may follow. With numb 20, a reply of 20 items sets hasMore true
        // and a reply of 7 sets it false. On page 1 loadMore is false, and page then moves from 1
        // to 2.
        dispose.add(mineManager.collectionList(page, numb, object : ViewModelSubscribeListener<CollectionListResponse>(collectionLiveData){
            override fun onSuccess(resp: CollectionListResponse) {
                resp.hasMore = resp.data.size >= numb
                resp.loadMore = page > 1
                // Observers are notified before page++, so during delivery page still holds the
                // number that was just loaded.
                super.onSuccess(resp)
                page++
            }
        }))
    }

    fun cancelCollectionList(collectionIds:String) {
        dispose.add(mineManager.cancelCollectionList(collectionIds, ViewModelSubscribeListener(cancelCollectionLiveData)))
    }

    fun collectionShopList(restart: Boolean = false) {
        if (restart) page = 1
        dispose.add(mineManager.collectionShopList(page, numb, object : ViewModelSubscribeListener<CollectionShopListResponse>(collectionShopLiveData){
            override fun onSuccess(resp: CollectionShopListResponse) {
                resp.hasMore = resp.data.size >= numb
                resp.loadMore = page > 1
                super.onSuccess(resp)
                page++
            }
        }))
    }

    fun cancelCollectionShopList(collectionIds:String) {
        dispose.add(mineManager.cancelCollectionShopList(collectionIds, ViewModelSubscribeListener(cancelCollectionShopLiveData)))
    }

    /**
     * Each call adds another RxBus subscription feeding the same LiveData. Events are observed on
     * the main thread because LiveData.value may only be set there.
     */
    fun checkStatusChangeSubscribe(): MutableLiveData<CollectStatusChangeEvent> {
        dispose.add(RxBus.toObservable(CollectStatusChangeEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                checkStatusChangeLiveData.value = it
            },{ it.printStackTrace() })
        )
        return checkStatusChangeLiveData
    }

}
