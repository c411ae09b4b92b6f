/*
 * Runs the customer side of a chat with one shop. It reads the shop, an optional associated goods
 * item or order, and a goods grouping from the launch intent, then loads pages of history through
 * MineViewModel. It shows them in GotoChatAdapter over chatMessageList. Sending takes two steps:
 * an HTTP userSendMsg request goes out first, and when userSendMsgData reports success the
 * observer builds the local bubble and pushes a ReceiveMessageBean over the WebSocket service
 * bound in initUI. The shared field sendType, set just before each request, tells that observer
 * which kind of message to build. Images and voice are uploaded first, and their upload observers
 * then issue userSendMsg themselves.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.util.RxClipboardUtil
import com.raltazo.mvvm.util.RxTimeUtil
import com.lorlara.lib.base.ClearRefreshEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.config.isNewOrdeDetail
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.http.MyBaseResponse
import com.lorlara.lib.http.UploadResponse
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.order.OrderDetailActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ProductV2DetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.manager.getUserInfo
import com.lorlara.srxsc.v2.BigPictureActivity
import com.lorlara.srxsc.v2.ui.act.group_buy.GroupDetailsAct
import com.lorlara.srxsc.v2.ui.address.NewModifyAddressEditActivity
import com.lorlara.srxsc.v2.ui.chat.im.AudioRecorderUtils
import com.lorlara.srxsc.v2.ui.chat.im.JWebSocketClient
import com.lorlara.srxsc.v2.ui.chat.im.JWebSocketClientService
import com.lorlara.srxsc.v2.ui.chat.im.MediaManager
import com.lorlara.srxsc.v2.ui.chat.modle.AssociatedGoodsOrOrderResponse
import com.lorlara.srxsc.v2.ui.chat.modle.ChatOrderInfoBean
import com.lorlara.srxsc.v2.ui.chat.modle.ChatSendOrderBean
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingOrdersBean
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingOrdersResponse
import com.lorlara.srxsc.v2.ui.chat.modle.ReceiveData
import com.lorlara.srxsc.v2.ui.chat.modle.ReceiveMessageBean
import com.lorlara.srxsc.v2.ui.chat.modle.ReferenceInfoBean
import com.lorlara.srxsc.v2.ui.chat.modle.UserChatContentBean
import com.lorlara.srxsc.v2.ui.chat.modle.UserChatContentResponse
import com.lorlara.srxsc.v2.ui.confirmshop.NewOrderDetailActivity
import com.lorlara.srxsc.v2.ui.order.OrderRemarkDialog
import com.lorlara.srxsc.v2.ui.password.SetPasswordDialog
import com.lorlara.srxsc.vm.CartViewModel
import com.lorlara.srxsc.vm.MineViewModel
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_goto_chat.*
import java.io.File
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.ArrayList
import razerdp.util.KeyboardUtils

/**
 * Every network result reaches the UI through LiveData on the MineViewModel returned by
 * setViewModel, and each observer is registered once in initViewModel.
 */
class GoToChatActivity : ViewModelActivity<MineViewModel>(R.layout.activity_goto_chat) {
    /**
     * Keyed to this activity's ViewModelStore, so the same MineViewModel instance is returned for
     * this activity while it lives.
     */
    override fun setViewModel(): MineViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(MineViewModel::class.java)

    /**
     * These three fields stay null until onServiceConnected runs. The text, goods and image send
     * paths check client for null and isOpen before pushing over the socket, and show a toast when
     * the connection is closed.
     */
    var client: JWebSocketClient? = null
    var binder: JWebSocketClientService.JWebSocketClientBinder? = null
    var jWebSClientService: JWebSocketClientService? = null

    //商户id
    var shopUserId = 0

    /**
     * Holds the intent extra keys read in initUI and initData, and the msg_type strings that the
     * click handlers compare and the send requests use.
     */
    companion object {
        // 店铺id
        const val SHODID = "shopId"

        //商户id
        const val SHODUSERID = "shop_user_id"
        /**
         * Read back in initUI to set the title text and load the round shop avatar. Both reads are
         * skipped when the extra is absent.
         */
        const val SHODNAMEW = "shopName"
        const val SHODIMG = "shopImg"

        //送货地址
        const val MSG_TYPE_Order_Address = "order_address"

        //登录
        const val MSG_TYPE_Login = "login"

        //语音
        const val MSG_TYPE_Voice = "voice"

        //图片消息
        const val MSG_TYPE_Image = "image"

        // 商品链接
        const val MSG_TYPE_Goods_Link = "goods_link"

        //用户订单
        const val MSG_TYPE_User_Order = "user_order"

        //文字消息
        const val MSG_TYPE_Text = "text"

        // 优惠券
        const val MSG_TYPE_Coupon = "coupon"

        //转接
        const val MSG_TYPE_Transfer = "transfer"

        // 邀请评价
        const val MSG_TYPE_Invite_Evaluate = "invite_evaluate"
        /**
         * Extra keys for the optional associated item. initData only reads PRODUCTID when
         * ASSOCIATEDTYPE is present.
         */
        const val ClientId = "client_id"
        const val PRODUCTID = "productId"
        const val GOODS = "goods"
        /**
         * associatedType is compared with ORDER only. Any other value, empty included, is treated
         * as a goods link when the card is sent.
         */
        const val ORDER = "order"
        const val ASSOCIATEDTYPE = "associated_type"

        // 表示未分组
        const val Group_Type_Common_Goods = "common_goods"

        // 表示拼团分组
        const val Group_Type_Group_Goods = "group_goods"
        /**
         * A goods link of this type opens ProductV2DetailActivity. Goods types other than group
         * and jx open NewProductDetailActivity.
         */
        const val Group_Type_Jx_Goods = "jx_goods"
        /**
         * Keys for the goods grouping and its activity id. Both are forwarded with every text,
         * goods and order request as goods_type and activity_id.
         */
        const val Grouptype = "Grouptype"
        const val Grouptype_ActivityId = "GrouptypeActivityId"

        /**
         * Launch helper. Null optional arguments are still put as extras, and initData treats a
         * null string extra as absent, so the field defaults stay in place.
         */
        @JvmStatic
        fun start(
            context: Context,
            shopUserId: Int,
            shopId: Long,
            shopName: String,
            shopImg: String,
            associated_type: String? = null,
            productId: Int? = null,
            grouptype: String? = null,
            activityId: String? = null
        ) {
            val intent = Intent(context, GoToChatActivity::class.java)
                .putExtra(SHODUSERID, shopUserId)
                .putExtra(SHODID, shopId)
                .putExtra(SHODNAMEW, shopName)
                .putExtra(SHODIMG, shopImg)
                .putExtra(ASSOCIATEDTYPE, associated_type)
                .putExtra(PRODUCTID, productId)
                .putExtra(Grouptype, grouptype)
                .putExtra(Grouptype_ActivityId, activityId)
            // Starts the chat from whatever context the caller passes.
            context.startActivity(intent)
        }
    }

    //商店id
    var shopId = 0L
    /**
     * Obtained through the activity-scoped viewModels delegate, separately from the MineViewModel.
     */
    val cartViewModel: CartViewModel by viewModels()

    //聊天适配器
    val adapterList: GotoChatAdapter by lazy { GotoChatAdapter() }

