/*
 * Connects the red-packet and customer-invite screens to MineManager. Each request method passes
 * the manager a ViewModelSubscribeListener bound to its own LiveData and adds the returned
 * Disposable to the inherited dispose container. The send and receive record lists share one page
 * counter, which only a successful load advances and a restart resets to 1. Payment results come
 * from RxBus rather than a request, and sharing first loads an icon bitmap off the main thread.
 */
package com.lorlara.srxsc.vm

import android.app.Application
import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.order.OrderPayResponse
import com.lorlara.srxsc.manager.MineManager
import com.lorlara.srxsc.utils.PayResult
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.v2.ui.redpacket.CreatePackPageResponse
import com.lorlara.srxsc.v2.ui.redpacket.InviteCustomersResponse
import com.lorlara.srxsc.v2.ui.redpacket.ReadyRedpackResponse
import com.lorlara.srxsc.v2.ui.redpacket.RedpackInfoResponse
import com.lorlara.srxsc.v2.ui.redpacket.RedpackReceiveRecordResponse
import com.lorlara.srxsc.v2.ui.redpacket.RedpackSendRecordResponse
import com.lorlara.srxsc.v2.ui.redpacket.ShareRedpackResponseBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class InviteCustomersViewModel(application: Application) : BaseViewModel(application) {

    private val manager: MineManager = MineManager()

    val inviteUsersLiveData: MutableLiveData<HttpResponse<InviteCustomersResponse>> = MutableLiveData()

    fun inviteUsers() {
        dispose.add(manager.inviteUsers(ViewModelSubscribeListener<InviteCustomersResponse>(inviteUsersLiveData)))
    }

    val invitePackPageLiveData: MutableLiveData<HttpResponse<CreatePackPageResponse>> = MutableLiveData()
    fun invitePackPage() {
        dispose.add(manager.createPackPage(ViewModelSubscribeListener<CreatePackPageResponse>(invitePackPageLiveData)))
    }

    val readyRedpackLiveData: MutableLiveData<HttpResponse<ReadyRedpackResponse>> = MutableLiveData()
    fun readyRedpack() {
        dispose.add(manager.readyRedpack(ViewModelSubscribeListener<ReadyRedpackResponse>(readyRedpackLiveData)))
    }

    val redpackInfoLiveData: MutableLiveData<HttpResponse<RedpackInfoResponse>> = MutableLiveData()
    fun redpackInfo(redpack_id: String) {
        dispose.add(manager.redpackInfo(redpack_id, ViewModelSubscribeListener<RedpackInfoResponse>(redpackInfoLiveData)))
    }

    val checkTitleLiveData: MutableLiveData<HttpResponse<ResponDataBean>> = MutableLiveData()
    /**
     * A null title is passed to the manager unchanged; the default lets callers omit it.
     */
    fun checkTitle(checkTitle: String? = null) {
        dispose.add(manager.checkTitle(checkTitle, ViewModelSubscribeListener<ResponDataBean>(checkTitleLiveData)))
    }

    val createPackLiveData: MutableLiveData<HttpResponse<OrderPayResponse>> = MutableLiveData()
    fun createPack(
            red_pack_price: String,
            red_pack_num: String,
            red_pack_title: String,
            red_pack_type: String,
            pay_type: String,
            red_pack_cover: String,
            wechat_type: String,
            openid: String? = null
    ) {
        dispose.add(manager.createPack(
                red_pack_price, red_pack_num, red_pack_title, red_pack_type,
                pay_type, red_pack_cover, wechat_type, openid,
                ViewModelSubscribeListener<OrderPayResponse>(createPackLiveData)
        ))
    }

    val redpackSendRecordLiveData: MutableLiveData<HttpResponse<RedpackSendRecordResponse>> = MutableLiveData()
    /**
     * Both record methods read and advance this one counter, so calling one list without restart
     * asks for whatever page the other list reached.
     */
    var page = 1
        private set
    private val page_size = 20
    fun redpackSendRecord(restart: Boolean, search_time: String, search_type: String) {
        val listener = object : ViewModelSubscribeListener<RedpackSendRecordResponse>(redpackSendRecordLiveData) {
            override fun onSuccess(resp: RedpackSendRecordResponse) {
                // A full page means more may follow: 20 items gives true, 19 gives false.
                resp.hasMore = resp.data.size >= page_size
                // Read before the increment below, so the first load after a restart (page 1)
                // reports false and later loads report true.
                resp.loadMore = page > 1
                // The increment comes after super.onSuccess so the flags match the page just
                // delivered; a failed load never reaches it, so a retry requests the same page
                // again.
                super.onSuccess(resp)
                // 每次成功加载可以将页数+1
                page++
            }
        }
        // The reset happens before the manager call because that call takes the current page
        // value.
        if (restart) {
            page = 1
        }
        dispose.add(manager.redpackSendRecord(search_time, search_type, page, page_size, listener))
    }

    val redpackReceiveRecordLiveData: MutableLiveData<HttpResponse<RedpackReceiveRecordResponse>> = MutableLiveData()
    fun redpackReceiveRecord(restart: Boolean, search_time: String, search_type: String) {
        val listener = object : ViewModelSubscribeListener<RedpackReceiveRecordResponse>(redpackReceiveRecordLiveData) {
            override fun onSuccess(resp: RedpackReceiveRecordResponse) {
                // Same paging rules as the send list, using the same shared counter and page size.
                resp.hasMore = resp.data.size >= page_size
                resp.loadMore = page > 1
                super.onSuccess(resp)
                // 每次成功加载可以将页数+1
                page++
            }
        }
        if (restart) {
            page = 1
        }
        dispose.add(manager.redpackReceiveRecord(search_time, search_type, page, page_size, listener))
    }

    private val payResultLiveData: MutableLiveData<PayResult> = MutableLiveData()

    /**
     * Each call adds another RxBus subscription, and every one of them writes to the same
     * LiveData, which is returned.
     */
    fun payResult(): MutableLiveData<PayResult> {
        dispose.add(RxBus.toObservable(PayResult::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> payResultLiveData.value = result }, { e ->
                    e.printStackTrace()
                    // A stream error becomes a failed PayResult carrying the error message, or an
                    // empty string when there is none.
                    payResultLiveData.value = PayResult(false, e.message ?: "")
                }))
        return payResultLiveData
    }

    val shareAppletsPagesLiveData: MutableLiveData<ShareRedpackResponseBean> = MutableLiveData()
    fun shareAppletsPages(context: Context, title: String, icon: String, url: String) {
        // Glide's get() blocks until the image is ready, so the work runs on Schedulers.io.
        dispose.add(Observable.create<Bitmap> {
            // The icon is requested at 150 by 150 pixels.
            it.onNext(Glide.with(context).asBitmap().load(icon).into(150, 150).get())
            it.onComplete()
        }.subscribeOn(Schedulers.io())
                .subscribe({
                    // postValue is used because this runs on the IO thread. A load failure is only
                    // printed, so observers get no value in that case.
                    shareAppletsPagesLiveData.postValue(ShareRedpackResponseBean(title, url, it))
                }, { it.printStackTrace() }))
    }

}
