/*
 * Loads order review details, uploads the chosen photos and videos, and submits reviews, follow-up
 * reviews and complaints through one OrderManager. Each network result is published into its own
 * MutableLiveData for the UI to observe. The submit methods read the detail already held in a
 * LiveData, so the matching detail load must succeed first or nothing is sent. Uploads are chained
 * through listener callbacks: each success writes the returned URL into the entity and then starts
 * the next step, ending with the submit request.
 */
package com.lorlara.srxsc.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.UploadResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.order.OrderEvaluateEntity
import com.lorlara.srxsc.entity.order.OrderEvaluateParamsChildEntity
import com.lorlara.srxsc.entity.order.OrderEvaluateParamsEntity
import com.lorlara.srxsc.entity.order.OrderEvaluateResponse
import com.lorlara.srxsc.entity.order.UploadUIEntity
import com.lorlara.srxsc.manager.OrderManager
import com.lorlara.srxsc.v2.ui.comment.GoodsInfoNew
import com.lorlara.srxsc.v2.ui.comment.NewEvaluateResponse
import com.lorlara.srxsc.v2.ui.comment.SubmitBean
import com.lorlara.srxsc.v2.ui.comment.SubmitRequest
import com.lorlara.srxsc.v2.ui.comment.SubmitReviewRequest
import com.lorlara.srxsc.v2.ui.jubao.ComplaintEvaluateParamsEntity
import com.lorlara.srxsc.v2.ui.jubao.ComplaintEvaluateResponse

class EvaluateViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Shared by every request in this ViewModel, so all the calls below go through the same
     * manager instance.
     */
    private val manager = OrderManager()
    /**
     * submitEvaluate reads the value of this LiveData, so it must hold a loaded detail before
     * submitting.
     */
    val evaluateDetailLiveData = MutableLiveData<HttpResponse<OrderEvaluateResponse>>()
    /**
     * submitCommentNew takes goods_info from this value and fills its fields in place before
     * uploading.
     */
    val evaluateDetailLiveDataNew = MutableLiveData<HttpResponse<NewEvaluateResponse>>()
    /**
     * submitAppendComment reads goods_info from here, so evaluateReviewPage must have loaded
     * first.
     */
    val evaluateAppendDetailLiveDataNew = MutableLiveData<HttpResponse<NewEvaluateResponse>>()
    val complaintEvaluateLiveData = MutableLiveData<HttpResponse<ComplaintEvaluateResponse>>()
    val evaluateSubmitLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    val complaintSubmitLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    val evaluateSubmitLiveDataNew = MutableLiveData<HttpResponse<SubmitBean>>()
    val evaluateReviewSubmitLiveDataNew = MutableLiveData<HttpResponse<SubmitBean>>()
    /**
     * Filled only by video(), the standalone single-video upload.
     */
    val videoUploadLiveDataNew = MutableLiveData<HttpResponse<UploadResponse>>()
    /**
     * Filled by the chained upload in uploadVideoNew: an empty UploadResponse on success, or one
     * whose data holds the error message on failure.
     */
    val videoUploadLiveData = MutableLiveData<UploadResponse>()

    /**
     * 评论详情
     * @param id Long 订单id
     */
    fun evaluateDetail(id: Long) {
        // The listener wraps the LiveData, so the result is posted there; the disposable goes into
        // the inherited dispose collection.
        val disposable =
            manager.evaluateDetail(id, ViewModelSubscribeListener(evaluateDetailLiveData))
        dispose.add(disposable)
    }

    /**
     * 评论详情
     * @param order_id String 订单id
     * @param order_goods_id String 订单商品id
     */
    fun evaluateDetailNew(order_id: String, order_goods_id: String) {
        val disposable =
            manager.evaluateDetailNew(order_id, order_goods_id, ViewModelSubscribeListener(evaluateDetailLiveDataNew))
        dispose.add(disposable)
    }

    fun evaluateReviewPage(comment_id: Long, order_goods_id: Long) {
        val disposable =
            manager.evaluateReviewPage(
                comment_id,
                order_goods_id,
                ViewModelSubscribeListener(evaluateAppendDetailLiveDataNew)
            )
        dispose.add(disposable)
    }

    /**
     * 商品提交评价
     * @param id Long 订单id
     */
    fun submitEvaluate(id: Long) {
        // Returns silently, sending no request, when the detail was never loaded or its data is
        // null.
        val data = evaluateDetailLiveData.value?.response?.data
        data?.let {
            uploadPictureRecursion(id, 0, it)
        }
    }

    /**
     * 商品提交评价
     * @param id Long 订单id
     */
    fun submitCommentNew(
        id: Long,
        mContent: String? = null,
        mgoods_start: Int,
        mservices_start: Int,
        mvideo_url: String? = null,
        mevaluate_default_id: String? = null
    ) {
        // The fields are written onto the goods_info object held in the detail LiveData value.
        val data = evaluateDetailLiveDataNew.value?.response?.data?.goods_info
        data?.let {
            it.order_id = id
            it.content = mContent
            it.goods_start = mgoods_start
            it.services_start = mservices_start
            it.video_url = mvideo_url
            // Cleared so an earlier attempt's URLs are not resent; the image upload overwrites it,
            // otherwise "" is submitted.
            it.images = ""
            it.evaluate_default_id = mevaluate_default_id

            // Index 0 marks that no media has been uploaded yet.
            uploadPictureRecursionNew(id, 0, it)
        }
    }

    /**
     * 商品追评提交评价
     * @param comment_id Long 评论id
     */
    fun submitAppendComment(
        comment_id: Long,
        mContent: String? = null,
        mvideo_url: String? = null,
        images: String? = null
    ) {
        val data = evaluateAppendDetailLiveDataNew.value?.response?.data?.goods_info
        data?.let {
            it.comment_id = comment_id
            it.content = mContent
            it.video_url = mvideo_url
            // If uiImageList is not empty, the upload later replaces this value with the uploaded
            // URLs.
            it.images = images
            // isAppend = true routes the final step to submitReviewEvaluateNew instead of
            // submitEvaluateNew.
            uploadPictureRecursionNew(comment_id, 0, it, true)
        }
    }

    fun video(mvideo_url: String) {
        val disposable =
            manager.videoUploadSingle(mvideo_url, ViewModelSubscribeListener(videoUploadLiveDataNew))
        dispose.add(disposable)
    }

    /**
     * Walks the entities in order and uploads only those with picked images; the next index is
     * reached from the upload's onSuccess. For example, with three entities where only index 1 has
     * images: 0 is skipped, 1 is uploaded, its success moves to 2, which is skipped, and 3 equals
     * size, so the review is submitted. An upload that never succeeds stops the chain before
     * submission.
     */
    internal fun uploadPictureRecursion(
        id: Long,
        index: Int,
        data: List<OrderEvaluateEntity>
    ) {
        if (index < data.size) {
            if (data[index].uiImageList.isNotEmpty())
                uploadPicture(id, index, data)
            else
                uploadPictureRecursion(id, index + 1, data)
        } else {
            submitEvaluate(id, data)
        }
    }

    /**
     * Here index is a stage, not a position: 0 means the media is not yet uploaded, and any other
     * value means it is done. With both a video and images: the video is uploaded at stage 0, its
     * success calls uploadPictureNew with 1, and the image success calls this with 2, which
     * submits.
     */
    internal fun uploadPictureRecursionNew(
        id: Long,
        index: Int,
        data: GoodsInfoNew,
        isAppend: Boolean = false
    ) {
        if (index == 0) {
            if (!data.uiVideoList.isNullOrEmpty())
                uploadVideoNew(id, index, data, isAppend)
            else if (!data.uiImageList.isNullOrEmpty())
                uploadPictureNew(id, index, data, isAppend)
            else
                if (isAppend)
                    submitReviewEvaluateNew(data)
                else
                    submitEvaluateNew(data)
        } else {
            if (isAppend)
                submitReviewEvaluateNew(data)
            else
                submitEvaluateNew(data)
        }
    }

    private fun submitEvaluate(
        id: Long,
        data: List<OrderEvaluateEntity>
    ) {
        // Builds one child per entity; a null goodsId or orderGoodsId becomes 0, and images holds
        // the URL written by the upload step.
        val comment = OrderEvaluateParamsEntity()
        data.forEach { child ->
            comment.comments.add(
                OrderEvaluateParamsChildEntity(
                    child.goodsId ?: 0,
                    child.orderGoodsId ?: 0,
                    child.goodsRank,
                    child.images,
                    child.content
                )
            )
        }
        val disposable =
            manager.submitEvaluate(
                id,
                comment,
                ViewModelSubscribeListener(evaluateSubmitLiveData)
            )
        dispose.add(disposable)
    }

    private fun submitEvaluateNew(data: GoodsInfoNew) {
        // The arguments are positional, so their order must match the SubmitRequest constructor.
        val submitRequest = SubmitRequest(
            data.order_id, data.goods_id, data.order_goods_id,
            data.images,
            data.content,
            data.goods_start,
            data.services_start,
            data.video_url,
            data.evaluate_default_id
        )
        val disposable =
            manager.submitEvaluateNew(
                submitRequest,
                ViewModelSubscribeListener(evaluateSubmitLiveDataNew)
            )
        dispose.add(disposable)
    }

    private fun submitReviewEvaluateNew(data: GoodsInfoNew) {
        // A follow-up review sends comment_id and no star ratings or order_id.
        val submitRequest = SubmitReviewRequest(
            data.comment_id,
            data.order_goods_id,
            data.images,
            data.content,
            data.video_url
        )
        val disposable =
            manager.submitReviewEvaluateNew(
                submitRequest,
                ViewModelSubscribeListener(evaluateReviewSubmitLiveDataNew)
            )
        dispose.add(disposable)
    }

    /**
     * 提交举报
     * @param data ComplaintEvaluateParamsEntity
     */
    fun submitComplaint(data: ComplaintEvaluateParamsEntity) {
        // Can be called directly when there is nothing to upload; uploadComplaintPictureNew calls
        // it once image_url is set.
        val disposable =
            manager.submitComplaint(
                data,
                ViewModelSubscribeListener(complaintSubmitLiveData)
            )
        dispose.add(disposable)
    }

    private fun uploadPicture(
        id: Long,
        index: Int,
        data: List<OrderEvaluateEntity>
    ) {
        // Entries with a null or empty filePath are dropped; if all are dropped, an empty list is
        // still sent for upload.
        val lv = arrayListOf<String>()
        data[index].uiImageList.forEach {
            if (!it.filePath.isNullOrEmpty()) {
                lv.add(it.filePath!!)
            }
        }
        // The listener has no LiveData, so the result takes effect only through the overridden
        // onSuccess.
        manager.uploadPicture(lv, object : ViewModelSubscribeListener<UploadResponse>(null) {
            override fun onSuccess(resp: UploadResponse) {
                super.onSuccess(resp)
                // Stores the returned URL string on the entity so submitEvaluate sends it later.
                data[index].images = resp.data
                uploadPictureRecursion(id, index + 1, data)
            }
        })
    }

    private fun uploadPictureNew(
        id: Long,
        index: Int,
        data: GoodsInfoNew,
        isAppend: Boolean = false
    ) {
        val lv = arrayListOf<String>()
        data.uiImageList.forEach {
            if (!it.filePath.isNullOrEmpty()) {
                lv.add(it.filePath!!)
            }
        }
        manager.uploadPictureNew(lv, object : ViewModelSubscribeListener<UploadResponse>(null) {
            override fun onSuccess(resp: UploadResponse) {
                super.onSuccess(resp)
                // Overwrites the value set by the submit method, so the uploaded URLs are what
                // gets submitted.
                data.images = resp.data
                uploadPictureRecursionNew(id, index + 1, data, isAppend)
            }
        })
    }

    /**
     * Always uploads, even with an empty path list, then sets image_url from the response and
     * submits the complaint.
     */
    fun uploadComplaintPictureNew(
        data: ComplaintEvaluateParamsEntity,
        uiImageList: List<UploadUIEntity>
    ) {
        val lv = arrayListOf<String>()
        uiImageList.forEach {
            if (!it.filePath.isNullOrEmpty()) {
                lv.add(it.filePath!!)
            }
        }
        manager.uploadPictureNew(lv, object : ViewModelSubscribeListener<UploadResponse>(null) {
            override fun onSuccess(resp: UploadResponse) {
                super.onSuccess(resp)
                data.image_url = resp.data
                submitComplaint(data)
            }
        })
    }

    private fun uploadVideoNew(
        id: Long,
        index: Int,
        data: GoodsInfoNew,
        isAppend: Boolean = false
    ) {
        val lv = arrayListOf<String>()
        data.uiVideoList.forEach {
            if (!it.filePath.isNullOrEmpty()) {
                lv.add(it.filePath!!)
            }
        }
        manager.uploadVideo(lv, object : ViewModelSubscribeListener<UploadResponse>(null) {
            override fun onSuccess(resp: UploadResponse) {
                super.onSuccess(resp)
                // Posts an empty response so observers learn that the video step finished.
                videoUploadLiveData.postValue(UploadResponse())
                data.video_url = resp.data
                // With images pending, this jumps straight to uploadPictureNew at stage 1;
                // otherwise stage 1 in the recursion submits at once.
                if (!data.uiImageList.isNullOrEmpty()) {
                    uploadPictureNew(id, index + 1, data, isAppend)
                } else {
                    uploadPictureRecursionNew(id, index + 1, data, isAppend)
                }
            }

            override fun onFailure(throwable: Throwable) {
                super.onFailure(throwable)
                // The message is concatenated onto "", so a null message arrives as the text
                // "null"; nothing is submitted after a failure.
                videoUploadLiveData.postValue(UploadResponse().apply { this.data = "" + throwable.message })
            }
        })
    }
}