    /**
     * Send mode read by the userSendMsgData observer when a reply arrives: 0 text, 1 associated
     * goods or order card, 2 images, 3 voice, 4 an order built from mbean, and -1 before any send.
     * Only the value held when the reply comes in decides how that reply is handled.
     */
    var sendType: Int = -1
    /**
     * Overwritten by every child click, before the branch for that view runs. The coupon, evaluate
     * and feedback observers use it as the adapter row to update once their request succeeds.
     */
    var positionEvalute: Int = -1
    /**
     * True only for the two lowest ratings (1 and 2). chatEvaluateSubData passes it to
     * adapterList.setEvalute.
     */
    var typeEvalute = false // 不满意类评价为 true

    //待发商品
    private var goodsInfo: ChatSendOrderBean? = null

    //待发订单或商品类型
    var associatedType = ""

    //  聊天关联商品或订单id
    var productId = 0

    //拼团和其他商品聊天的区分
    var grouptype = Group_Type_Common_Goods
    var activityId: String? = null
    var grouptypeSend = 0
    var animationRes = 0
    var Request_Code = 11009
    var resImg = 0
    /**
     * Order source for the type 4 send path, which copies its pay_amount, order_id and
     * order_goods_info into the order card.
     */
    var mbean: ConsultingOrdersBean? = null
    /**
     * SendPopupWindowFactory(this) is the lazy initializer, so it runs once, on the first access,
     * which happens in the consultingOrders observer.
     */
    val sendPopupWindow: ChatOrdersSendPopupWindow by lazy(SendPopupWindowFactory(this))
    /**
     * Matisse result code. onActivityResult tests both that the code equals this value and that it
     * divides by 1000 to 1, and 1000 passes both.
     */
    var requestCode = 1000
    /**
     * Row index of the address message being edited. It is written just before the address edit
     * screen opens and read back in onActivityResult.
     */
    var indexPos = -1
    /**
     * Uploaded voice URL. Set by the voice upload observer and read by the type 3 send path.
     */
    var voiceUrl: String = ""
    /**
     * URLs from the latest image upload. The type 2 send path empties it after it has pushed each
     * entry.
     */
    var picUrlList = mutableListOf<String>()

    //聊天修改地址请求码
    private val requestCodeAddress = 10010
    /**
     * Both dialogs are built on first use by factory objects that take this activity. The report
     * dialog is first shown after a successful report.
     */
    private val mJuBaoDialog: SetPasswordDialog by lazy(JuBaoDialogFactory(this))
    private val mFanKuDialog: OrderRemarkDialog by lazy {
        FanKuDialogFactory(this)()
    }
    private val mMyTextPopupWindow: MyTextPopupWindow by lazy { MyTextPopupWindow(this) }
    /**
     * Shared by the press-to-talk touch listener and the status listener registered in initUI.
     */
    val mAudioRecorderUtils: AudioRecorderUtils by lazy { AudioRecorderUtils() }

    //上次请求返回的条数
    var pageSize = 0

    //分页参数
    var page = 1
    /**
     * Id of the message being quoted. An empty string means no quote. It is set by the long-press
     * menu and cleared after every successful send reply.
     */
    var referenceChatId = ""

    //为 -1 时不再追加数据
    var oldPage = 0

