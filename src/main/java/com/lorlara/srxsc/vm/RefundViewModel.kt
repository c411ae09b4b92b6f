/*
 * Handles the after-sale return and refund screens by running order requests and publishing each
 * result through its own LiveData, which the screen observes. Each request method binds a
 * ViewModelSubscribeListener to one LiveData and passes it to an OrderManager call; most of the
 * returned Disposables go into the inherited dispose collection. To submit, the screen first fills
 * entity and then calls refundSubmit or refundSubmitSub. Those upload the pictures one after
 * another, join the resulting URLs into entity.images, and post the form. Upload START and FAILURE
 * states go to the same LiveData that later receives the submit result.
 */
package com.lorlara.srxsc.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.http.ResponseSubscribeListener
import com.lorlara.lib.http.SubscribeListener
import com.lorlara.lib.http.UploadResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.order.DeliveryEntity
import com.lorlara.srxsc.entity.order.DeliveryResponse
import com.lorlara.srxsc.entity.order.FindPictureEntity
import com.lorlara.srxsc.entity.order.GoodsReturnResponse
import com.lorlara.srxsc.manager.OrderManager
import com.lorlara.srxsc.v2.ui.aftersale.bean.GoodsReturnTypeResponse
import com.lorlara.srxsc.v2.ui.aftersale.bean.OrderGRInfoResponse
import com.lorlara.srxsc.v2.ui.aftersale.bean.OrderRGCreateResponse
import io.reactivex.disposables.Disposable

class RefundViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each view model creates its own OrderManager, and every request in this class goes through
     * it.
     */
    private val orderManager: OrderManager = OrderManager()

    /**
     * Created on first access. returnGoodsDetail returns this same instance, so a caller can
     * observe the result straight from the call.
     */
    val goodsReturnData: MutableLiveData<HttpResponse<GoodsReturnResponse>> by lazy {
        MutableLiveData<HttpResponse<GoodsReturnResponse>>()
    }

    /**
     * Every call posts into the one shared goodsReturnData, so repeated calls deliver their
     * results to the same observers.
     */
    fun returnGoodsDetail(orderId: Long): MutableLiveData<HttpResponse<GoodsReturnResponse>> {
        val subscribeListener = ViewModelSubscribeListener(goodsReturnData)
        orderManager.goodsReturnDetail(orderId, subscribeListener).apply {
            dispose.add(this)
        }
        return goodsReturnData
    }

    val goodsReturnInfoData: MutableLiveData<HttpResponse<OrderGRInfoResponse>> by lazy {
        MutableLiveData<HttpResponse<OrderGRInfoResponse>>()
    }

    /**
     * Same pattern as returnGoodsDetail, with results posted to goodsReturnInfoData.
     */
    fun goodsReturnInfo(order_goods_id: Long): MutableLiveData<HttpResponse<OrderGRInfoResponse>> {
        val subscribeListener = ViewModelSubscribeListener(goodsReturnInfoData)
        orderManager.goodsReturnInfo(order_goods_id, subscribeListener).apply {
            dispose.add(this)
        }
        return goodsReturnInfoData
    }

    /**
     * Receives a START for each picture upload, a FAILURE if an upload fails, and finally the
     * result of submitRefund.
     */
    val refundSubmitLiveData: MutableLiveData<HttpResponse<BaseResponse>> by lazy {
        MutableLiveData<HttpResponse<BaseResponse>>()
    }
    /**
     * Plays the same role for the uploadPictureSub and goodsReturnSub path.
     */
    val newRefundSubmitLiveData: MutableLiveData<HttpResponse<BaseResponse>> by lazy {
        MutableLiveData<HttpResponse<BaseResponse>>()
    }

    /**
     * Starts the upload chain at index 0. entity must already be filled in, because submitRefund
     * reads it once the uploads finish.
     */
    fun refundSubmit(images: List<FindPictureEntity>) {
        uploadPicture(images, 0)
    }
    /**
     * Starts the other chain at index 0; it ends in goodsReturnSub instead of submitRefund.
     */
    fun refundSubmitSub(images: List<FindPictureEntity>) {
        uploadPictureSub(images, 0)
    }

    // Uploads the pictures one at a time; once none is left, joins the uploaded urls and submits
    fun uploadPicture(images: List<FindPictureEntity>, index: Int) {
        // The chain stops and submits at the first index with a blank path, even if later items
        // have paths. For example, with three images where the second has a blank path, only the
        // first is uploaded before the form is sent.
        if (images.isEmpty() || index > images.lastIndex || images[index].pictureFilePath.isNullOrBlank()) {
            // Collects the uploadUrl of items whose itemType is 1, comma-separated, with the
            // trailing comma removed. For example, URLs a and b give "a,b". If no item qualifies,
            // images becomes an empty string rather than null, so the images parameter is still
            // sent.
            entity.images = buildString {
                images.forEach { item ->
                    if (item.itemType == 1) {
                        this@buildString.append(item.uploadUrl).append(",")
                    }
                }
                // Stops deleteCharAt from running on an empty builder when no item qualifies.
                if(this@buildString.isNotEmpty()){
                    this@buildString.deleteCharAt(this@buildString.lastIndex)
                }
            }
            submitRefund()
            return
        }
        // The path is non-null here because the blank check above has already returned for null or
        // blank paths.
        images[index].pictureFilePath?.let {
            orderManager.uploadPicture(
                mutableListOf(it),
                object : SubscribeListener<UploadResponse> {
                    // Runs once per picture, so an observer can see several START values before
                    // the final result.
                    override fun onStart() {
                        refundSubmitLiveData.postValue(HttpResponse<BaseResponse>().apply {
                            this.status = HttpResponseStatus.Status.START
                        })
                    }

                    override fun onSuccess(resp: UploadResponse) {
                        // Writes the URL onto the list item itself, then recurses. Upload N+1
                        // starts only after upload N succeeds, and the joined string is built from
                        // these stored URLs.
                        images[index].uploadUrl = resp.data
                        uploadPicture(images, index + 1)
                    }

                    // A failed upload ends the chain: no further pictures are uploaded and no form
                    // is submitted.
                    override fun onFailure(throwable: Throwable) {
                        throwable.printStackTrace()
                        refundSubmitLiveData.postValue(HttpResponse<BaseResponse>().apply {
                            this.status = HttpResponseStatus.Status.FAILURE
                            this.exception = ResponseSubscribeListener.handleThrowable(throwable)
                        })
                    }
                }).also {
                // Adds each upload's Disposable, one per picture.
                dispose.add(it)
            }
        }
    }
    /**
     * Mirrors uploadPicture but posts to newRefundSubmitLiveData and finishes with goodsReturnSub.
     */
    fun uploadPictureSub(images: List<FindPictureEntity>, index: Int) {
        if (images.isEmpty() || index > images.lastIndex || images[index].pictureFilePath.isNullOrBlank()) {
            entity.images = buildString {
                images.forEach { item ->
                    if (item.itemType == 1) {
                        this@buildString.append(item.uploadUrl).append(",")
                    }
                }
                if(this@buildString.isNotEmpty()){
                    this@buildString.deleteCharAt(this@buildString.lastIndex)
                }
            }
            goodsReturnSub()
            return
        }
        images[index].pictureFilePath?.let {
            orderManager.uploadPicture(
                mutableListOf(it),
                object : SubscribeListener<UploadResponse> {
                    override fun onStart() {
                        newRefundSubmitLiveData.postValue(HttpResponse<BaseResponse>().apply {
                            this.status = HttpResponseStatus.Status.START
                        })
                    }

                    override fun onSuccess(resp: UploadResponse) {
                        images[index].uploadUrl = resp.data
                        uploadPictureSub(images, index + 1)
                    }

                    override fun onFailure(throwable: Throwable) {
                        throwable.printStackTrace()
                        newRefundSubmitLiveData.postValue(HttpResponse<BaseResponse>().apply {
                            this.status = HttpResponseStatus.Status.FAILURE
                            this.exception = ResponseSubscribeListener.handleThrowable(throwable)
                        })
                    }
                }).also {
                dispose.add(it)
            }
        }
    }

    /**
     * type and goods_status are always sent, and the remaining fields only when non-null. goodsId
     * goes to goodsReturn as a separate argument rather than in the map.
     */
    private fun submitRefund() {
        val subscribeListener = ViewModelSubscribeListener(refundSubmitLiveData)
        val param = hashMapOf<String, String>()
        param["type"] = entity.type.toString()
        param["goods_status"] = entity.goodsStatus.toString()
        entity.reason?.let { param["reason"] = it }
        entity.desc?.let { param["describe"] = it }
        entity.images?.let { param["images"] = it }
        entity.returnAmount?.let { param["return_amount"] = it }
        entity.returnScore?.let { param["return_score"] = it }
        orderManager.goodsReturn(entity.goodsId, param, subscribeListener)
    }

    /**
     * Sends a different field set from submitRefund: goodsId becomes order_goods_id, and
     * return_way (default 1) is included. Return amount and score are not sent here.
     */
    private fun goodsReturnSub() {
        val subscribeListener = ViewModelSubscribeListener(newRefundSubmitLiveData)
        val param = hashMapOf<String, String>()
        param["type"] = entity.type.toString()
        param["order_goods_id"] = entity.goodsId.toString()
        param["return_way"] = entity.return_way.toString()
        entity.reason?.let { param["reason"] = it }
        entity.desc?.let { param["describe"] = it }
        entity.images?.let { param["images"] = it }
        orderManager.goodsReturnSub(param, subscribeListener)
    }

    /**
     * 取消退款退货
     * @param id 退款退货单id
     */
    fun cancelReturnGoods(id: String) {
        // The result is observed through cancelReturnGoodsLiveData.
        val subscribeListener = ViewModelSubscribeListener(cancelReturnGoodsLiveData)
        orderManager.cancelReturnGoods(id, subscribeListener)
    }

    val cancelReturnGoodsLiveData: MutableLiveData<HttpResponse<BaseResponse>> by lazy {
        MutableLiveData<HttpResponse<BaseResponse>>()
    }

    /**
     * 获取退款类型
     */
    fun getReturnTypes(order_goods_id: String) {
        // The type list arrives in getReturnTypesLiveData.
        val subscribeListener = ViewModelSubscribeListener(getReturnTypesLiveData)
        orderManager.getReturnTypes(order_goods_id, subscribeListener).apply {
            dispose.add(this)
        }
    }

    val getReturnTypesLiveData: MutableLiveData<HttpResponse<GoodsReturnTypeResponse>> by lazy {
        MutableLiveData<HttpResponse<GoodsReturnTypeResponse>>()
    }

    /**
     * 新建退货单
     * @param order_goods_id 商品id
     * @param type 获取到的退款类型
     */
    fun returnGoodsCreateNew(order_goods_id: String, type: String) {
        // The created return order arrives in returnGoodsCreateNewLiveData.
        val subscribeListener = ViewModelSubscribeListener(returnGoodsCreateNewLiveData)
        orderManager.returnGoodsCreateNew(order_goods_id, type, subscribeListener).apply {
            dispose.add(this)
        }
    }

    val returnGoodsCreateNewLiveData: MutableLiveData<HttpResponse<OrderRGCreateResponse>> by lazy {
        MutableLiveData<HttpResponse<OrderRGCreateResponse>>()
    }

    //提交物流信息
    val submitDeliveryListLiveData: MutableLiveData<HttpResponse<BaseResponse>> by lazy {
        MutableLiveData<HttpResponse<BaseResponse>>()
    }

    /**
     * Holds the carrier the screen selected. submitDelivery reads its code when it is called.
     */
    var deliveryEntity: DeliveryEntity? = null

    /**
     * Sends entity.goodsId together with the selected carrier code, or an empty code if none is
     * selected, and the shipping number.
     */
    fun submitDelivery(shippingNo: String) {
        val subscribeListener = ViewModelSubscribeListener(submitDeliveryListLiveData)
        orderManager.submitDelivery(
            entity.goodsId.toString(),
            deliveryEntity?.code ?: "",
            shippingNo,
            subscribeListener
        ).apply {
            dispose.add(this)
        }
    }

    val deliveryListLiveData: MutableLiveData<HttpResponse<DeliveryResponse>> by lazy {
        MutableLiveData<HttpResponse<DeliveryResponse>>()
    }

    /**
     * 物流列表
     */
    fun deliveryList() {
        // The carrier list arrives in deliveryListLiveData.
        val subscribeListener = ViewModelSubscribeListener(deliveryListLiveData)
        orderManager.deliveryList(subscribeListener).apply {
            dispose.add(this)
        }
    }

    /**
     * Mutable form state shared by both submit paths. Fields default to 0 or null, except
     * return_way, which defaults to 1.
     */
    data class RefundUIEntity(
        var goodsId: Long = 0,
        var type: Int = 0,
        var goodsStatus: Int = 0,
        var return_way: Int = 1,
        var reason: String? = null,
        var desc: String? = null,
        var images: String? = null,
        var returnAmount: String? = null,
        var returnScore: String? = null,
    )

    /**
     * A single instance for the view model's lifetime. The screen writes its fields, and the
     * submit methods read them.
     */
    val entity: RefundUIEntity by lazy {
        RefundUIEntity()
    }
}
