/*
 * Home screen view model that starts server requests and publishes each result to its own
 * LiveData. Each public method asks HomeManager, or OrderManager for sharing, to start a request.
 * It passes a ViewModelSubscribeListener bound to one LiveData and adds the returned disposable to
 * the inherited dispose collection. home and homeNew chain into the first page of recommended
 * products once the home data arrives. The paged methods all read and advance the single page
 * counter with a page size of limit, and any restart sets that shared counter back to 1.
 */
package com.lorlara.srxsc.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.home.CategoryByIdResponse
import com.lorlara.srxsc.entity.home.HomeAdvertiseNewResponse
import com.lorlara.srxsc.entity.home.HomeAdvertiseResponse
import com.lorlara.srxsc.entity.home.HomeRecommendResponse
import com.lorlara.srxsc.entity.home.HomeResponse
import com.lorlara.srxsc.entity.home.NovActivityCateRespone
import com.lorlara.srxsc.entity.home.NovActivityRespone
import com.lorlara.srxsc.entity.home.SystemConfigResponse
import com.lorlara.srxsc.entity.home.VersionResponse
import com.lorlara.srxsc.entity.mine.ApplyStatusBean
import com.lorlara.srxsc.entity.mine.ChangeIsNoticeBean
import com.lorlara.srxsc.entity.mine.UserCodeResponse
import com.lorlara.srxsc.manager.HomeManager
import com.lorlara.srxsc.manager.OrderManager
import com.lorlara.srxsc.utils.AppUtils
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.v2.ui.homenew.NewWelfareBannerResponse
import com.lorlara.srxsc.v2.ui.homenew.NewWelfareListResponse

class HomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * HomeManager serves every request except shareInfo; orderManager is created lazily, on the
     * first shareInfo call.
     */
    private val manager = HomeManager()
    private val orderManager by lazy { OrderManager() }

    /**
     * Both home and homeNew post to this LiveData, so observers cannot tell which of the two
     * produced a response.
     */
    val homeDataLiveData = MutableLiveData<HttpResponse<HomeResponse>>()
    val applyStatusBeanLiveData = MutableLiveData<HttpResponse<ApplyStatusBean>>()
    val changeIsNoticeBeanLiveData = MutableLiveData<HttpResponse<ChangeIsNoticeBean>>()
    /**
     * Fed by both getHomeRecommendProduct and getHomeRecommendProductNew.
     */
    val recommendProductLiveData = MutableLiveData<HttpResponse<HomeRecommendResponse>>()
    val newWelfareListLiveData = MutableLiveData<HttpResponse<NewWelfareListResponse>>()
    val newWelfareBannerLiveData = MutableLiveData<HttpResponse<NewWelfareBannerResponse>>()
    val getNoReadMsgLiveData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val categoryByIdLiveData = MutableLiveData<HttpResponse<CategoryByIdResponse>>()
    val systemConfigLiveData = MutableLiveData<HttpResponse<SystemConfigResponse>>()
    val updateLiveData = MutableLiveData<HttpResponse<VersionResponse>>()
    val homeAdvertiseLiveData = MutableLiveData<HttpResponse<HomeAdvertiseResponse>>()
    val homeAdvertiseNewLiveData = MutableLiveData<HttpResponse<HomeAdvertiseNewResponse>>()
    val userClosePopNewLiveData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val shareLiveData: MutableLiveData<HttpResponse<UserCodeResponse>> by lazy { MutableLiveData() }
    val novPageData = MutableLiveData<HttpResponse<NovActivityRespone>>()
    val novGoodsListData = MutableLiveData<HttpResponse<NovActivityCateRespone>>()

    /**
     * Page size sent with each paged request, and the threshold for deciding whether more pages
     * exist.
     */
    private val limit = 10
    /**
     * Next page to request, starting at 1, shared by every paged method and changed only inside
     * this class.
     */
    var page = 1
        private set

    /**
     * After the home data is posted, the recommended list is reloaded from page 1 so it matches
     * the freshly loaded home screen.
     */
    fun home() {
        val disposable = manager.homeData(object :
            ViewModelSubscribeListener<HomeResponse>(homeDataLiveData) {
            override fun onSuccess(resp: HomeResponse) {
                super.onSuccess(resp)
                getHomeRecommendProduct(true)
            }
        })
        // The request is tracked in BaseViewModel's dispose collection rather than dropped.
        dispose.add(disposable)
    }

    /**
     * Same chain as home, but through the newer endpoints on both steps.
     */
    fun homeNew() {
        val disposable = manager.homeDataNew(object :
            ViewModelSubscribeListener<HomeResponse>(homeDataLiveData) {
            override fun onSuccess(resp: HomeResponse) {
                super.onSuccess(resp)
                getHomeRecommendProductNew(true)
            }
        })
        dispose.add(disposable)
    }

    /**
     * 申请状态
     */
    fun applyStatus() {
        val disposable = manager.applyStatus(ViewModelSubscribeListener(applyStatusBeanLiveData))
        dispose.add(disposable)
    }

    /**
     * 改变消息通知状态
     */
    fun changeIsNotice() {
        val disposable =
            manager.changeIsNotice(ViewModelSubscribeListener(changeIsNoticeBeanLiveData))
        dispose.add(disposable)
    }

    /**
     * A restart sets page to 1 and sends 1; otherwise the current page is sent. page only advances
     * in onSuccess, so a failed request leaves it unchanged and the next call asks for the same
     * page again.
     */
    fun getHomeRecommendProduct(restart: Boolean) {
        val disposable = manager.getHomeRecommendProduct(
            if (restart) 1.also { page = 1 } else page,
            limit,
            object : ViewModelSubscribeListener<HomeRecommendResponse>(recommendProductLiveData) {
                override fun onSuccess(resp: HomeRecommendResponse) {
                    // Flags are set before super.onSuccess so the response handed on already
                    // carries them. A full page (10 items) means more may follow, while 7 items
                    // means the end. loadMore reads page before the increment: after a restart,
                    // page is 1, so loadMore is false and page becomes 2; the next call requests 2
                    // with loadMore true.
                    resp.hasMore = resp.data.size >= limit
                    resp.loadMore = page > 1
                    super.onSuccess(resp)
                    page++
                }
            })
        dispose.add(disposable)
    }

    /**
     * Paging works as in getHomeRecommendProduct, with the optional category and search values
     * passed through as given.
     */
    fun getHomeRecommendProductNew(restart: Boolean, category_id: String? = null, search_work: String? = null) {
        val disposable = manager.getHomeRecommendProductNew(category_id, search_work,
            if (restart) 1.also { page = 1 } else page,
            limit,
            object : ViewModelSubscribeListener<HomeRecommendResponse>(recommendProductLiveData) {
                override fun onSuccess(resp: HomeRecommendResponse) {
                    resp.hasMore = resp.data.size >= limit
                    resp.loadMore = page > 1
                    super.onSuccess(resp)
                    page++
                }
            })
        dispose.add(disposable)
    }

    /**
     * Welfare list paging follows the same hasMore, loadMore and page++ steps, but it shares the
     * page counter with the recommended-product lists.
     */
    fun newWelfareListNew(restart: Boolean, search_word: String? = null) {
        val disposable = manager.newWelfareListNew(search_word,
            if (restart) 1.also { page = 1 } else page,
            limit, object :
                ViewModelSubscribeListener<NewWelfareListResponse>(newWelfareListLiveData) {
                override fun onSuccess(resp: NewWelfareListResponse) {
                    resp.hasMore = resp.data.size >= limit
                    resp.loadMore = page > 1
                    super.onSuccess(resp)
                    page++
                }
            })
        dispose.add(disposable)
    }

    fun getCategoryById(category_id: String) {
        val disposable =
            manager.getCategoryById(category_id, ViewModelSubscribeListener(categoryByIdLiveData))
        dispose.add(disposable)
    }

    fun getNoReadMsg() {
        val disposable =
            manager.getNoReadMsg(ViewModelSubscribeListener(getNoReadMsgLiveData))
        dispose.add(disposable)
    }

    fun newWelfareBannerNew() {
        val disposable =
            manager.newWelfareBannerNew(ViewModelSubscribeListener(newWelfareBannerLiveData))
        dispose.add(disposable)
    }

    fun systemConfig() {
        val disposable =
            manager.systemConfig(ViewModelSubscribeListener(systemConfigLiveData))
        dispose.add(disposable)
    }

    /**
     * A response only reaches updateLiveData through super.onSuccess when the server's
     * version_code is greater than the installed app's version code.
     */
    fun getVersion() {
        val disposable = manager.getVersion(
            object : ViewModelSubscribeListener<VersionResponse>(updateLiveData) {
                override fun onSuccess(resp: VersionResponse) {
                    // A missing data or version_code is treated as 0. For example, server 12
                    // against installed 11 is posted, while 11 against 11 is not.
                    if ((resp.data?.version_code ?: 0) > AppUtils.getAppVersionCode(BaseApplication.INSTANCE)) {
                        super.onSuccess(resp)
                    }
                }
            })
        dispose.add(disposable)
    }

    fun homeAdvertise() {
        val disposable =
            manager.homeAdvertise(ViewModelSubscribeListener(homeAdvertiseLiveData))
        dispose.add(disposable)
    }

    fun homeAdvertiseNew() {
        val disposable =
            manager.homeAdvertiseNew(ViewModelSubscribeListener(homeAdvertiseNewLiveData))
        dispose.add(disposable)
    }

    fun userClosePopNew() {
        val disposable =
            manager.userClosePopNew(ViewModelSubscribeListener(userClosePopNewLiveData))
        dispose.add(disposable)
    }

    fun shareInfo() {
        // This is the first access to orderManager, so the first call creates it.
        val disposable = orderManager.shareInfo(ViewModelSubscribeListener(shareLiveData))
        dispose.add(disposable)
    }

    /**
     * c_id is forwarded unchanged and defaults to null.
     */
    fun getNovData(c_id:Int?=null){
        val disposable =
            manager.getNovData(c_id,object : ViewModelSubscribeListener<NovActivityRespone>(novPageData) {
                override fun onSuccess(resp: NovActivityRespone) {
                    super.onSuccess(resp)
                }
            })
        dispose.add(disposable)
    }

    /**
     * Uses the same paging as the other lists and posts to novGoodsListData. Here the page and
     * limit arguments sit between category_id and search_word in the manager call.
     */
    fun getNovGoodsList(restart: Boolean,c_id:Int?=null, category_id: Int? = null, search_word: String? = null) {
        val disposable = manager.getNovGoodsList(c_id,category_id,
            if (restart) 1.also { page = 1 } else page,
            limit, search_word, object :
                ViewModelSubscribeListener<NovActivityCateRespone>(novGoodsListData) {
                override fun onSuccess(resp: NovActivityCateRespone) {
                    // hasMore is true only when a full page of limit items came back, and loadMore
                    // is true for any page after the first.
                    resp.hasMore = resp.data.size >= limit
                    resp.loadMore = page > 1
                    super.onSuccess(resp)
                    page++
                }
            })
        dispose.add(disposable)
    }
}