    var timeCurrent = ""
    private var clearRefreshDisposable: Disposable? = null
    /**
     * Backing list of the message rows. New messages are appended at the end and older history
     * pages are inserted at index 0, so the newest message is last.
     */
    var chatMessageList = mutableListOf<UserChatContentBean>()
    var shopName = ""
    var shopImg = ""
    /**
     * Registered in initUI and unregistered in onDestroy. The two calls must stay paired, or the
     * receiver is left registered.
     */
    private val chatMessageReceiver = GoToChatMessageReceiver(this)
    /**
     * The binder is cast to JWebSocketClientBinder, so the bound service has to return that type.
     * The client is read from the service once, at connection time.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            binder = service as JWebSocketClientService.JWebSocketClientBinder
            jWebSClientService = binder?.service
            client = jWebSClientService?.client
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed. The binding is released in onDestroy.
     */
    private fun bindService() {
        val intent = Intent(this, JWebSocketClientService::class.java)
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Starting the service as well as binding it keeps it in the started state, so unbinding in
     * onDestroy does not by itself stop it.
     */
    private fun startJWebSClientService() {
        val intent = Intent(this, JWebSocketClientService::class.java)
        startService(intent)
    }

    /**
     * Only broadcasts with this exact action reach chatMessageReceiver.
     */
    private fun doRegisterReceiver() {
        val filter = IntentFilter("com.lorlara.servicecallback.content")
        registerReceiver(chatMessageReceiver, filter)
    }

    /**
     * 初始化聊天信息列表
     */
    fun initChatMsgListView() {
        // Hands the whole list to the adapter again and redraws every row, rather than inserting a
        // single row. Send paths call it after appending, so the new last item is scrolled into
        // view.
        adapterList.setNewInstance(chatMessageList)
        adapterList.notifyDataSetChanged()
        recyclerList.scrollToPosition(adapterList.data.size - 1)
    }

    /**
     * Service start, bind and receiver registration come first, so the socket connection can be
     * set up while the rest of the screen is still being built.
     */
    override fun initUI() {
        startJWebSClientService()
        bindService()
        doRegisterReceiver()
        // The literal key matches SHODID. The value is read as a Long because start() puts shopId
        // as a Long, and it is narrowed with toInt() in every request.
        shopId = intent.getLongExtra("shopId", 0)
        shopUserId = intent.getIntExtra(SHODUSERID, 0)
        intent.getStringExtra(SHODNAMEW)?.let {
            shopName = it
            tvTopTitle.text = it
        }
        intent.getStringExtra(SHODIMG)?.let {
            shopImg = it
            ImageUtils.loadCircleImage(this, imgShopHead, it)
        }
        // Vertical and not reversed, so index 0 is at the top. That is why history batches go in
        // at the front and new messages at the end.
        recyclerList.apply {
            layoutManager = LinearLayoutManager(
                this@GoToChatActivity, LinearLayoutManager.VERTICAL, false
            )
            adapter = adapterList
        }
        with(adapterList) {
            setListener(LongItemClickListener(this@GoToChatActivity))
            // Only views with these ids are delivered to the child click listener below. Any other
            // view inside a row produces no callback.
            addChildClickViewIds(
                R.id.tv_reference_content,
                R.id.recyclerProductMultiple,
                R.id.relReceiveUserOrder,
                R.id.recyclerProductInfo,
                R.id.tvLookOrder,
                R.id.relUserSendOrder,
                R.id.recyclerUserOrder,
                R.id.imgContent,
                R.id.imgVoiceContent,
                R.id.tvModifyAddress,
                R.id.tvSureAddress,
                R.id.relGoodsProduct,
                R.id.relOrderAddress,
                R.id.relGoodsReceiveProduct,
                R.id.llHBMY,
                R.id.llBMY,
                R.id.llYiBan,
                R.id.llManYi,
                R.id.llHenManYi,
                R.id.tvDWFanKu,
                R.id.relGoodsCouponProduct
            )
            // Each branch first checks that the row's msg_type matches the view, then returns
            // early when the info object it needs is null. Missing ids fall back to 0.
            setOnItemChildClickListener { adapter, view, position ->
                positionEvalute = position
                when (view.id) {
                    // The coupon row needs coupon_info. A missing coupon_id is sent as "0", and
                    // the message id goes with it so the reply can be matched to the row.
                    R.id.relGoodsCouponProduct -> {
                        val couponInfo = adapterList.data[position].coupon_info
                            ?: return@setOnItemChildClickListener
                        viewModel.cartGoodsCouponReceive(
                            couponInfo.coupon_id ?: "0",
                            adapterList.data[position].id ?: 0
                        )
                    }
                    // The five rating views map to scores 1 to 5, from very unsatisfied up to very
                    // satisfied. The score is sent with the message id, and typeEvalute tells the
                    // observer which look to give the row.
                    R.id.llHBMY -> {//很不满意
                        typeEvalute = true
                        viewModel.chatEvaluateSub(1, adapterList.data[position].id ?: 0)
                    }
                    R.id.llBMY -> {//不满意
                        typeEvalute = true
                        viewModel.chatEvaluateSub(2, adapterList.data[position].id ?: 0)
                    }
                    R.id.llYiBan -> {//一般
                        typeEvalute = false
                        viewModel.chatEvaluateSub(3, adapterList.data[position].id ?: 0)
                    }
                    R.id.llManYi -> {//满意
                        typeEvalute = false
                        viewModel.chatEvaluateSub(4, adapterList.data[position].id ?: 0)
                    }
                    R.id.llHenManYi -> {//很满意
                        typeEvalute = false
                        viewModel.chatEvaluateSub(5, adapterList.data[position].id ?: 0)
                    }
                    // Shows the feedback dialog first, then passes it the message id together with
                    // its title and hint text.
                    R.id.tvDWFanKu -> {
                        mFanKuDialog.show()
                        mFanKuDialog.setDataContent(
                            adapterList.data[position].id ?: 0,
                            "反馈",
                            "请输入您的反馈信息"
                        )
                    }
                    // A quoted reference is only shown for text messages. The popup displays the
                    // quoted content, or an empty string when it is absent.
                    R.id.tv_reference_content -> {
                        if (adapterList.data[position].msg_type != MSG_TYPE_Text) {
                            return@setOnItemChildClickListener
                        }
                        var referenceInfo = adapterList.data[position].reference_info
                            ?: return@setOnItemChildClickListener
                        mMyTextPopupWindow.setTextData(
                            referenceInfo.reference_chat_content ?: ""
                        )
                        mMyTextPopupWindow.showPopupWindow()
                    }
                    // All five views open the order behind a user_order message. isNewOrdeDetail()
                    // picks the new or old detail screen, and a missing order_id opens order 0.
                    R.id.relReceiveUserOrder, R.id.tvLookOrder, R.id.recyclerProductInfo, R.id.relUserSendOrder, R.id.recyclerUserOrder -> { //查看订单
                        if (adapterList.data[position].msg_type != MSG_TYPE_User_Order) {
                            return@setOnItemChildClickListener
                        }
                        val orderInfo = adapterList.data[position].order_info
                            ?: return@setOnItemChildClickListener
                        if (isNewOrdeDetail().not()){
                            OrderDetailActivity.open(this@GoToChatActivity, (orderInfo.order_id ?: 0).toLong())
                        }else{
                            NewOrderDetailActivity.open(this@GoToChatActivity, (orderInfo.order_id ?: 0).toLong())
                        }
                    }
                    // Opens the order that an order_address message belongs to, with the same
                    // choice between the old and new detail screens.
                    R.id.recyclerProductMultiple, R.id.relOrderAddress -> { //查看地址所属订单
                        if (adapterList.data[position].msg_type != MSG_TYPE_Order_Address) {
                            return@setOnItemChildClickListener
                        }
                        val orderAddressInfo = adapterList.data[position].order_address_info
                            ?: return@setOnItemChildClickListener
                        if (isNewOrdeDetail().not()){
                            OrderDetailActivity.open(this@GoToChatActivity, (orderAddressInfo.order_id ?: 0).toLong())
                        }else{
                            NewOrderDetailActivity.open(this@GoToChatActivity, (orderAddressInfo.order_id ?: 0).toLong())
                        }
                    }
                    // Editing is allowed for two hours after create_time, which is in seconds.
                    // Example: create_time 1,000,000 gives 1,000,000,000 + 7,200,000 =
                    // 1,007,200,000 ms. At now = 1,005,000,000 the difference is 2,200,000 > 0, so
                    // editing is allowed. When the address was already changed (is_change_address
                    // 1), nothing happens and no toast appears.
                    R.id.tvModifyAddress -> { //修改地址
                        if (adapterList.data[position].msg_type != MSG_TYPE_Order_Address) {
                            return@setOnItemChildClickListener
                        }
                        val orderAddressInfo = adapterList.data[position].order_address_info
                            ?: return@setOnItemChildClickListener
                        indexPos = position
                        //可以编辑，但是时间太长不提供编辑
                        val ct = System.currentTimeMillis()
                        val diff = (orderAddressInfo.create_time ?: 0L) * 1000 + 2 * 60 * 60 * 1000 - ct
                        if (orderAddressInfo.can_change_address == true && diff > 0) {
                            if (orderAddressInfo.is_change_address != 1) {
                                NewModifyAddressEditActivity.modifyAddress(
                                    this@GoToChatActivity,
                                    orderAddressInfo.order_id ?: 0,
                                    requestCodeAddress
                                )
                            }
                        } else {
                            showToast("订单修改地址时间已超时，不能修改！", this@GoToChatActivity)
                        }
                    }
                    // The row is marked confirmed in the adapter before the request is sent, and
                    // is_sure_address 1 blocks a second confirmation. The confirm result is not
                    // observed here.
                    R.id.tvSureAddress -> { //确认地址
                        if (adapterList.data[position].msg_type != MSG_TYPE_Order_Address) {
                            return@setOnItemChildClickListener
                        }
                        val orderAddressInfo = adapterList.data[position].order_address_info
                            ?: return@setOnItemChildClickListener
                        if (orderAddressInfo.is_sure_address != 1) {
                            adapterList.setSureAddress(position)
                            viewModel.orderAddressConfirm(orderAddressInfo.order_id ?: 0)
                        }
                    }
                    // goods_type picks the detail screen. Group goods open GroupDetailsAct with
                    // the id as a string plus activity_id, jx goods open the V2 detail screen, and
                    // anything else opens the normal detail screen.
                    R.id.relGoodsProduct, R.id.relGoodsReceiveProduct -> {//商品链接
                        if (adapterList.data[position].msg_type != MSG_TYPE_Goods_Link) {
                            return@setOnItemChildClickListener
                        }
                        val goodsInfo = adapterList.data[position].goods_info
                            ?: return@setOnItemChildClickListener

                        when (goodsInfo.goods_type) {
                            //普通商品，点击商品跳转商品详情的商品界面，非普通则跳转非普通详情
                            Group_Type_Group_Goods -> {
                                val finalIntent = Intent(this@GoToChatActivity, GroupDetailsAct::class.java)
                                finalIntent.putExtra("goods_id", "" + goodsInfo.id)
                                finalIntent.putExtra("activity_id", goodsInfo.activity_id)
                                startActivity(finalIntent)
                            }

                            Group_Type_Jx_Goods -> {
                                ProductV2DetailActivity.normalProduct(
                                    this@GoToChatActivity,
                                    (goodsInfo.id ?: 0).toLong(),
                                    false
                                )
                            }
                            else -> {
                                NewProductDetailActivity.normalProduct(
                                    this@GoToChatActivity,
                                    (goodsInfo.id ?: 0).toLong(),
                                    false
                                )
                            }
                        }
                    }
                    // setPlayVoice marks the row, params holds the voice URL, and the completion
                    // callback puts back the still icon for the sender's side, right for "user"
                    // and left otherwise.
                    R.id.imgVoiceContent -> { //播放声音
                        if (adapterList.data[position].msg_type != MSG_TYPE_Voice) {
                            return@setOnItemChildClickListener
                        }
                        adapterList.setPlayVoice(position)
                        val imageView = view as ImageView
                        MediaManager.playSound(adapterList.data[position].params) {
                            imageView.setImageResource(
                                if (adapterList.data[position].who_send == "user") R.mipmap.icon_voice_right3 else R.mipmap.icon_voice_left3
                            )
                        }
                    }
                    // The viewer gets a one-element JSON list holding this image's params URL.
                    R.id.imgContent -> {
                        if (adapterList.data[position].msg_type != MSG_TYPE_Image) {
                            return@setOnItemChildClickListener
                        }
                        val finalUrl = mutableListOf<String?>().apply {
                            this.add(adapterList.data[position].params)
                        }
                        val intent =
                            Intent(this@GoToChatActivity, BigPictureActivity::class.java).apply {
                                this.putExtra("position", positionEvalute)
                                this.putExtra("images", finalUrl.toJson())
                            }
                        startActivity(intent)
                    }
                }
            }
        }
        imgClose.setOnClickListener {
            finish()
        }
        // Always switches back to text mode and then toggles the extra panel. The keyboard is
        // closed when the panel opens and reopened when it closes, so the two never show together.
        ll_multimedia.setOnClickListener {
            tvInputVoice.visibility = View.GONE
            llReferenceChatContent.visibility = View.GONE
            et_content.visibility = View.VISIBLE
            btn_voice_or_text.setImageResource(R.mipmap.btn_voice_or_text)
            if (adapterList.data.isNotEmpty())
                recyclerList.scrollToPosition(adapterList.data.size - 1)
            llBottomMulti.visibility = if (llBottomMulti.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            btn_multimedia.setImageResource(if (llBottomMulti.visibility == View.VISIBLE) R.mipmap.btn_multi_bg else R.mipmap.icon_chat_message_add)
            if (llBottomMulti.visibility == View.VISIBLE) KeyboardUtils.close(et_content) else KeyboardUtils.open(et_content)
        }
        // Whenever the keyboard becomes visible, the panel is hidden and the list scrolls to its
        // last row.
        KeyboardUtils.observerKeyboardChange(this) { _: Rect, visible: Boolean ->
            if (visible) {
                if (adapterList.data.isNotEmpty())
                    recyclerList.scrollToPosition(adapterList.data.size - 1)
                llBottomMulti.visibility = View.GONE
                btn_multimedia.setImageResource(R.mipmap.icon_chat_message_add)
            }
        }
        et_content.addTextChangedListener(InputTextWatcher(this))
        // Clicks within 1000 ms of the last are ignored. sendType 0 is set before the request. The
        // raw text goes in the request, while the local bubble and socket message reread and trim
        // et_content once the reply arrives.
        btn_send.setSingleClickListener(1000L) {
            sendType = 0
            viewModel.userSendMsg(
                shopUserId, AccountManager.getUserInfo()?.userId?.toInt() ?: 0,
                shopId.toInt(), MSG_TYPE_Text, et_content.text.toString(),
                goods_type = this.grouptype, activity_id = this.activityId
            )
        }
        imgClearReferenceChatContent.setOnClickListener {
            llReferenceChatContent.visibility = View.GONE
        }
        // Camera permission comes first. takePicture then returns its photo with request code 0.
        llCamera.setOnClickListener {
            requestPermission(
                Manifest.permission.CAMERA,
                { takePicture() },
                { showToast("请允许拍照权限", this) }
            )
        }
        // Opens the Matisse picker for up to 9 items of any MIME type. Its in-picker capture uses
        // the "$packageName.fileProvider" authority, and the result returns under requestCode.
        llPicture.setOnClickListener {
            requestPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                {
                    Matisse.from(this@GoToChatActivity)
                        .choose(MimeType.ofAll(), false)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(CaptureStrategy(true, "$packageName.fileProvider", "test"))
                        .maxSelectable(9)
                        .theme(R.style.selectPicture)
                        .thumbnailScale(0.85f)
                        .imageEngine(GlideEngine())
                        .forResult(requestCode)
                },
                { showToast("请允许读取手机存储权限", this) }
            )
        }
        // Resets isLoadConsultingMore so that the next consultingOrders reply opens a new popup
        // instead of adding to one.
        llOrder.setOnClickListener {
            isLoadConsultingMore = false
            viewModel.consultingOrders(shopId.toInt(), true)
        }
        // postionScroll = 1 stops the history observer from jumping to the bottom. Example: after
        // a 20-item page, page becomes 2. If page 2 returns 7 items, the next pull sets oldPage to
        // -1 and asks for page 2 again, and that reply only ends the refresh.
        refreshHome.setOnRefreshListener {
            postionScroll = 1
            if (pageSize >= 20) {
                page++
                oldPage = page
            } else {
                oldPage = -1
            }
            viewModel.userChatContent(shopId.toInt(), page)
        }
        // The header label opens the shop screen for this shopId.
        tvChatSetTopLabel.setOnClickListener {
            ShopActivity.open(this, shopId)
        }
        imgProductClose.setOnClickListener {
            relProductSend.visibility = View.GONE
        }
        // Sends the associated card. The content is productId, and the message type follows
        // associatedType, with any value other than ORDER sent as a goods link.
        tvSureOrder.setOnClickListener {
            sendType = 1
            viewModel.userSendMsg(
                shopUserId,
                AccountManager.getUserInfo()?.userId?.toInt() ?: 0,
                shopId.toInt(),
                if (associatedType == ORDER) MSG_TYPE_User_Order else MSG_TYPE_Goods_Link,
                productId.toString(),
                goods_type = grouptype, activity_id = activityId
            )
        }
        imgChatSetting.setOnClickListener {
            ChatMessageSettingActivity.start(this, shopName, shopImg, shopId.toString())
        }
        ll_voice_or_text.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Voice input needs both storage management and recording permission; when either
                // is missing the recording permission is asked for first, then the all-files
                // access page is opened when storage management is missing (Android 11 and later),
                // or else the panel switches.
                val isGranted = XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)
                val isRecordPermissionGranted = XXPermissions.isGranted(this, Permission.RECORD_AUDIO)
                if (isGranted && isRecordPermissionGranted) {
                    llBottomMulti.visibility = View.GONE
                    btn_multimedia.setImageResource(R.mipmap.icon_chat_message_add)
                    if (et_content.visibility == View.VISIBLE) {
                        //切换为面板，隐藏键盘
                        tvInputVoice.visibility = View.VISIBLE
                        et_content.visibility = View.GONE
                        llReferenceChatContent.visibility = View.GONE
                        btn_voice_or_text.setImageResource(R.mipmap.icon_keyboard)
                        //隐藏键盘，弹出面板
                        KeyboardUtils.close(et_content)
                    } else {
                        //切换为键盘，隐藏面板
                        tvInputVoice.visibility = View.GONE
                        et_content.visibility = View.VISIBLE
                        llReferenceChatContent.visibility = View.GONE
                        btn_voice_or_text.setImageResource(R.mipmap.btn_voice_or_text)
                        //弹出键盘，隐藏面板
                        KeyboardUtils.open(et_content)
                    }
                } else {
                    requestSinglePermission(
                        Manifest.permission.RECORD_AUDIO,
                        {
                            // When storage management is missing on Android 7 or later,
                            // XXPermissions.setScopedStorage(true) is called before the follow-up
                            // step.
                            if (!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                XXPermissions.setScopedStorage(true)
                            }
                            // StorageRecordPermissionAction runs when storage management is
                            // already granted, or on Android 11 and later. Below Android 11,
                            // without storage management, granting recording permission does
                            // nothing more.
                            if (isGranted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                StorageRecordPermissionAction(isGranted, this)()
                            }
                        }, {
                            showToast("请允许录制音频权限", this)
                        }
                    )
                }
            } else {
                // Before Lollipop, storage and recording permissions are asked for together, and
                // granting them opens the keyboard.
                requestRecordStoragePermission(
                    {
                        KeyboardUtils.open(et_content)
                    },
                    {
                        showToast("请允许读写存储权限", this)
                    }
                )
            }
        }
        // Registered once, before any recording can start from the touch listener below.
        mAudioRecorderUtils.setOnAudioStatusUpdateListener(AudioStatusListener(this))
        // startX and startY are stored on press, but cancellation is decided only from the release
        // point and wantToCancel.
        tvInputVoice.setOnTouchListener(object : View.OnTouchListener {
            private var startX = 0

            private var startY = 0

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Called for every event this view receives, finger moves included, before the
                // action is examined.
                app.vibrateTiny()
                view.isPressed = true
                when (event.action) {
                    MotionEvent.ACTION_DOWN                    //用户按下
                    -> {
                        var view1 = view as TextView
                        startX = event.x.toInt()
                        startY = event.y.toInt()
                        view1.text = "松开发送"
                        btn_send.text = ""
                        // A press swaps the labels to recording mode, clears the send button text
                        // and calls init on the recorder.
                        mAudioRecorderUtils.init()
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL //用户放开
                    -> {
                        var view1 = view as TextView
                        val endX = event.x.toInt()
                        val endY = event.y.toInt()
                        view.text = "按住说话"
                        btn_send.text = "发送"
                        // A system cancel, or releasing outside the cancel area, stops and
                        // releases the recorder when one exists, nulls it, and deletes the
                        // recorded file and its directory, so nothing is uploaded.
                        if (event.action == MotionEvent.ACTION_CANCEL || wantToCancel(endX, endY)) {
                            if (mAudioRecorderUtils.mMediaRecorder != null) {
                                mAudioRecorderUtils.mMediaRecorder?.apply {
                                    stop()
                                    release()
                                    mAudioRecorderUtils!!.mMediaRecorder = null
                                }
                            }

                            //不发送语音文件
                            File(mAudioRecorderUtils?.filePath).delete()
                            File(mAudioRecorderUtils?.mFileDir).delete()
                        } else  //发送语音
                        {
                            // A normal release stops the recorder, which hands the file path to
                            // the status listener's onStop, and that uploads it.
                            mAudioRecorderUtils.stopRecord()
                        }
                        view.isPressed = false
                    }
                    MotionEvent.ACTION_MOVE                    //用户手指移动
                    -> {
                    }
                    else -> Unit
                }
                // Returning true consumes the press, which is what keeps the later up or cancel
                // events coming to this listener.
                return true
            }
        })
    }

    /**
     * positionPopup chooses the long-press action: 0 quote, 1 report, 2 delete, 3 copy. Report and
     * delete change the local row at once, without waiting for their requests to finish.
     */
    fun longItemClick(position: Int, positionPopup: Int) {
        val bean = adapterList.data[position]
        when (positionPopup) {
            0 -> {
                llReferenceChatContent.visibility = View.VISIBLE
                tvReferenceChatContent.text = bean.content ?: ""
                referenceChatId = (bean.id ?: 0).toString()
                KeyboardUtils.open(et_content)
            }
            1 -> {
                viewModel.reportChatContent(bean.id ?: 0, bean.content ?: "", shopId.toInt())
                bean.is_report = "1"
                adapterList.notifyDataSetChanged()
            }
            2 -> {
                viewModel.delChatContent(bean.id ?: 0)
                // The row leaves chatMessageList before the adapter is reset, so the list and the
                // adapter hold the same contents again.
                chatMessageList.removeAt(position)
                adapterList.setNewInstance(chatMessageList)
                adapterList.notifyDataSetChanged()
            }
            3 -> {
                RxClipboardUtil.copyText(this@GoToChatActivity, bean.content)
                showToast("复制成功", this@GoToChatActivity)
            }
            else -> {
            }
        }
    }

    /**
     * Releasing outside the button by more than 50 px vertically, or outside it at all
     * horizontally, cancels. Example: with height 120, y = -60 or 171 cancels, while y = -40 or
     * 170 sends.
     */
    fun wantToCancel(x: Int, y: Int): Boolean {
        return x < 0 || x > tvInputVoice.width || y < -50 || y > tvInputVoice.height + 50
    }

    /**
     * Formats milliseconds as mm:ss with two-digit padding. Example: 125,000 ms gives 125 s, so
     * min 2 and second 5, shown as "02:05". 660,000 ms gives "11:00".
     */
    fun long2String(time: Long): String {
        val sec = time.toInt() / 1000
        val min = sec / 60
        val second = sec % 60
        return if (min < 10) {
            if (second < 10) {
                "0$min:0$second"
            } else {
                "0$min:$second"
            }
        } else {
            if (second < 10) {
                "$min:0$second"
            } else {
                "$min:$second"
            }
        }
    }

    /**
     * Lets the consultingOrders observer choose between opening a new popup (false) and adding a
     * page to the open one (true).
     */
    var isLoadConsultingMore = false
    /**
     * The loading dialog stays up until the first history reply arrives, in either state. The
     * associated item is requested only when the ASSOCIATEDTYPE extra exists, and productId then
     * defaults to 0.
     */
    override fun initData() {
        showDialogLoadingView("加载数据中。。。")
        viewModel.userChatContent(shopId.toInt())
        intent.getStringExtra(Grouptype)?.let {
            grouptype = it
        }
        intent.getStringExtra(Grouptype_ActivityId)?.let {
            activityId = it
        }
        intent.getStringExtra(ASSOCIATEDTYPE)?.let {
            associatedType = it
            productId = intent.getIntExtra(PRODUCTID, 0)
            viewModel.associatedGoodsOrOrder(associatedType, productId, grouptype)
        }
    }

    /**
     * 0 until the first pull-to-refresh sets it to 1. While it is 0, each history reply scrolls
     * the list to the last row.
     */
    var postionScroll: Int = 0

    /**
     * clearFreshEvent subscribes to the RxBus first. The observers below then handle each
     * request's SUCCESS and FAILURE, and ignore other statuses.
     */
    override fun initViewModel() {
        clearFreshEvent()

        // 优惠券
        viewModel.cartGoodsCouponReceiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    showToast("领取成功", this@GoToChatActivity)
                    adapterList.setCoupon(positionEvalute)
                }
                HttpResponseStatus.Status.FAILURE -> {
                    showToast(it.statusTip, this@GoToChatActivity)
                }
                else -> Unit
            }
        }

        // 评价
        viewModel.chatEvaluateSubData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    showToast("评价成功", this@GoToChatActivity)
                    adapterList.setEvalute(positionEvalute, typeEvalute)
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    showToast(it.statusTip, this@GoToChatActivity)
                }
                else -> Unit
            }
        }

        // A successful feedback reply updates the row through setEvalute with typeEvalute fixed to
        // false.
        viewModel.chatFeedBackSubData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    showToast("反馈成功", this@GoToChatActivity)
                    adapterList.setEvalute(positionEvalute, false)
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    showToast(it.statusTip, this@GoToChatActivity)
                }
                else -> Unit
            }
        }

        // 获取会话记录
        viewModel.userChatContentData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    hideDialogLoadingView()
                    ll_voice_or_text.isEnabled = true
                    ll_multimedia.isEnabled = true
                    et_content.isEnabled = true
                    val response =
                        it.response as UserChatContentResponse? ?: return@observe
                    val data = response.data ?: return@observe
                    refreshHome.finishRefresh()
                    pageSize = data.size
                    // map is used only for its side effect, copying the server type into itemType
                    // so the adapter can pick the row layout.
                    data.map { chatMessage ->
                        chatMessage.itemType = chatMessage.type
                    }


                    // The batch is reversed and then put in front of the existing rows. Example: a
                    // reply [c, b, a] becomes [a, b, c] and is shown above the rows already
                    // loaded.
                    data.reverse()
                    if (oldPage != -1) {
                        chatMessageList.addAll(0, data)
                        // When the adapter already holds chatMessageList, the addAll has changed
                        // its data, so a range insert is only reported. Otherwise addData inserts
                        // into the adapter's own list.
                        if (adapterList.data === chatMessageList) {
                            adapterList.notifyItemRangeInserted(0, data.size)
                        } else {
                            adapterList.addData(0, data)
                        }
                    }
                     //如果不是刷新，就是要一直滚动到最下面
                    if (postionScroll == 0) {
                        recyclerList.scrollToPosition(adapterList.data.size - 1)
                    }
                }
                // Failure also hides the loading dialog and finishes the refresh as unsuccessful.
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                    ll_voice_or_text.isEnabled = false
                    ll_multimedia.isEnabled = false
                    et_content.isEnabled = false
                    showToast("加载数据失败，不能进行聊天", this)
                    it.exception?.printStackTrace()
                    refreshHome.finishRefresh(false)
                }
                else -> Unit
            }
        }

        viewModel.uploadPictureData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = it.response as UploadResponse? ?: return@observe
                    val data = response.data ?: return@observe
                    sendType = 2
                    // picUrlList is rebuilt from the comma-separated upload reply, and one
                    // userSendMsg request goes out per URL; the first successful reply with
                    // sendType 2 shows and pushes every URL in the list once and empties it.
                    picUrlList.clear()
                    // Example: data "u1,u2" gives picUrlList [u1, u2] and two userSendMsg
                    // requests, each with one URL as its content.
                    data.split(",").forEach { item ->
                        picUrlList.add(item)
                        viewModel.userSendMsg(
                            shopUserId,
                            AccountManager.getUserInfo()?.userId?.toInt() ?: 0,
                            shopId.toInt(),
                            MSG_TYPE_Image,
                            item
                        )
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    // The failure branch only prints the exception when there is one.
                    it.exception?.let { e -> e.printStackTrace() } ?: return@observe
                }
                else -> Unit
            }
        }
        // 关联商品或订单
        viewModel.associatedGoodsOrderData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response =
                        it.response as AssociatedGoodsOrOrderResponse? ?: return@observe
                    val data = response.data ?: return@observe
                    // The send card is shown only when goods_info is present. The field is set
                    // before the local copy, so the type 1 send path can read it.
                    relProductSend.visibility =
                        if (data.goods_info == null) View.GONE else View.VISIBLE
                    goodsInfo = data.goods_info
                    val goodsInfo = data.goods_info ?: return@observe
                    ImageUtils.loadRoundCornerImage(this, ivGoodComment, goodsInfo.image)
                    tvCommentName.text = goodsInfo.goods_name
                    tvProductPayMoney.text = goodsInfo.pay_amount
                    // The card's button text follows the associated type: "发送订单" (send order) for
                    // ORDER, otherwise "发送商品" (send goods).
                    tvSureOrder.text = if (associatedType == ORDER) "发送订单" else "发送商品"
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.let { e -> e.printStackTrace() } ?: return@observe
                }
                else -> Unit
            }
        }
        viewModel.consultingOrdersData.observe(this) { res ->
            handlerResponseStatus(res.status, res.statusTip)
            when (res.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response =
                        res.response as ConsultingOrdersResponse? ?: return@observe
                    // A fresh load passes only response.data to a new popup. Adding a page passes
                    // the whole response.
                    if (!isLoadConsultingMore) {
                        sendPopupWindow.setData(response.data)
                        sendPopupWindow.showPopupWindow()
                    } else {
                        sendPopupWindow.setAddData(response)
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    res.exception?.let { e -> e.printStackTrace() } ?: return@observe
                }
                else -> Unit
            }
        }
        // Stores the uploaded URL for the type 3 send path, then requests a voice message whose
        // content is that URL.
        viewModel.uploadVoiceData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = it.response as UploadResponse? ?: return@observe
                    val data = response.data ?: return@observe
                    sendType = 3
                    voiceUrl = data
                    viewModel.userSendMsg(
                        shopUserId,
                        AccountManager.getUserInfo()?.userId?.toInt() ?: 0,
                        shopId.toInt(),
                        MSG_TYPE_Voice,
                        data
                    )
                }
                HttpResponseStatus.Status.FAILURE -> {
                    toast("图片上传失败")
                    it.exception?.let { e -> e.printStackTrace() } ?: return@observe
                }
                else -> Unit
            }
        }

        // Success dispatches on sendType. Each path builds a local UserChatContentBean, with
        // itemType 10 text, 11 image, 12 voice, 13 goods or 15 order, and a ReceiveMessageBean
        // that is pushed as its toString().
        viewModel.userSendMsgData.observe(this) { results ->
            when (results.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    when (sendType) {
                        0 -> {//发送文字消息
                            if (client != null && client!!.isOpen) {
                                val content = et_content.text.toString().trim()
                                val bean = UserChatContentBean()
                                // The new message id is the response's data string, "0" when it is
                                // absent, and it goes through toInt(). The same id is put in the
                                // socket message.
                                val msgId = (results.response as MyBaseResponse?)?.data ?: "0"
                                bean.id = msgId.toInt()
                                bean.nickname = AccountManager.getUserInfo()?.nickname
                                bean.avatar = AccountManager.getUserInfo()?.avatar
                                bean.content = content
                                bean.who_send = "user"
                                bean.msg_type = MSG_TYPE_Text
                                bean.send_time = RxTimeUtil.milliseconds2String(
                                    System.currentTimeMillis(),
                                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                )
                                bean.itemType = 10
                                val referenceInfo = ReferenceInfoBean()
                                val referenceContent = tvReferenceChatContent.text.toString()
                                referenceInfo.reference_chat_id = referenceChatId
                                referenceInfo.reference_type = "text"
                                referenceInfo.reference_chat_content = referenceContent
                                // The quote is attached to both the bubble and the socket data
                                // only when referenceChatId is non-empty. The quoted text comes
                                // from the quote panel's text view.
                                bean.reference_info =
                                    if (!TextUtils.isEmpty(referenceChatId)) referenceInfo else null

                                val receiveMessageBean = ReceiveMessageBean()
                                receiveMessageBean.id = msgId
                                receiveMessageBean.user_id = AccountManager.getUserInfo()?.userId.toString()
                                receiveMessageBean.shop_id = shopId.toString()
                                receiveMessageBean.shop_user_id = shopUserId.toString()
                                receiveMessageBean.msg_type = MSG_TYPE_Text
                                receiveMessageBean.nickname = AccountManager.getUserInfo()?.nickname
                                receiveMessageBean.avatar = AccountManager.getUserInfo()?.avatar
                                receiveMessageBean.content = content

                                val receiveData = ReceiveData()
                                receiveData.reference_info =
                                    if (!TextUtils.isEmpty(referenceChatId)) referenceInfo else null
                                receiveMessageBean.data = receiveData

                                jWebSClientService?.sendMsg(receiveMessageBean.toString())
                                chatMessageList.add(bean)
                                initChatMsgListView()
                                et_content.setText("")
                            } else {
                                toast("请检查网络是否正常，服务器连接已断开，请稍后再试或重新打开聊天界面")
                            }
                        }
                        // Needs both an open socket and goodsInfo. An order card wraps that single
                        // goods item with pay_amount and order_id = productId. A goods card
                        // changes goodsInfo in place, setting goods_type and activity_id.
                        1 -> {//发送商品或订单消息
                            if (client != null && client!!.isOpen && goodsInfo != null) {
                                relProductSend.visibility = View.GONE
                                val bean = UserChatContentBean()
                                bean.nickname = AccountManager.getUserInfo()?.nickname
                                bean.avatar = AccountManager.getUserInfo()?.avatar
                                bean.who_send = "user"
                                bean.msg_type =
                                    if (associatedType == ORDER) MSG_TYPE_User_Order else MSG_TYPE_Goods_Link
                                bean.itemType = if (associatedType != ORDER) 13 else 15
                                if (associatedType == ORDER) {
                                    val chatOrderSend = ChatOrderInfoBean()
                                    chatOrderSend.goods_info = ArrayList()
                                    goodsInfo?.let { goods ->
                                        chatOrderSend.pay_amount = goods.pay_amount
                                        chatOrderSend.order_id = productId
                                        chatOrderSend.goods_info?.add(goods)
                                    }
                                    bean.order_info = chatOrderSend
                                } else {
                                    // The same goodsInfo object, already modified, goes into the
                                    // local bubble here and into the socket data below.
                                    bean.goods_info = goodsInfo?.apply {
                                        goods_type = grouptype
                                        activity_id = activityId
                                    }
                                }

                                val receiveMessageBean = ReceiveMessageBean()
                                receiveMessageBean.user_id = AccountManager.getUserInfo()?.userId.toString()
                                receiveMessageBean.shop_id = shopId.toString()
                                receiveMessageBean.shop_user_id = shopUserId.toString()
                                receiveMessageBean.msg_type =
                                    if (associatedType != ORDER) MSG_TYPE_Goods_Link else MSG_TYPE_User_Order
                                receiveMessageBean.nickname = AccountManager.getUserInfo()?.nickname
                                receiveMessageBean.avatar = AccountManager.getUserInfo()?.avatar

                                val receiveData = ReceiveData()
                                if (associatedType == ORDER) {
                                    val chatOrderSend = ChatOrderInfoBean()
                                    chatOrderSend.goods_info = ArrayList()
                                    goodsInfo?.let { goods ->
                                        chatOrderSend.pay_amount = goods.pay_amount
                                        chatOrderSend.order_id = productId
                                        chatOrderSend.goods_info?.add(goods)
                                    }
                                    receiveData.order_info = chatOrderSend
                                } else {
                                    receiveData.goods_info = goodsInfo?.apply {
                                        goods_type = grouptype
                                        activity_id = activityId
                                    }
                                }
                                receiveMessageBean.data = receiveData

                                jWebSClientService?.sendMsg(receiveMessageBean.toString())
                                chatMessageList.add(bean)
                                initChatMsgListView()
                                et_content.setText("")
                            } else {
                                toast("请检查网络是否正常，服务器连接已断开，请稍后再试或重新打开聊天界面")
                            }
                        }
                        // One bubble and one socket message for each URL in picUrlList. The list
                        // is then emptied, so a later reply of this type adds no rows.
                        2 -> {//发送图片消息
                            if (client != null && client!!.isOpen) {
                                for (url in picUrlList) {
                                    val bean = UserChatContentBean()
                                    bean.nickname = AccountManager.getUserInfo()?.nickname
                                    bean.avatar = AccountManager.getUserInfo()?.avatar
                                    bean.who_send = "user"
                                    bean.msg_type = MSG_TYPE_Image
                                    bean.send_time = RxTimeUtil.milliseconds2String(
                                        System.currentTimeMillis(),
                                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                    )
                                    bean.itemType = 11
                                    bean.params = url

                                    val receiveMessageBean = ReceiveMessageBean()
                                    receiveMessageBean.user_id = AccountManager.getUserInfo()?.userId.toString()
                                    receiveMessageBean.shop_id = shopId.toString()
                                    receiveMessageBean.shop_user_id = shopUserId.toString()
                                    receiveMessageBean.msg_type = MSG_TYPE_Image
                                    receiveMessageBean.nickname = AccountManager.getUserInfo()?.nickname
                                    receiveMessageBean.avatar = AccountManager.getUserInfo()?.avatar

                                    val receiveData = ReceiveData()
                                    receiveData.image = url
                                    receiveMessageBean.data = receiveData

                                    jWebSClientService?.sendMsg(receiveMessageBean.toString())
                                    chatMessageList.add(bean)
                                }
                                picUrlList.clear()
                                initChatMsgListView()
                                et_content.setText("")
                                llBottomMulti.visibility = View.GONE
                                btn_multimedia.setImageResource(R.mipmap.icon_chat_message_add)
                            } else {
                                toast("请检查网络是否正常，服务器连接已断开，请稍后再试或重新打开聊天界面")
                            }
                        }
                        // Unlike the other paths, voice does not check client. When the service is
                        // not bound, the socket push is skipped and the bubble is still added.
                        3 -> {//发送语音消息
                            val receiveMessageBean = ReceiveMessageBean()
                            receiveMessageBean.msg_type = MSG_TYPE_Voice
                            receiveMessageBean.user_id = AccountManager.getUserInfo()?.userId.toString()
                            receiveMessageBean.shop_user_id = shopUserId.toString()
                            receiveMessageBean.shop_id = shopId.toString()
                            receiveMessageBean.nickname = AccountManager.getUserInfo()?.nickname
                            receiveMessageBean.avatar = AccountManager.getUserInfo()?.avatar

                            val receiveData = ReceiveData()
                            receiveData.voice = voiceUrl
                            receiveMessageBean.data = receiveData

                            jWebSClientService?.sendMsg(receiveMessageBean.toString())

                            val bean = UserChatContentBean()
                            bean.nickname = AccountManager.getUserInfo()?.nickname
                            bean.avatar = AccountManager.getUserInfo()?.avatar
                            bean.params = voiceUrl
                            bean.who_send = "user"
                            bean.msg_type = MSG_TYPE_Voice
                            bean.itemType = 12
                            chatMessageList.add(bean)
                            initChatMsgListView()
                            et_content.setText("")
                            llBottomMulti.visibility = View.GONE
                            btn_multimedia.setImageResource(R.mipmap.icon_chat_message_add)
                        }
                        // Builds the order card from mbean, adds it to the list, then pushes it.
                        // The literal "user_order" is the same value as MSG_TYPE_User_Order.
                        4 -> {//发送订单消息
                            val bean = UserChatContentBean()
                            bean.let {
                                it.nickname = AccountManager.getUserInfo()?.nickname
                                it.avatar = AccountManager.getUserInfo()?.avatar
                                it.who_send = "user"
                                val chatOrderSend = ChatOrderInfoBean()
                                chatOrderSend.apply {
                                    pay_amount = mbean?.pay_amount
                                    order_id = mbean?.order_id
                                    goods_info = mbean?.order_goods_info
                                }
                                it.order_info = chatOrderSend
                                it.msg_type = "user_order"
                                it.itemType = 15
                                chatMessageList.add(it)
                                initChatMsgListView()

                                val receiveMessageBean = ReceiveMessageBean()
                                receiveMessageBean.user_id = AccountManager.getUserInfo()?.userId.toString()
                                receiveMessageBean.shop_id = shopId.toString()
                                receiveMessageBean.shop_user_id = shopUserId.toString()
                                receiveMessageBean.msg_type = "user_order"
                                receiveMessageBean.nickname = AccountManager.getUserInfo()?.nickname
                                receiveMessageBean.avatar = AccountManager.getUserInfo()?.avatar

                                val receiveData = ReceiveData()
                                receiveData.order_info = chatOrderSend
                                receiveMessageBean.data = receiveData

                                jWebSClientService?.sendMsg(receiveMessageBean.toString())
                            }
                        }
                        else -> Unit
                    }
                    // The quote is cleared after every successful reply, including replies where
                    // the socket was closed and nothing was added.
                    this.referenceChatId = ""
                }
                HttpResponseStatus.Status.FAILURE -> {
                    toast("发送失败，" + results.statusTip)
                }
                else -> Unit
            }
        }
        // 删除聊天内容
        viewModel.delChatContentData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                }
                HttpResponseStatus.Status.FAILURE -> {
                }
                else -> Unit
            }
        }
        // 举报聊天内容
        viewModel.reportChatContentData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    mJuBaoDialog.show()
                    mJuBaoDialog.setTitleData(false, content = "您的反馈够容易已经记录，将由审核团队进行审核", sureText = "确定")
                }
                HttpResponseStatus.Status.FAILURE -> {
                    showToast("举报失败！", this)
                }
                else -> Unit
            }
        }

    }

    /**
     * 检查通知权限是否打开
     */
    private fun checkNotification(context: Context) {
        // The dialog appears only when notifications are off, and its confirm button opens the
        // settings screen chosen by setNotification.
        if (!isNotificationEnabled(context)) {
            AlertDialog.Builder(context).setTitle("温馨提示")
                .setMessage("你还未开启系统通知，将影响消息的接收，要去开启吗？")
                .setPositiveButton(
                    "确定"
                ) { _: DialogInterface?, _: Int -> setNotification(context) }
                .setNegativeButton(
                    "取消"
                ) { _: DialogInterface?, _: Int -> }.show()
        }
    }

    /**
     * 打开通知权限
     */
    private fun setNotification(context: Context) {
        // The intent is chosen by API level: the app notification settings screen on Lollipop and
        // later, the app details screen on KitKat, and older fallbacks below that.
        val localIntent = Intent()
        //直接跳转到应用通知设置的代码：
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            localIntent.putExtra("app_package", context.packageName)
            localIntent.putExtra("app_uid", context.applicationInfo.uid)
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            localIntent.addCategory(Intent.CATEGORY_DEFAULT)
            localIntent.data = Uri.parse("package:" + context.packageName)
        } else {
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                localIntent.data = Uri.fromParts("package", context.packageName, null)
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                localIntent.action = Intent.ACTION_VIEW
                localIntent.setClassName(
                    "com.android.settings",
                    "com.android.setting.InstalledAppDetails"
                )
                localIntent.putExtra("com.android.settings.ApplicationPkgName", context.packageName)
            }
        }
        context.startActivity(localIntent)
    }

    /**
     * 判断是否打开了通知权限
     * @param context
     * @return true 已打开 false 未打开
     */
    private fun isNotificationEnabled(context: Context): Boolean {
        // Reads the notification app-op through reflection. checkOpNoThrow is called with the
        // hidden OP_POST_NOTIFICATION value, the app uid and the package name. Any exception on
        // the way gives false.
        val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid
        val appOpsClass: Class<*>? = try {
            Class.forName(AppOpsManager::class.java.name)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        val checkOpNoThrowMethod: Method
        var op = 0
        try {
            checkOpNoThrowMethod = appOpsClass!!.getMethod(
                "checkOpNoThrow", Integer.TYPE,
                Integer.TYPE, String::class.java
            )
            val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
            // OP_POST_NOTIFICATION is static, so the object passed to get is ignored and the
            // field's int value is returned.
            op = opPostNotificationValue[Int::class.java] as Int
            return checkOpNoThrowMethod.invoke(mAppOps, op, uid, pkg) as Int == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Releases what initUI and initViewModel set up: the media player, the RxBus subscription, the
     * service binding and the receiver registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaManager.release()
        clearRefreshDisposable?.dispose()
        unbindService(serviceConnection)
        unregisterReceiver(chatMessageReceiver)
    }

    var mImageUri: Uri? = null
    var imgPath: String = ""

    /**
     * The photo returns with request code 0, and onActivityResult uploads imgPath. On Android 10
     * and later the output goes through a MediaStore DCIM entry instead, while imgPath is still
     * built from the public DCIM directory.
     */
    fun takePicture() {
        val path =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(path, fileName)
        imgPath = "$path/$fileName"
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                //表示存储到外部
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                mImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                // The authority is the one the Matisse capture strategy uses, "$packageName.fileProvider".
                mImageUri = FileProvider.getUriForFile(this, packageName + ".fileProvider", file)
            }
            else -> {
                mImageUri = Uri.fromFile(file)
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
        startActivityForResult(intent, 0)
    }

    /**
     * Only RESULT_OK results are handled, and the three request codes are tested one after
     * another.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                val result = Matisse.obtainPathResult(data)
                // With requestCode 1000, 1000 / 1000 = 1, so a non-empty selection is uploaded.
                if (result.isNotEmpty() && requestCode / 1000 == 1) {
                    viewModel.uploadPicture(result)
                }
            }
            if (requestCode == 0) {
                viewModel.uploadPicture(mutableListOf(imgPath))
            }
            // The returned address replaces full_address in the row at indexPos and marks it
            // changed, which stops that row being edited again.
            if (requestCode == requestCodeAddress) { //处理修改地址问题
                val bean = chatMessageList[indexPos]
                val address = data?.getSerializableExtra("data") as? String
                address?.let {
                    bean.order_address_info?.let { order ->
                        order.full_address = it
                        order.is_change_address = 1
                        adapterList.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    //自定义刷新事件
    fun clearFreshEvent() {
        // A refresh event clears all loaded messages; the subscription is disposed in onDestroy.
        clearRefreshDisposable = RxBus.toObservable(ClearRefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { t ->
                    if (t.isRefresh) {
                        // Empties the backing list and hands it to the adapter again, so the
                        // screen shows no messages until more arrive.
                        this.chatMessageList.clear()
                        this.initChatMsgListView()
                    }
                }
            ) { e -> e.printStackTrace() }
    }
}
