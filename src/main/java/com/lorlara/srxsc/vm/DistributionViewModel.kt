/*
 * Loads distribution data through MineManager and publishes each result to its own MutableLiveData
 * via ViewModelSubscribeListener, collecting every returned disposable into dispose. junior,
 * distributionOrder, mineJunior and incomeList are paged by the shared page counter and filtered
 * by the mutable type field. queryProfile pages by the same counter and filters by queryDate.
 * Callers set type or queryDate before a request and pass restart = true whenever the list or
 * filter changes, because page is not tied to any one list. On success each paged call sets
 * hasMore and loadMore, then advances page.
 */
package com.lorlara.srxsc.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.home.MineJuniorResponse
import com.lorlara.srxsc.entity.mine.DistributionIncomeResponse
import com.lorlara.srxsc.entity.mine.DistributionOrderResponse
import com.lorlara.srxsc.entity.mine.DistributionProfileResponse
import com.lorlara.srxsc.entity.mine.DistributionResponse
import com.lorlara.srxsc.entity.mine.JuniorResponse
import com.lorlara.srxsc.entity.mine.QueryProfileResponse
import com.lorlara.srxsc.manager.MineManager
import com.lorlara.srxsc.v2.ui.membernew.model.CardBuyRecordResponse

class DistributionViewModel(application: Application) : BaseViewModel(application) {

    private val manager = MineManager()

    val distributionLiveData = MutableLiveData<HttpResponse<DistributionResponse>>()
    val juniorLiveData = MutableLiveData<HttpResponse<JuniorResponse>>()
    val orderLiveData = MutableLiveData<HttpResponse<DistributionOrderResponse>>()
    val profileLiveData = MutableLiveData<HttpResponse<DistributionProfileResponse>>()
    val cardBuyRecordLiveData = MutableLiveData<HttpResponse<CardBuyRecordResponse>>()
    val profileDetailLiveData = MutableLiveData<HttpResponse<QueryProfileResponse>>()
    val mineJuniorLiveData = MutableLiveData<HttpResponse<MineJuniorResponse>>()
    val incomeListLiveData = MutableLiveData<HttpResponse<DistributionIncomeResponse>>()

    /**
     * Page size for all paged requests and the hasMore threshold: 20 returned rows means more may
     * exist.
     */
    private val limit = 20
    /**
     * Filter passed to junior, distributionOrder, mineJunior and incomeList; changing it does not
     * reset page.
     */
    var type = ""
    /**
     * One counter for all five paged calls, advanced only inside their onSuccess overrides.
     */
    var page = 1
        private set
    /**
     * Filter sent by queryProfile only.
     */
    var queryDate: String = ""

    fun distribution() {
        val disposable = manager.distribution(ViewModelSubscribeListener(distributionLiveData))
        dispose.add(disposable)
    }

    fun junior(restart: Boolean) {
        val listener = object : ViewModelSubscribeListener<JuniorResponse>(juniorLiveData) {
            override fun onSuccess(resp: JuniorResponse) {
                resp.hasMore = resp.data.size >= limit
                // Computed before page++, so page 1 yields loadMore false and page 3 yields true.
                resp.loadMore = page > 1

                super.onSuccess(resp)

                // Advances after observers are notified, so the next call without restart fetches
                // the following page.
                page++
            }
        }

        // Must come before the manager call, which reads page when building the request.
        if (restart) page = 1

        val disposable = manager.junior(type, page, limit, listener)
        dispose.add(disposable)
    }

    fun distributionOrder(restart: Boolean) {
        val listener = object : ViewModelSubscribeListener<DistributionOrderResponse>(orderLiveData) {
            override fun onSuccess(resp: DistributionOrderResponse) {
                resp.hasMore = resp.data.size >= limit
                resp.loadMore = page > 1
                super.onSuccess(resp)
                page++
            }
        }

        if (restart) page = 1

        // Reads the same type field as junior, so a value set for one list also filters the other.
        val disposable = manager.distributionOrder(type, page, limit, listener)
        dispose.add(disposable)
    }

    fun distributionProfile() {
        val disposable = manager.profile(ViewModelSubscribeListener(profileLiveData))
        dispose.add(disposable)
    }

    fun cardBuyRecord() {
        val disposable = manager.cardBuyRecord(ViewModelSubscribeListener(cardBuyRecordLiveData))
        dispose.add(disposable)
    }

    fun queryProfile(restart: Boolean) {
        val listener = object : ViewModelSubscribeListener<QueryProfileResponse>(profileDetailLiveData) {
            override fun onSuccess(resp: QueryProfileResponse) {
                // Here the flags live on resp.data, not on resp. If data is null no flags are set
                // and the response is published as received.
                resp.data?.let {
                    // Counts stat rows. A missing stat list counts as 0, so hasMore is false,
                    // while 20 rows make it true.
                    it.hasMore = (resp.data?.stat?.size ?: 0) >= limit
                }
                resp.data?.let {
                    it.loadMore = page > 1
                }
                super.onSuccess(resp)
                page++
            }
        }

        if (restart) page = 1

        val disposable = manager.queryProfileList(queryDate, page, limit, listener)
        dispose.add(disposable)
    }

    fun mineJunior(restart: Boolean) {
        val listener = object : ViewModelSubscribeListener<MineJuniorResponse>(mineJuniorLiveData) {
            override fun onSuccess(resp: MineJuniorResponse) {
                // Same paging as junior; setting loadMore before hasMore does not change either
                // result.
                resp.loadMore = page > 1
                resp.hasMore = resp.data.size >= limit
                super.onSuccess(resp)

                page++
            }
        }

        if (restart) page = 1

        val disposable = manager.mineJunior(type, page, limit, listener)
        dispose.add(disposable)
    }

    fun incomeList(restart: Boolean) {
        val listener = object : ViewModelSubscribeListener<DistributionIncomeResponse>(incomeListLiveData) {
            override fun onSuccess(resp: DistributionIncomeResponse) {
                resp.loadMore = page > 1
                // Uses the same 20-row threshold, with type as the filter.
                resp.hasMore = resp.data.size >= limit
                super.onSuccess(resp)
                page++
            }
        }

        if (restart) page = 1

        val disposable = manager.incomeList(type, page, limit, listener)
        dispose.add(disposable)
    }

}
