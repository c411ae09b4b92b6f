/*
 * Fetches product comments, the order comment center list, comment hiding and comment rules from
 * ProductManager into LiveData. commentList and productComments share one page counter, while
 * orderCommentCenterList pages with its own mPage. Paging callbacks derive hasMore from whether a
 * full page of limit items came back, and loadMore from whether the page was past the first.
 */
package com.lorlara.srxsc.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.product.CommentResponse
import com.lorlara.srxsc.entity.product.ProductCommentResponse
import com.lorlara.srxsc.manager.ProductManager
import com.lorlara.srxsc.v2.ui.comment.CommentCenterResponse
import com.lorlara.srxsc.v2.ui.comment.SubmitBean

import java.util.HashMap

class CommentViewModel(application: Application) : BaseViewModel(application) {

    private val manager = ProductManager()

    val commentLiveData = MutableLiveData<HttpResponse<CommentResponse>>()

    val productCommentsLiveDataNew = MutableLiveData<HttpResponse<ProductCommentResponse>>()

    val orderCommentCenterListLiveData = MutableLiveData<HttpResponse<CommentCenterResponse>>()

    val orderCommentHideLiveData = MutableLiveData<HttpResponse<BaseResponse>>()

    val orderCommentRuleLiveData = MutableLiveData<HttpResponse<SubmitBean>>()

    /**
     * Passed unchanged as the filter argument of commentList's request.
     */
    var type = ""
    private val limit = 20
    var page = 1
        private set
    /**
     * Page counter used only by orderCommentCenterList, independent of page.
     */
    var mPage = 1
        private set
    /**
     * Goods id read by both product comment loaders; it must be set before they are called.
     */
    var productId = 0L
    var sort: String? = null

    fun commentList(restart:Boolean) {
        if (restart) page = 1
        // With restart true, page becomes 1. A reply of 20 items (limit) sets hasMore true, and
        // page advances to 2 after observers are notified.
        manager.commentList(productId, type, sort, page, limit, object : ViewModelSubscribeListener<CommentResponse>(commentLiveData){
            override fun onSuccess(resp: CommentResponse) {
                resp.hasMore = resp.data.size >= limit
                resp.loadMore = page > 1
                super.onSuccess(resp)
                page++
            }
        })
    }

    fun productComments(restart:Boolean, sortKey: String? = null, evaluate_type: String? = null) {
        if (restart) page = 1
        // sort_key and evaluate_type are added only when non-null, so an omitted filter is absent
        // from the map rather than sent as null.
        val param = HashMap<String,Any>()
        param["goods_id"] = productId
        param["page"] = page
        param["page_size"] = limit
        sortKey?.let { param["sort_key"] = it }
        evaluate_type?.let { param["evaluate_type"] = it }
        dispose.add(manager.productComments(param, object : ViewModelSubscribeListener<ProductCommentResponse>(productCommentsLiveDataNew){
            override fun onSuccess(resp: ProductCommentResponse) {
                // When the nested data list is null, hasMore and loadMore are left unset, yet page
                // is still incremented.
                resp.data?.data?.let {
                    resp.hasMore = it.size >= limit
                    resp.loadMore = page > 1
                }
                super.onSuccess(resp)
                page++
            }
        }))
    }

    /**
     * restart defaults to true, so a call without arguments reloads from mPage 1.
     */
    fun orderCommentCenterList(restart: Boolean = true, order_id: Int? = null, eva_type: String? = null) {
        if (restart) mPage = 1
        dispose.add(manager.orderCommentCenterList(order_id, eva_type, mPage, limit, object : ViewModelSubscribeListener<CommentCenterResponse>(orderCommentCenterListLiveData){
            override fun onSuccess(resp: CommentCenterResponse) {
                resp.data?.data?.let {
                    resp.hasMore = it.size >= limit
                    resp.loadMore = mPage > 1
                }
                super.onSuccess(resp)
                mPage++
            }
        }))
    }

    fun orderCommentHide(comment_id: Long) {
        dispose.add(manager.orderCommentHide(comment_id, ViewModelSubscribeListener(orderCommentHideLiveData)))
    }

    fun commentRule() {
        dispose.add(manager.commentRule(ViewModelSubscribeListener(orderCommentRuleLiveData)))
    }

}
