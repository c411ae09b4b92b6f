/*
 * Runs a customer-service chat screen between the signed-in user and one shop. It loads history
 * pages through MineViewModel, shows them in GotoChatAdapter, and sends text, image, voice,
 * goods-link and order messages. Each send has two steps: the caller sets sendType and calls
 * viewModel.userSendMsg, then the userSendMsgData observer passes the reply to
 * sendUserMessageSuccess. That method builds the local row, pushes a ReceiveMessageBean over the
 * JWebSocketClientService socket and redraws the list. The socket client comes from a service that
 * initUI starts and binds, and a broadcast receiver registered there listens on the service's
 * callback action. chatMessageList is the shared list: local sends append to it, history pages are
 * inserted at its front, and initChatMsgListView hands it to the adapter.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.XXPermissions
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.util.RxClipboardUtil
import com.raltazo.mvvm.util.RxTimeUtil
import com.lorlara.lib.base.ClearRefreshEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.config.isNewOrdeDetail
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.http.MyBaseResponse
import com.lorlara.lib.http.UploadResponse
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.ClearEditText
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
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingMobileOrdersBean
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingMobileOrdersResponse
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingOrdersBean
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingOrdersResponse
import com.lorlara.srxsc.v2.ui.chat.modle.FuLuOrderInfoBean
import com.lorlara.srxsc.v2.ui.chat.modle.ReceiveData
import com.lorlara.srxsc.v2.ui.chat.modle.ReceiveMessageBean
import com.lorlara.srxsc.v2.ui.chat.modle.ReferenceInfoBean
import com.lorlara.srxsc.v2.ui.chat.modle.UserChatContentBean
import com.lorlara.srxsc.v2.ui.chat.modle.UserChatContentResponse
import com.lorlara.srxsc.v2.ui.confirmshop.NewOrderDetailActivity
import com.lorlara.srxsc.v2.ui.live.RechargeOrderActivity
import com.lorlara.srxsc.v2.ui.password.SetPasswordDialog
import com.lorlara.srxsc.vm.MineViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import razerdp.util.KeyboardUtils
import java.io.File
import java.text.SimpleDateFormat

/**
 * The fields below are shared by the click listeners, the LiveData observers and
 * sendUserMessageSuccess. Most are plain vars read later at send or reply time rather than passed
 * as arguments, so the order in which they are assigned matters.
 */
class KeFuChatActivity : ViewModelActivity<MineViewModel>(R.layout.activity_kefu_chat) {
    /**
     * Filled from the Grouptype_ActivityId extra in initData. It is sent with the associated goods
     * message and copied into goods_info.activity_id when a goods link is sent.
     */
    var activityId: String? = null
    var animationRes = 0
    /**
     * binder, jWebSClientService and client are all null until onServiceConnected runs. While
     * client is null, the replies for text, goods and image sends show the disconnected toast
     * instead of sending.
     */
    var binder: JWebSocketClientService.JWebSocketClientBinder? = null
    var client: JWebSocketClient? = null
    /**
     * Set from the associated goods/order reply. Send type 1 only proceeds when this is non-null,
     * and the goods branch changes this same object in place before sending it.
     */
    private var goodsInfo: ChatSendOrderBean? = null
    var grouptypeSend = 0
    /**
     * Decides in the consultingOrdersData observer whether a reply replaces the popup's list or is
     * appended to it. The llOrder click resets it to false before the first request.
     */
    var isLoadConsultingMore = false
    var jWebSClientService: JWebSocketClientService? = null
    /**
     * Read from the KEFU_TYPE extra. A value of 1 makes the order button load mobile orders into
     * sendKeFuPopupWindow; any other value loads shop orders into sendPopupWindow.
     */
    var kefuType = 0
    /**
     * Output URI handed to the camera in takePicture; its form depends on the SDK level.
     */
    var mImageUri: Uri? = null
    /**
     * Read by send type 4 and mbeanMobile by send type 5. Each field is read null-safely, so a
     * null bean leaves the order info fields null rather than failing.
     */
    var mbean: ConsultingOrdersBean? = null
    var mbeanMobile: ConsultingMobileOrdersBean? = null
    /**
     * Set by each pull-to-refresh: -1 when the previous batch held fewer than 20 rows, otherwise
     * the new page number. The history observer prepends rows only while it is not -1, and its
     * initial 0 lets the first load through.
     */
    var oldPage = 0
    /**
     * Size of the last history batch. The refresh handler treats 20 or more as a full page,
     * meaning older pages may still exist.
     */
    var pageSize = 0
    /**
     * Stays 0 until the first pull-to-refresh sets it to 1, and nothing resets it. Only history
     * loads before the first refresh scroll the list to the bottom.
     */
    var postionScroll = 0
    /**
     * Read from PRODUCTID only when an associated_type extra is present. It is sent as a string in
     * userSendMsg and used as order_id when an order is sent.
     */
    var productId = 0
    var resImg = 0
    /**
     * Stored as Long but narrowed with toInt() in every view-model call and sent as a string on
     * the socket.
     */
    var shopId: Long = 0
    var shopUserId = 0
    /**
     * The adapter is created lazily on first access in initUI and is bound to the recycler there.
     */
    val adapterList: GotoChatAdapter by lazy { GotoChatAdapter() }
    val sendPopupWindow: ChatOrdersSendPopupWindow by lazy(KeFuChatActivitySendPopupWindowProvider(this))
    val sendKeFuPopupWindow: KeFuChatOrdersSendPopupWindow by lazy(KeFuOrdersSendPopupWindowFactory(this))
    /**
     * Request code for the Matisse picker, matched in onActivityResult. It must stay different
     * from 0, which the camera uses, and from requestCodeAddress.
     */
    var requestCode = 1000
    /**
     * Row index remembered when "modify address" is tapped and read back in onActivityResult as an
     * index into chatMessageList; it stays -1 until then.
     */
    var indexPos = -1
    var shopName = ""
    var shopImg = ""
    var page = 1
    /**
     * Default goods group type, replaced by the Grouptype extra in initData before the associated
     * request that sends it.
     */
    var grouptype = "common_goods"
    /**
     * Only ORDER is checked: that value switches the card, its button label and the send to order
     * messages; any other value, including empty, is treated as goods.
     */
    var associatedType = ""
    /**
     * Id of the message being quoted. A non-empty value attaches reference_info to the local text
     * row, and sendUserMessageSuccess clears it at the end of every reply.
     */
    var referenceChatId = ""
    var Request_Code = 11009
    /**
     * Chooses the branch of sendUserMessageSuccess: 0 text, 1 associated goods or order, 2 images,
     * 3 voice, 4 selected order from mbean, 5 recharge order from mbeanMobile. It must be set
     * before userSendMsg is called, because the reply reads it. The value -1 matches no branch, so
     * such a reply only clears referenceChatId.
     */
    var sendType = -1
    /**
     * Holds the uploaded voice URL between the upload reply and the send reply, where send type 3
     * puts it into both the socket payload and the local row.
     */
    var voiceUrl = ""
    /**
     * URLs from the last picture upload. Send type 2 turns each one into a row and a socket
     * message, then empties the list.
     */
    var picUrlList: MutableList<String> = ArrayList()
    /**
     * Request code for the address editor opened from an order-address row.
     */
    private val requestCodeAddress = 10010
    private val mJuBaoDialog: SetPasswordDialog by lazy(JuBaoDialogFactory(this))
    private val mMyTextPopupWindow: MyTextPopupWindow by lazy { MyTextPopupWindow(this) }
    val mAudioRecorderUtils: AudioRecorderUtils by lazy { AudioRecorderUtils() }
    /**
     * The screen's message list. Local sends append here, history batches are inserted at index 0,
     * delete removes by adapter position, and initChatMsgListView passes this list to
     * adapterList.setNewInstance.
     */
    var chatMessageList: MutableList<UserChatContentBean> = ArrayList()
    var timeCurrent = ""
    /**
     * Subscription to ClearRefreshEvent made in clearFreshEvent and disposed in onDestroy.
     */
    private var clearRefreshDisposable: Disposable? = null
    private val chatMessageReceiver = KeFuChatMessageReceiver(this)
    /**
     * Takes the binder on connection and pulls the service and its socket client from it.
     * Disconnection changes nothing, so the three fields keep their last values.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The IBinder is cast to the service's binder type; a null IBinder gives null for the
            // binder, the service and the client.
            binder = service as JWebSocketClientService.JWebSocketClientBinder?
            jWebSClientService = binder?.service
            client = jWebSClientService?.client
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }


    /**
     * The keys below name the intent extras. start writes them, and initUI and initData read them
     * back, so a renamed key must change on both sides.
     */
    companion object {
        const val SHODID = "shopId"
        const val SHODIMG = "shopImg"
        const val SHODUSERID = "shop_user_id"
        const val SHODNAMEW = "shopName"
        const val PRODUCTID = "productId"
        const val ASSOCIATEDTYPE = "associated_type"
        const val Grouptype = "Grouptype"
        const val Grouptype_ActivityId = "GrouptypeActivityId"
        const val KEFU_TYPE = "kefuType"
        const val ClientId = "client_id"

        /**
         * Values of associatedType; this class compares only against ORDER.
         */
        const val GOODS = "goods"
        const val ORDER = "order"

        //消息类型
        const val MSG_TYPE_Text = "text"
        const val MSG_TYPE_Image = "image"
        const val MSG_TYPE_Voice = "voice"
        const val MSG_TYPE_Login = "login"
        const val MSG_TYPE_Goods_Link = "goods_link"
        const val MSG_TYPE_User_Order = "user_order"
        const val MSG_TYPE_Fulu_Order = "fulu_order"
        const val MSG_TYPE_Order_Address = "order_address"

        /**
         * Packs every argument into extras under the companion keys and starts the activity. Null
         * optional arguments are stored as null extras. When associated_type is null, initData
         * skips the associated goods/order request and productId stays 0.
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
            activityId: String? = null,
            type: Int? = 0
        ) {
            val intent = Intent(context, KeFuChatActivity::class.java)
                .putExtra(SHODUSERID, shopUserId)
                .putExtra(SHODID, shopId)
                .putExtra(SHODNAMEW, shopName)
                .putExtra(SHODIMG, shopImg)
                .putExtra(ASSOCIATEDTYPE, associated_type)
                .putExtra(PRODUCTID, productId)
                .putExtra(Grouptype, grouptype)
                .putExtra(Grouptype_ActivityId, activityId)
                .putExtra(KEFU_TYPE, type)
            context.startActivity(intent)
        }
    }

    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[MineViewModel::class.java]
    }


    /**
     * Starts and binds the socket service and registers the receiver first, then reads the shop
     * extras and wires up every view. initData and every send use the shopId and shopUserId set
     * here, so this must run before them.
     */
    override fun initUI() {
        startJWebSClientService()
        bindService()
        doRegisterReceiver()
        // A missing extra gives 0, which is then sent as the shop id in every request.
        shopId = intent.getLongExtra(SHODID, 0)
        shopUserId = intent.getIntExtra(SHODUSERID, 0)
        intent.getStringExtra(SHODNAMEW)?.let { title->
            shopName = title
            findViewById<TextView>(R.id.tvTopTitle).text = title
        }
        kefuType = intent.getIntExtra(KEFU_TYPE, 0)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerList)
        // Vertical, not reversed, so the newest message is the last index and "scroll to bottom"
        // means scrollToPosition(size - 1).
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapterList
        adapterList.apply {
            // The long-press popup reports the row and the chosen popup entry, and longItemClick
            // maps that entry to quote, report, delete or copy.
            setListener(object : OnPopupItemClickListener {
                override fun onItemClick(position: Int, positionPopup: Int) {
                    longItemClick(position, positionPopup)
                }
            })
            // Only the view ids registered here reach the child-click handler below; a new
            // clickable view in a row layout must be added to this list.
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
                R.id.tvConfirmAddress,
                R.id.relGoodsProduct,
                R.id.relOrderAddress,
                R.id.relGoodsReceiveProduct
            )
            // Each branch acts only when the tapped row's msg_type matches the kind it expects and
            // the matching info object is non-null; otherwise the tap does nothing.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_reference_content -> {
                        // Shows the full quoted text of a text message in a popup; a null quoted
                        // text shows an empty popup.
                        if (adapterList.data[position].msg_type == MSG_TYPE_Text) {
                            val bean = adapterList.data[position].reference_info ?: return@setOnItemChildClickListener
                            mMyTextPopupWindow.setTextData(bean.reference_chat_content ?: "")
                            mMyTextPopupWindow.showPopupWindow()
                        }
                    }
                    R.id.recyclerProductMultiple, R.id.relOrderAddress -> {
                        if (adapterList.data[position].msg_type == MSG_TYPE_Order_Address) {
                            val bean = adapterList.data[position].order_address_info ?: return@setOnItemChildClickListener
                            // isNewOrdeDetail picks between the two order-detail screens; a null
                            // order_id opens order 0.
                            if (isNewOrdeDetail()) {
                                NewOrderDetailActivity.open(this@KeFuChatActivity, (bean.order_id ?: 0).toLong())
                            } else {
                                OrderDetailActivity.open(this@KeFuChatActivity, (bean.order_id ?: 0).toLong())
                            }
                        }
                    }
                    R.id.recyclerProductInfo, R.id.relReceiveUserOrder, R.id.tvLookOrder -> {
                        if (adapterList.data[position].msg_type == MSG_TYPE_User_Order) {
                            val bean = adapterList.data[position].order_info ?: return@setOnItemChildClickListener
                            if (isNewOrdeDetail()) {
                                NewOrderDetailActivity.open(this@KeFuChatActivity, (bean.order_id ?: 0).toLong())
                            } else {
                                OrderDetailActivity.open(this@KeFuChatActivity, (bean.order_id ?: 0).toLong())
                            }
                        }
                    }
                    R.id.recyclerUserOrder, R.id.relUserSendOrder -> {
                        if (adapterList.data[position].msg_type == MSG_TYPE_User_Order) {
                            val bean = adapterList.data[position].order_info ?: return@setOnItemChildClickListener
                            if (isNewOrdeDetail()) {
                                NewOrderDetailActivity.open(this@KeFuChatActivity, (bean.order_id ?: 0).toLong())
                            } else {
                                OrderDetailActivity.open(this@KeFuChatActivity, (bean.order_id ?: 0).toLong())
                            }
                        } else if (adapterList.data[position].msg_type == MSG_TYPE_Fulu_Order) {
                            // Recharge-order rows open the recharge order list without passing an
                            // id from the row.
                            RechargeOrderActivity.start(this@KeFuChatActivity)
                        }
                    }
                    R.id.relGoodsProduct, R.id.relGoodsReceiveProduct -> {
                        if (adapterList.data[position].msg_type == MSG_TYPE_Goods_Link) {
                            val bean = adapterList.data[position].goods_info ?: return@setOnItemChildClickListener
                            bean.let {
                                // Routing by goods_type: "group_goods" opens GroupDetailsAct with
                                // the id as a string extra plus activity_id, "jx_goods" opens
                                // ProductV2DetailActivity, and any other value, including null,
                                // opens NewProductDetailActivity. A null id becomes 0.
                                if (bean.goods_type == "group_goods") {
                                    val intent = Intent(this@KeFuChatActivity,GroupDetailsAct::class.java)
                                    intent.putExtra("goods_id", "${bean.id}")
                                    intent.putExtra("activity_id", bean.activity_id)
                                    startActivity(intent)
                                } else {
                                    if (bean.goods_type == "jx_goods"){
                                        ProductV2DetailActivity.normalProduct(this@KeFuChatActivity,(bean.id?:0).toLong(),false)
                                    }else{
                                        NewProductDetailActivity.normalProduct(this@KeFuChatActivity,(bean.id?:0).toLong(),false)
                                    }

                                }
                            }

                        }
                    }
                    R.id.tvConfirmAddress -> {
                        if (adapterList.data[position].msg_type == MSG_TYPE_Order_Address) {
                            val bean = adapterList.data[position].order_address_info ?: return@setOnItemChildClickListener
                            // Confirms only once: when is_sure_address is already 1, nothing
                            // happens. The row is marked confirmed through setSureAddress before
                            // the view model is asked, so the screen updates without waiting for a
                            // reply.
                            if (bean.is_sure_address != 1) {
                                adapterList.setSureAddress(position)
                                viewModel.orderAddressConfirm(bean.order_id ?: 0)
                            }
                        }
                    }
                    R.id.tvModifyAddress -> {
                        if (adapterList.data[position].msg_type == MSG_TYPE_Order_Address) {
                            val bean = adapterList.data[position].order_address_info ?: return@setOnItemChildClickListener
                            // Remembered so onActivityResult can write the new address into this
                            // row after the editor returns.
                            indexPos = position
                            val currentTime = System.currentTimeMillis()
                            val createTime = (bean.create_time ?: 0L) * 1000
                            // The window is two hours, 7,200,000 ms, counted from create_time in
                            // seconds. Example: create_time 1,000,000 gives 1,000,000,000 ms; at a
                            // current time of 1,005,000,000 the countdown is 7,200,000 - 5,000,000
                            // = 2,200,000, which is positive, so editing is allowed.
                            val countdown = 2 * 60 * 60 * 1000 + createTime - currentTime
                            // A null or false can_change_address shows the timeout toast, as an
                            // expired window does. A row whose is_change_address is already 1 does
                            // nothing, with no toast.
                            if (bean.can_change_address == true && countdown > 0) {
                                if (bean.is_change_address != 1) {
                                    NewModifyAddressEditActivity.modifyAddress(this@KeFuChatActivity, bean.order_id ?: 0, requestCodeAddress)
                                }
                            } else {
                                showToast("订单修改地址时间已超时，不能修改！", this@KeFuChatActivity)
                            }
                        }
                    }
                    R.id.imgContent -> {
                        if (adapterList.data[position].msg_type == MSG_TYPE_Image) {
                            // The viewer gets a one-item JSON list holding this row's image URL,
                            // plus the adapter position.
                            val list = ArrayList<String?>()
                            list.add(adapterList.data[position].params)
                            val intent = Intent(this@KeFuChatActivity, BigPictureActivity::class.java)
                            intent.putExtra("position", position)
                            intent.putExtra("images", list.toJson())
                            startActivity(intent)
                        }
                    }
                    R.id.imgVoiceContent -> {
                        if (adapterList.data[position].msg_type == MSG_TYPE_Voice) {
                            // setPlayVoice marks this row as playing. The playSound callback then
                            // resets the tapped icon to the resting frame, using the right-side
                            // icon for the user's own messages and the left-side icon for the
                            // others.
                            adapterList.setPlayVoice(position)
                            val msgVoiceBean = adapterList.data[position]
                            MediaManager.playSound(msgVoiceBean.params) { _ ->
                                (view as ImageView).setImageResource(if (adapterList.data[position].who_send == "user")
                                    R.mipmap.icon_voice_right3
                                else
                                    R.mipmap.icon_voice_left3)
                            }
                        }
                    }
                }
            }
        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }

        // Switches back to text input and hides the quote bar, then toggles the attachment panel.
        // The button icon and the keyboard follow the panel's new state: an open panel closes the
        // keyboard, and a closed panel opens it.
        findViewById<LinearLayoutCompat>(R.id.ll_multimedia).setOnClickListener {
            findViewById<TextView>(R.id.tvInputVoice).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility = View.GONE
            findViewById<ClearEditText>(R.id.et_content).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.btn_voice_or_text).setImageResource(R.mipmap.btn_voice_or_text)
            if(adapterList.data.isNotEmpty()){
                findViewById<RecyclerView>(R.id.recyclerList).scrollToPosition(adapterList.data.size - 1)
            }
            // The new visibility is read back by the next two statements, so the icon and the
            // keyboard decisions below must stay after this assignment.
            findViewById<LinearLayout>(R.id.llBottomMulti).visibility =
                if (findViewById<LinearLayout>(R.id.llBottomMulti).visibility == View.VISIBLE) View.GONE else View.VISIBLE
            findViewById<ImageView>(R.id.btn_multimedia).setImageResource(
                if (findViewById<LinearLayout>(R.id.llBottomMulti).visibility == View.VISIBLE) R.mipmap.btn_multi_bg else R.mipmap.icon_chat_message_add
            )
            if (findViewById<LinearLayout>(R.id.llBottomMulti).visibility == View.VISIBLE) {
                KeyboardUtils.close(findViewById<ClearEditText>(R.id.et_content))
            } else {
                KeyboardUtils.open(findViewById<ClearEditText>(R.id.et_content))
            }
        }
        // Opening the keyboard hides the attachment panel and resets its icon, and scrolls to the
        // last message when there is one; closing the keyboard changes nothing.
        KeyboardUtils.observerKeyboardChange(this) { _, isOpen ->
            if (isOpen) {
                if(adapterList.data.isNotEmpty()){
                    findViewById<RecyclerView>(R.id.recyclerList).scrollToPosition(adapterList.data.size - 1)
                }

                findViewById<LinearLayout>(R.id.llBottomMulti).visibility = View.GONE
                findViewById<ImageView>(R.id.btn_multimedia).setImageResource(R.mipmap.icon_chat_message_add)
            }
        }
        findViewById<ClearEditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The field is not cleared here, because sendUserMessageSuccess reads et_content again
        // when the reply arrives. Text typed before that reply is what the local row and the
        // socket message will show.
        findViewById<TextView>(R.id.btn_send).setOnClickListener {
            val message = findViewById<ClearEditText>(R.id.et_content).text.toString().trim()
            if (TextUtils.isEmpty(message)) {
                toast("消息不能为空哟")
                return@setOnClickListener
            }
            sendType = 0
            // With the quote bar visible, the stored referenceChatId and the bar's text go with
            // the message and the bar is hidden. referenceChatId itself stays set until the reply
            // clears it.
            if (findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility==View.VISIBLE){
                val referenceChatContent = findViewById<TextView>(R.id.tvReferenceChatContent).text.toString()
                // The fifth argument carries a URL or id and is null for text, and the trimmed
                // message goes in the sixth. A missing signed-in user sends 0 as the sender id.
                viewModel.userSendMsg(
                    shopUserId,
                    AccountManager.getUserInfo()?.userId?.toInt() ?: 0,
                    shopId.toInt(),
                    MSG_TYPE_Text,
                    null,
                    message,
                    0,
                    null,
                    null,
                    referenceChatId,
                    referenceChatContent
                )
                findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility = View.GONE
            }else{
                viewModel.userSendMsg(
                    shopUserId,
                    AccountManager.getUserInfo()?.userId?.toInt() ?: 0,
                    shopId.toInt(),
                    MSG_TYPE_Text,
                    null,
                    message,
                    0,
                    null,
                    null,
                    null,
                    null
                )
            }
        }
        // Hides the quote bar only; referenceChatId is left as it was.
        findViewById<ImageView>(R.id.imgClearReferenceChatContent).setOnClickListener {
            findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility = View.GONE
        }
        // Runs takePicture only after the camera permission is granted; a refusal shows a toast.
        findViewById<LinearLayout>(R.id.llCamera).setOnClickListener {
            requestPermission(
                "android.permission.CAMERA",
                {
                    takePicture()
                }, {
                    toast("相机权限未取得，无法正常使用相机功能")
                })
        }
        findViewById<LinearLayout>(R.id.llPicture).setOnClickListener {
            requestPermission(
                "android.permission.READ_EXTERNAL_STORAGE",
                {
                    // Picks at most one image, and the result arrives in onActivityResult under
                    // requestCode (1000). The capture authority is the same package +
                    // ".fileProvider" that takePicture uses.
                    Matisse.from(this)
                        .choose(MimeType.ofImage()) //选择mime的类型
                        .thumbnailScale(0.85f) //缩放比例
                        .theme(R.style.Matisse_Dracula) //黑主题
                        .maxSelectable(1) //图片的最大选择数量
                        .capture(false) //是否提供拍照功能
                        .captureStrategy(
                            CaptureStrategy(
                                true,
                                packageName + ".fileProvider"
                            )
                        ) //存储到哪里
                        .forResult(requestCode)
                }, {
                    toast("存储权限未取得，无法正常使用选择图片功能")
                })
        }
        findViewById<LinearLayout>(R.id.llOrder).setOnClickListener {
            // kefuType 1 loads mobile orders. Any other value first resets isLoadConsultingMore so
            // the reply replaces the popup's list and shows it.
            if(kefuType==1){
                viewModel.consultingMobileOrders()
            }else{
                isLoadConsultingMore = false
                viewModel.consultingOrders(shopId.toInt(), true)
            }
        }
        findViewById<SmartRefreshLayout>(R.id.refreshHome).setOnRefreshListener { _: RefreshLayout ->
            postionScroll = 1
            // Example: a last batch of 20 rows on page 1 moves page and oldPage to 2. A batch of 7
            // rows sets oldPage to -1 and requests the same page again, and the observer then
            // skips adding its rows.
            if (pageSize >= 20) {
                page += 1
                oldPage = page
            } else {
                oldPage = -1
            }
            viewModel.userChatContent(shopId.toInt(), page)
        }
        findViewById<TextView>(R.id.tvChatSetTopLabel).setOnClickListener {
            ShopActivity.open(this, shopId)
        }
        // Hides the product card only; goodsInfo is kept, so tvSureOrder can still send it if
        // shown again.
        findViewById<ImageView>(R.id.imgProductClose).setOnClickListener {
            findViewById<RelativeLayout>(R.id.relProductSend).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tvSureOrder).setOnClickListener {
            // The product card's send button. associatedType picks the message kind, and productId
            // goes as a string in the URL/id slot with grouptype and activityId.
            sendType = 1
            viewModel.userSendMsg(
                shopUserId,
                AccountManager.getUserInfo()?.userId?.toInt() ?: 0,
                shopId.toInt(),
                if (associatedType == ORDER) MSG_TYPE_User_Order else MSG_TYPE_Goods_Link,
                productId.toString(),
                null,
                0,
                grouptype,
                activityId,
                null,
                null
            )
        }
        findViewById<ImageView>(R.id.imgChatSetting).setOnClickListener {
            KFChatMessageSettingActivity.start(
                this@KeFuChatActivity,
                shopName,
                shopImg,
                shopId.toString()
            )
        }
        // Toggles between the hold-to-talk button and the text field, hiding the attachment panel
        // and the quote bar. The same toggle body appears in three places: when both permissions
        // are already granted, after RECORD_AUDIO is granted while storage is held, and in the
        // pre-LOLLIPOP branch.
        findViewById<LinearLayoutCompat>(R.id.ll_voice_or_text).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Both checks are made once, at click time; the audio grant callback below reuses
                // this storage result and does not check storage again.
                val havePermissionStorage = XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")
                val havePermissionVoice = XXPermissions.isGranted(this, "android.permission.RECORD_AUDIO")
                if (havePermissionStorage && havePermissionVoice) {
                    findViewById<LinearLayout>(R.id.llBottomMulti).visibility = View.GONE
                    findViewById<ImageView>(R.id.btn_multimedia).setImageResource(R.mipmap.icon_chat_message_add)
                    if (findViewById<ClearEditText>(R.id.et_content).visibility == View.VISIBLE) {
                        findViewById<TextView>(R.id.tvInputVoice).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility = View.GONE
                        findViewById<ClearEditText>(R.id.et_content).visibility = View.GONE
                        findViewById<ImageView>(R.id.btn_voice_or_text).setImageResource(R.mipmap.icon_keyboard)
                        KeyboardUtils.close(findViewById<ClearEditText>(R.id.et_content))
                    } else {
                        findViewById<TextView>(R.id.tvInputVoice).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility = View.GONE
                        findViewById<ClearEditText>(R.id.et_content).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.btn_voice_or_text).setImageResource(R.mipmap.btn_voice_or_text)
                        KeyboardUtils.open(findViewById<ClearEditText>(R.id.et_content))
                    }
                } else {
                    // Only RECORD_AUDIO is requested here; storage is handled by the existing
                    // storage check and the fallback inside the callback.
                    requestSinglePermission("android.permission.RECORD_AUDIO", {
                        // Voice also needs the storage permission; when it is missing the settings
                        // page where it is granted is opened.
                        if (havePermissionStorage){
                            findViewById<LinearLayout>(R.id.llBottomMulti).visibility = View.GONE
                            findViewById<ImageView>(R.id.btn_multimedia).setImageResource(R.mipmap.icon_chat_message_add)
                            if (findViewById<ClearEditText>(R.id.et_content).visibility == View.VISIBLE) {
                                findViewById<TextView>(R.id.tvInputVoice).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility = View.GONE
                                findViewById<ClearEditText>(R.id.et_content).visibility = View.GONE
                                findViewById<ImageView>(R.id.btn_voice_or_text).setImageResource(R.mipmap.icon_keyboard)
                                KeyboardUtils.close(findViewById<ClearEditText>(R.id.et_content))
                            } else {
                                findViewById<TextView>(R.id.tvInputVoice).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility = View.GONE
                                findViewById<ClearEditText>(R.id.et_content).visibility = View.VISIBLE
                                findViewById<ImageView>(R.id.btn_voice_or_text).setImageResource(R.mipmap.btn_voice_or_text)
                                KeyboardUtils.open(findViewById<ClearEditText>(R.id.et_content))
                            }
                        }else{
                            KeFuChatVoiceInputToggleAction(havePermissionStorage, this)()
                        }
                    }, {
                        toast("语音权限未取得，无法正常使用语音功能")
                    })
                }
            } else {
                // Below LOLLIPOP a single combined request is made through
                // requestRecordStoragePermission, and its grant callback runs the same toggle.
                requestRecordStoragePermission({
                    findViewById<LinearLayout>(R.id.llBottomMulti).visibility = View.GONE
                    findViewById<ImageView>(R.id.btn_multimedia).setImageResource(R.mipmap.icon_chat_message_add)
                    if (findViewById<ClearEditText>(R.id.et_content).visibility == View.VISIBLE) {
                        findViewById<TextView>(R.id.tvInputVoice).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility = View.GONE
                        findViewById<ClearEditText>(R.id.et_content).visibility = View.GONE
                        findViewById<ImageView>(R.id.btn_voice_or_text).setImageResource(R.mipmap.icon_keyboard)
                        KeyboardUtils.close(findViewById<ClearEditText>(R.id.et_content))
                    } else {
                        findViewById<TextView>(R.id.tvInputVoice).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility = View.GONE
                        findViewById<ClearEditText>(R.id.et_content).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.btn_voice_or_text).setImageResource(R.mipmap.btn_voice_or_text)
                        KeyboardUtils.open(findViewById<ClearEditText>(R.id.et_content))
                    }
                }, {
                    toast("读写存储权限、获取电话信息权限、获取设备唯一标识符、获取WiFi权限、获取网络状态等权限未取得，无法正常使用语音功能")
                })
            }
        }
        // Recording ends in onStop with the file path. A non-null path is uploaded, the
        // uploadVoiceData observer then sets sendType 3 and calls userSendMsg, and the reply
        // reaches sendUserMessageSuccess.
        mAudioRecorderUtils.setOnAudioStatusUpdateListener(object : AudioRecorderUtils.OnAudioStatusUpdateListener {
            override fun onUpdate(db: Double, time: Long) {
            }

            override fun onStop(filePath: String?) {
                if (filePath != null) {
                    viewModel.uploadVoice(filePath)
                }
            }
        })
        // 按住录音，松开发送，移出按钮范围则取消
        findViewById<TextView>(R.id.tvInputVoice).setOnTouchListener { _, event ->
            when (event.action) {
                // Pressing the hold-to-talk button starts recording at once.
                MotionEvent.ACTION_DOWN -> mAudioRecorderUtils.startRecord()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A cancelled gesture, or releasing outside the button or more than 50 px above
                    // or below it, cancels the recording instead of sending it.
                    if (event.action == MotionEvent.ACTION_CANCEL || wantToCancel(event.x.toInt(), event.y.toInt())) {
                        mAudioRecorderUtils.cancelRecord()
                    } else {
                        mAudioRecorderUtils.stopRecord()
                    }
                }
            }
            // Returning true consumes the whole gesture, so the UP and CANCEL events reach this
            // listener.
            true
        }
    }

    // 长按弹窗：0 引用，1 举报，2 删除，3 复制
    fun longItemClick(position: Int, positionPopup: Int) {
        // position indexes adapterList.data. The delete branch removes the same index from
        // chatMessageList, so the two refer to the same row only while the adapter holds that
        // list.
        val bean = adapterList.data[position]
        when (positionPopup) {
            // Fills the quote bar with the row's text and stores its id, then opens the keyboard.
            // The btn_send handler picks both up while the bar is visible.
            0 -> {
                findViewById<LinearLayout>(R.id.llReferenceChatContent).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvReferenceChatContent).text = bean.content ?: ""
                referenceChatId = (bean.id ?: 0).toString()
                KeyboardUtils.open(findViewById<ClearEditText>(R.id.et_content))
            }
            1 -> {
                // The row is marked reported and redrawn at once. The reply only opens the notice
                // dialog, or a toast on failure.
                viewModel.reportChatContent(bean.id ?: 0, bean.content ?: "", shopId.toInt())
                bean.is_report = "1"
                adapterList.notifyDataSetChanged()
            }
            2 -> {
                // The row is removed and the list redrawn without waiting. The delChatContentData
                // observer does nothing for either outcome, so a failed delete still leaves the
                // row gone until history is loaded again.
                viewModel.delChatContent(bean.id ?: 0)
                chatMessageList.removeAt(position)
                adapterList.setNewInstance(chatMessageList)
                adapterList.notifyDataSetChanged()
            }
            3 -> {
                RxClipboardUtil.copyText(this, bean.content)
                showToast("复制成功", this)
            }
        }
    }

    /**
     * Coordinates are relative to the button. Example with a button 300 px wide and 120 px tall: a
     * release at y = -40 sends, y = -60 cancels, and y = 171 cancels because it is past 120 + 50.
     * Any x below 0 or above 300 cancels.
     */
    fun wantToCancel(x: Int, y: Int): Boolean {
        return x < 0 || x > findViewById<TextView>(R.id.tvInputVoice).width || y < -50 ||
                y > findViewById<TextView>(R.id.tvInputVoice).height + 50
    }

    // 毫秒转为 mm:ss
    fun long2String(time: Long): String {
        // Example: 125,000 ms gives 125 s, so minute 2 and second 5, giving "02:05"; 754,000 ms
        // gives "12:34". Minutes are not wrapped into hours, so 3,600,000 ms gives "60:00".
        val seconds = time.toInt() / 1000
        val minute = seconds / 60
        val second = seconds % 60
        return if (minute < 10) {
            if (second < 10) "0$minute:0$second" else "0$minute:$second"
        } else {
            if (second < 10) "$minute:0$second" else "$minute:$second"
        }
    }

    /**
     * Shows the loading dialog, which the history observer hides on either outcome, then requests
     * the first history page for the shop id read in initUI.
     */
    override fun initData() {
        showDialogLoadingView("加载数据中。。。")
        viewModel.userChatContent(shopId.toInt())
        // grouptype and activityId are read before the associated request, because
        // associatedGoodsOrOrder is sent grouptype; activityId is read later at send time.
        intent.getStringExtra(Grouptype)?.let {
            grouptype = it
        }
        intent.getStringExtra(Grouptype_ActivityId)?.let {
            activityId = it
        }
        // The associated request runs only when associated_type was passed; productId is read only
        // on this path.
        intent.getStringExtra(ASSOCIATEDTYPE)?.let {
            associatedType = it
            productId = intent.getIntExtra(PRODUCTID, 0)
            viewModel.associatedGoodsOrOrder(associatedType, productId, grouptype)
        }
    }

    /**
     * The RxBus subscription is made first, then one observer per view-model stream. Each reply is
     * routed by its HttpResponse status, and LOADING and other states fall through to an empty
     * branch.
     */
    override fun initViewModel() {
        clearFreshEvent()
        viewModel.userChatContentData.observe(this) { response: HttpResponse<*> ->
            handlerResponseStatus(response.status, response.statusTip)
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    hideDialogLoadingView()
                    // A successful history load re-enables the inputs and a failed one disables
                    // them; no other code shown here changes these enabled states.
                    findViewById<LinearLayoutCompat>(R.id.ll_voice_or_text).isEnabled = true
                    findViewById<LinearLayoutCompat>(R.id.ll_multimedia).isEnabled = true
                    findViewById<ClearEditText>(R.id.et_content).isEnabled = true
                    val result = response.response as UserChatContentResponse?
                    val chatMessageList = result?.data
                    if (chatMessageList != null) {
                        findViewById<SmartRefreshLayout>(R.id.refreshHome).finishRefresh()
                        pageSize = chatMessageList.size
                        for (userChatContentBean in chatMessageList) {
                            // The server's type value is copied into itemType. Rows built locally
                            // in sendUserMessageSuccess set itemType directly to 10 to 16 instead.
                            userChatContentBean.itemType = userChatContentBean.type
                        }
                        // The batch is reversed before it is inserted at index 0, so its last
                        // element ends up directly above the rows already shown.
                        chatMessageList.reverse()
                        if (oldPage != -1) {
                            this.chatMessageList.addAll(0, chatMessageList)
                            // When the adapter already holds the field list, addAll above has put
                            // the rows in its data and only a range notify is needed. Otherwise
                            // addData inserts them into the adapter's own list.
                            if (adapterList.data === this.chatMessageList) {
                                adapterList.notifyItemRangeInserted(0, chatMessageList.size)
                            } else {
                                adapterList.addData(0, chatMessageList)
                            }
                        }
                        // Jumps to the newest message only while postionScroll is 0, that is
                        // before any pull-to-refresh.
                        if(postionScroll==0){
                            findViewById<RecyclerView>(R.id.recyclerList).scrollToPosition(adapterList.data.size - 1)
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                    findViewById<LinearLayoutCompat>(R.id.ll_voice_or_text).isEnabled = false
                    findViewById<LinearLayoutCompat>(R.id.ll_multimedia).isEnabled = false
                    findViewById<ClearEditText>(R.id.et_content).isEnabled = false
                    showToast("加载数据失败，不能进行聊天", this)
                    response.exception?.printStackTrace()
                    // The refresh header is finished as failed, and page keeps the value already
                    // advanced by the refresh handler.
                    findViewById<SmartRefreshLayout>(R.id.refreshHome).finishRefresh(false)
                }
                else -> {

                }
            }
        }
        viewModel.uploadPictureData.observe(this) { response: HttpResponse<*> ->
            handlerResponseStatus(response.status, response.statusTip)
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val result = response.response as UploadResponse?
                    val data = result?.data ?: return@observe
                    sendType = 2
                    picUrlList.clear()
                    val messageStr = data.split(",")
                    for (imgUrl in messageStr) {
                        picUrlList.add(imgUrl)
                        viewModel.userSendMsg(
                            shopUserId,
                            AccountManager.getUserInfo()?.userId?.toInt() ?: 0,
                            shopId.toInt(),
                            MSG_TYPE_Image,
                            imgUrl,
                            null,
                            0,
                            null,
                            null,
                            null,
                            null
                        )
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    response.exception?.printStackTrace()
                }
                else -> {

                }
            }
        }
        viewModel.associatedGoodsOrderData.observe(this) { response: HttpResponse<*> ->
            handlerResponseStatus(response.status, response.statusTip)
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // The product card is shown only when goods_info is present; a reply without
                    // it hides the card and leaves goodsInfo null.
                    val result = response.response as AssociatedGoodsOrOrderResponse?
                    val data = result?.data
                    if (data != null) {
                        findViewById<RelativeLayout>(R.id.relProductSend).visibility =
                            if (data.goods_info != null) View.VISIBLE else View.GONE
                        goodsInfo = data.goods_info
                        val info = data.goods_info ?: return@observe
                        ImageUtils.loadRoundCornerImage(
                            this,
                            findViewById<ImageView>(R.id.ivGoodComment),
                            info.image
                        )
                        findViewById<TextView>(R.id.tvCommentName).text = info.goods_name
                        findViewById<TextView>(R.id.tvProductPayMoney).text = info.pay_amount
                        // The button label follows associatedType: ORDER selects the order label,
                        // anything else the goods label.
                        findViewById<TextView>(R.id.tvSureOrder).text =
                            if (associatedType == ORDER) {
                                "发送订单"
                            } else {
                                "发送商品"
                            }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    response.exception?.printStackTrace()
                }
                else -> {

                }
            }
        }
        viewModel.consultingOrdersData.observe(this) { response: HttpResponse<*> ->
            handlerResponseStatus(response.status, response.statusTip)
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val result = response.response as ConsultingOrdersResponse?
                        ?: return@observe

                    // A fresh request (isLoadConsultingMore false) replaces the popup's data and
                    // shows it. A load-more reply is appended and returns early, so an open popup
                    // is not shown again.
                    if (!isLoadConsultingMore) {
                        sendPopupWindow.setData(result.data)
                    }else{
                        sendPopupWindow.setAddData(result)
                        return@observe
                    }
                    sendPopupWindow.showPopupWindow()
                }
                HttpResponseStatus.Status.FAILURE -> {
                    response.exception?.printStackTrace()
                }
                else -> {}
            }
        }
        viewModel.consultingMobileOrdersData.observe(this) { response: HttpResponse<*> ->
            handlerResponseStatus(response.status, response.statusTip)
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A null response body is ignored; otherwise the popup's list is replaced and
                    // the popup shown on every success.
                    val result = response.response as ConsultingMobileOrdersResponse?
                        ?: return@observe
                    sendKeFuPopupWindow.setData(result.data)
                    sendKeFuPopupWindow.showPopupWindow()
                }
                HttpResponseStatus.Status.FAILURE -> {
                    response.exception?.printStackTrace()
                }
                else -> {}
            }

        }
        viewModel.uploadVoiceData.observe(this) { response: HttpResponse<*> ->
            handlerResponseStatus(response.status, response.statusTip)
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val result = response.response as UploadResponse?
                    val data = result?.data
                    // The uploaded URL is kept in voiceUrl because the send reply builds both the
                    // socket payload and the row from it.
                    if (data != null) {
                        sendType = 3
                        voiceUrl = data
                        viewModel.userSendMsg(
                            shopUserId,
                            AccountManager.getUserInfo()?.userId?.toInt() ?: 0,
                            shopId.toInt(),
                            MSG_TYPE_Voice,
                            voiceUrl,
                            null,
                            0,
                            null,
                            null,
                            null,
                            null
                        )
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    toast("图片上传失败")
                    response.exception?.printStackTrace()
                }
                else -> {

                }
            }
        }
        // Unlike the other observers, this one does not call handlerResponseStatus; a failure only
        // toasts with statusTip.
        viewModel.userSendMsgData.observe(this) { response: HttpResponse<*> ->
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    sendUserMessageSuccess(response)
                }
                HttpResponseStatus.Status.FAILURE -> {
                    toast("发送失败，" + response.statusTip)
                }
                else -> {}
            }
        }
        // Both outcomes are ignored; delete has already updated the list in longItemClick.
        viewModel.delChatContentData.observe(this) { response: HttpResponse<*> ->
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {

                }
                HttpResponseStatus.Status.FAILURE -> {

                }
                else -> {}
            }
        }
        viewModel.reportChatContentData.observe(this) { response: HttpResponse<*> ->
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // The dialog is shown before setTitleData fills in its title, message and
                    // button.
                    mJuBaoDialog.show()
                    mJuBaoDialog.setTitleData(
                        false,
                        "温馨提示",
                        "您的反馈够容易已经记录，将由审核团队进行审核",
                        "确定"
                    )
                }
                HttpResponseStatus.Status.FAILURE -> {
                    showToast(response.statusTip,this)
                }
                else -> {}
            }
        }
    }

    /**
     * Builds the local row and the matching socket payload for the send kind named by sendType,
     * appends the row and redraws. Types 0 to 2 need an open client and toast otherwise; types 3
     * to 5 skip that check, and their socket send is skipped only when the service is null.
     */
    private fun sendUserMessageSuccess(response: HttpResponse<*>) {
        when (sendType) {
            0 -> {//文本发送
                val socketClient = client
                if (socketClient != null) {
                    if (socketClient.isOpen) {
                        // The text comes from et_content again, not from the request, so the row
                        // shows the field's content at reply time.
                        val messageStr = findViewById<ClearEditText>(R.id.et_content).text.toString().trim()
                        val bean = UserChatContentBean()
                        val result = response.response as MyBaseResponse?
                        val chatId = result?.data ?: "0"
                        bean.id = chatId.toInt()
                        bean.nickname = AccountManager.getUserInfo()?.nickname
                        bean.avatar = AccountManager.getUserInfo()?.avatar
                        bean.content = messageStr
                        bean.who_send = "user"
                        bean.msg_type = MSG_TYPE_Text
                        // send_time is formatted from the local clock as "yyyy-MM-dd HH:mm:ss"
                        // rather than taken from the server.
                        bean.send_time = RxTimeUtil.milliseconds2String(
                            System.currentTimeMillis(),
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        )
                        // itemType 10 selects the user's text-row layout; the other local sends
                        // use 11 image, 12 voice, 13 goods, 15 order and 16 recharge order.
                        bean.itemType = 10
                        // The quote is built from referenceChatId and the quote bar's text, and is
                        // attached to both the row and the payload only when the id is non-empty.
                        val referenceInfoBean = ReferenceInfoBean()
                        val referenceContent = findViewById<TextView>(R.id.tvReferenceChatContent).text.toString()
                        referenceInfoBean.reference_chat_id = referenceChatId
                        referenceInfoBean.reference_type = MSG_TYPE_Text
                        referenceInfoBean.reference_chat_content = referenceContent
                        if (!TextUtils.isEmpty(referenceChatId)) {
                            bean.reference_info = referenceInfoBean
                        } else {
                            bean.reference_info = null
                        }
                        // The socket payload mirrors the row, and its toString() is the text sent
                        // through the service.
                        val messageBean = ReceiveMessageBean()
                        messageBean.id = chatId
                        messageBean.user_id = AccountManager.getUserInfo()?.userId.toString()
                        messageBean.shop_id = shopId.toString()
                        messageBean.msg_type = MSG_TYPE_Text
                        messageBean.nickname = AccountManager.getUserInfo()?.nickname
                        messageBean.avatar = AccountManager.getUserInfo()?.avatar
                        messageBean.content = messageStr
                        val receiveData = ReceiveData()
                        if (!TextUtils.isEmpty(referenceChatId)) {
                            receiveData.reference_info = referenceInfoBean
                        } else {
                            receiveData.reference_info = null
                        }
                        messageBean.data = receiveData
                        jWebSClientService?.sendMsg(messageBean.toString())
                        // The row is appended before redrawing; the input is cleared only after
                        // both the socket send and the redraw.
                        chatMessageList.add(bean)
                        initChatMsgListView()
                        findViewById<ClearEditText>(R.id.et_content).setText("")
                    } else {
                        toast("请检查网络是否正常，服务器连接已断开，请稍后再试或重新打开聊天界面")
                    }
                } else {
                    toast("请检查网络是否正常，服务器连接已断开，请稍后再试或重新打开聊天界面")
                }
            }
            1 -> {//发送商品或订单
                val socketClient = client
                if (socketClient != null) {
                    // Both an open socket and a loaded goodsInfo are required; a missing goodsInfo
                    // shows the same disconnected toast.
                    if (socketClient.isOpen && goodsInfo != null) {
                        findViewById<RelativeLayout>(R.id.relProductSend).visibility = View.GONE
                        val bean = UserChatContentBean()
                        bean.nickname = AccountManager.getUserInfo()?.nickname
                        bean.avatar = AccountManager.getUserInfo()?.avatar
                        bean.who_send = "user"
                        bean.msg_type = if (associatedType == ORDER) MSG_TYPE_User_Order else MSG_TYPE_Goods_Link
                        bean.itemType = if (associatedType == ORDER) 15 else 13
                        // In the order case the single goodsInfo is wrapped as an order whose
                        // order_id is productId and whose pay_amount is copied from the goods.
                        if (associatedType == ORDER) {
                            val orderInfo = ChatOrderInfoBean()
                            orderInfo.goods_info = ArrayList()
                            goodsInfo?.let {
                                orderInfo.pay_amount = it.pay_amount
                                orderInfo.order_id = productId
                                orderInfo.goods_info?.add(it)
                            }
                            bean.order_info = orderInfo
                        } else {
                            val info = goodsInfo
                            if (info != null) {
                                // goodsInfo is changed in place, so the row, the payload and any
                                // later send share one object carrying grouptype and activityId.
                                info.goods_type = grouptype
                                info.activity_id = activityId
                            }
                            bean.goods_info = info
                        }
                        val messageBean = ReceiveMessageBean()
                        messageBean.user_id = AccountManager.getUserInfo()?.userId.toString()
                        messageBean.shop_id = shopId.toString()
                        messageBean.msg_type = if (associatedType == ORDER) MSG_TYPE_User_Order else MSG_TYPE_Goods_Link
                        messageBean.nickname = AccountManager.getUserInfo()?.nickname
                        messageBean.avatar = AccountManager.getUserInfo()?.avatar
                        val receiveData = ReceiveData()
                        if (associatedType == ORDER) {
                            val orderInfo = ChatOrderInfoBean()
                            orderInfo.goods_info = ArrayList()
                            goodsInfo?.let {
                                orderInfo.pay_amount = it.pay_amount
                                orderInfo.order_id = productId
                                orderInfo.goods_info?.add(it)
                            }
                            receiveData.order_info = orderInfo
                        } else {
                            val info = goodsInfo
                            if (info != null) {
                                info.goods_type = grouptype
                                info.activity_id = activityId
                            }
                            receiveData.goods_info = info
                        }
                        messageBean.data = receiveData
                        jWebSClientService?.sendMsg(messageBean.toString())
                        chatMessageList.add(bean)
                        initChatMsgListView()
                        findViewById<ClearEditText>(R.id.et_content).setText("")
                    } else {
                        toast("请检查网络是否正常，服务器连接已断开，请稍后再试或重新打开聊天界面")
                    }
                } else {
                    toast("请检查网络是否正常，服务器连接已断开，请稍后再试或重新打开聊天界面")
                }
            }
            2 -> {//发送图片
                val socketClient = client
                if (socketClient != null) {
                    if (socketClient.isOpen) {
                        // picUrlList was filled from the comma-separated upload result; one socket
                        // message and one row are added per URL, then picUrlList is emptied so
                        // the replies for the other URLs add nothing, and the list is redrawn once.
                        for (imgUrl in picUrlList) {
                            val bean = UserChatContentBean()
                            bean.nickname = AccountManager.getUserInfo()?.nickname
                            bean.avatar = AccountManager.getUserInfo()?.avatar
                            bean.who_send = "user"
                            bean.msg_type = MSG_TYPE_Image
                            bean.send_time = RxTimeUtil.milliseconds2String(
                                System.currentTimeMillis(),
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            )
                            // One row and one socket message are created per URL, each with its
                            // own local timestamp.
                            bean.itemType = 11
                            bean.params = imgUrl
                            val messageBean = ReceiveMessageBean()
                            messageBean.user_id = AccountManager.getUserInfo()?.userId.toString()
                            messageBean.shop_id = shopId.toString()
                            messageBean.msg_type = MSG_TYPE_Image
                            messageBean.nickname = AccountManager.getUserInfo()?.nickname
                            messageBean.avatar = AccountManager.getUserInfo()?.avatar
                            val receiveData = ReceiveData()
                            receiveData.image = imgUrl
                            messageBean.data = receiveData
                            jWebSClientService?.sendMsg(messageBean.toString())
                            chatMessageList.add(bean)
                        }
                        picUrlList.clear()
                        initChatMsgListView()
                        findViewById<ClearEditText>(R.id.et_content).setText("")
                        findViewById<LinearLayout>(R.id.llBottomMulti).visibility = View.GONE
                        findViewById<ImageView>(R.id.btn_multimedia).setImageResource(R.mipmap.icon_chat_message_add)
                    } else {
                        toast("请检查网络是否正常，服务器连接已断开，请稍后再试或重新打开聊天界面")
                    }
                } else {
                    toast("请检查网络是否正常，服务器连接已断开，请稍后再试或重新打开聊天界面")
                }
            }
            3 -> {//发送语音
                // No client check is made here: the socket send is skipped when the service is
                // null, yet the row is still added and the panel closed.
                val messageBean = ReceiveMessageBean()
                messageBean.msg_type = MSG_TYPE_Voice
                messageBean.user_id = AccountManager.getUserInfo()?.userId.toString()
                messageBean.shop_id = shopId.toString()
                messageBean.nickname = AccountManager.getUserInfo()?.nickname
                messageBean.avatar = AccountManager.getUserInfo()?.avatar
                val receiveData = ReceiveData()
                receiveData.voice = voiceUrl
                messageBean.data = receiveData
                jWebSClientService?.sendMsg(messageBean.toString())
                val bean = UserChatContentBean()
                bean.nickname = AccountManager.getUserInfo()?.nickname
                bean.avatar = AccountManager.getUserInfo()?.avatar
                bean.params = voiceUrl
                bean.who_send = "user"
                bean.msg_type = MSG_TYPE_Voice
                bean.itemType = 12
                chatMessageList.add(bean)
                initChatMsgListView()
                findViewById<ClearEditText>(R.id.et_content).setText("")
                findViewById<LinearLayout>(R.id.llBottomMulti).visibility = View.GONE
                findViewById<ImageView>(R.id.btn_multimedia).setImageResource(R.mipmap.icon_chat_message_add)
            }
            4 -> {//发送选中的订单
                // Built from mbean. The row is added and drawn before the socket message is sent.
                val bean = UserChatContentBean()
                bean.nickname = AccountManager.getUserInfo()?.nickname
                bean.avatar = AccountManager.getUserInfo()?.avatar
                bean.who_send = "user"
                val orderInfo = ChatOrderInfoBean()
                orderInfo.pay_amount = mbean?.pay_amount
                orderInfo.order_id = mbean?.order_id
                orderInfo.goods_info = mbean?.order_goods_info
                bean.order_info = orderInfo
                bean.msg_type = MSG_TYPE_User_Order
                bean.itemType = 15
                chatMessageList.add(bean)
                initChatMsgListView()
                val messageBean = ReceiveMessageBean()
                messageBean.user_id = AccountManager.getUserInfo()?.userId.toString()
                messageBean.shop_id = shopId.toString()
                messageBean.msg_type = MSG_TYPE_User_Order
                messageBean.nickname = AccountManager.getUserInfo()?.nickname
                messageBean.avatar = AccountManager.getUserInfo()?.avatar
                val receiveData = ReceiveData()
                receiveData.order_info = orderInfo
                messageBean.data = receiveData
                jWebSClientService?.sendMsg(messageBean.toString())
            }
            5 -> {//发送选中的充值订单
                val bean = UserChatContentBean()
                bean.nickname = AccountManager.getUserInfo()?.nickname
                bean.avatar = AccountManager.getUserInfo()?.avatar
                bean.who_send = "user"
                val fuluOrderInfo = FuLuOrderInfoBean()
                fuluOrderInfo.pay_amount = mbeanMobile?.pay_amount
                fuluOrderInfo.pay_sn = mbeanMobile?.order_sn
                fuluOrderInfo.status = mbeanMobile?.status
                fuluOrderInfo.score = mbeanMobile?.score
                fuluOrderInfo.order_id = mbeanMobile?.order_id
                // A recharge order shows only its first goods entry; an empty or null goods list
                // leaves the image, name, mobile and time fields unset.
                mbeanMobile?.order_goods_info?.let { goodsList ->
                    if (goodsList.isNotEmpty()) {
                        fuluOrderInfo.goods_image = goodsList[0].image
                        fuluOrderInfo.goods_name = goodsList[0].goods_name
                        fuluOrderInfo.mobile = goodsList[0].mobile
                        fuluOrderInfo.create_time = goodsList[0].create_time_text
                    }
                }
                bean.fulu_order_info = fuluOrderInfo
                bean.msg_type = MSG_TYPE_Fulu_Order
                bean.itemType = 16
                chatMessageList.add(bean)
                initChatMsgListView()
                val messageBean = ReceiveMessageBean()
                messageBean.user_id = AccountManager.getUserInfo()?.userId.toString()
                messageBean.shop_id = shopId.toString()
                messageBean.msg_type = MSG_TYPE_Fulu_Order
                messageBean.nickname = AccountManager.getUserInfo()?.nickname
                messageBean.avatar = AccountManager.getUserInfo()?.avatar
                val receiveData = ReceiveData()
                receiveData.fulu_order_info = fuluOrderInfo
                messageBean.data = receiveData
                jWebSClientService?.sendMsg(messageBean.toString())
            }
        }
        // Runs after every branch, including unmatched sendType values, so a quote applies to at
        // most one reply.
        referenceChatId = ""
    }

    fun clearFreshEvent() {
        // A ClearRefreshEvent with isRefresh true empties the whole message list and redraws;
        // events are handled on the main thread, and errors are only printed.
        clearRefreshDisposable = RxBus.toObservable(ClearRefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { listRefreshEvent: ClearRefreshEvent ->
                    if (listRefreshEvent.isRefresh) {
                        chatMessageList.clear()

                        initChatMsgListView()
                    }
                },
                { obj: Throwable -> obj.printStackTrace() })
    }

    private fun bindService() {
        // BIND_AUTO_CREATE creates the service if needed; the connection delivers the client
        // asynchronously.
        val intent = Intent(this, JWebSocketClientService::class.java)
        bindService(intent, serviceConnection, BIND_AUTO_CREATE)
    }

    private fun startJWebSClientService() {
        // Starting the service as well as binding it keeps it running after onDestroy unbinds,
        // until something stops it.
        val intent = Intent(this, JWebSocketClientService::class.java)
        startService(intent)
    }

    private fun doRegisterReceiver() {
        // The receiver listens for this action string only; it is registered here and unregistered
        // in onDestroy.
        val filter = IntentFilter("com.lorlara.servicecallback.content")
        registerReceiver(chatMessageReceiver, filter)
    }


    fun initChatMsgListView() {
        // Resets the adapter to chatMessageList, redraws everything and jumps to the last row; an
        // empty list asks for position -1.
        adapterList.setNewInstance(chatMessageList)
        adapterList.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.recyclerList).scrollToPosition(adapterList.data.size - 1)
    }

    override fun onDestroy() {
        // Playback is released, the RxBus subscription disposed, and the service and receiver are
        // unregistered, in that order, after super.onDestroy.
        super.onDestroy()
        MediaManager.release()
        clearRefreshDisposable?.dispose()
        serviceConnection?.let { unbindService(it) }
        chatMessageReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * File path of the last photo requested from the camera, uploaded when the camera result with
     * request code 0 arrives.
     */
    var imgPath = ""
    /**
     * Names the photo after the current time in milliseconds plus ".jpg" and passes an output URI
     * to the camera. On Q and later the URI is a new MediaStore row under DCIM; on N to P it is a
     * FileProvider URI for the DCIM file; below N it is a plain file URI.
     */
    fun takePicture() {
        val imgFolder =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .absolutePath
        val imgName = System.currentTimeMillis().toString() + ".jpg"
        val img = File(imgFolder, imgName)
        imgPath = "$imgFolder/$imgName"
        //隐式启动相机activity
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imgName)
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM
            )
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            mImageUri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mImageUri = FileProvider.getUriForFile(this, "$packageName" + ".fileProvider", img)
            } else {
                mImageUri = Uri.fromFile(img)
            }
        }
        //为intent指定数据
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
        //调用访问相机
        startActivityForResult(intent, 0)
    }

    /**
     * Only RESULT_OK is handled, routed by request code: the picker, the camera (0) and the
     * address editor (requestCodeAddress) each have their own branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                val selectedImages: List<String> = Matisse.obtainPathResult(data)
                // Inside this branch requestCode is 1000, so 1000 / 1000 = 1 and the check passes
                // whenever images were picked.
                if (selectedImages.isNotEmpty() && requestCode / 1000 == 1) {
                    viewModel.uploadPicture(selectedImages)
                }
            }
            if (requestCode == 0) {
                viewModel.uploadPicture(mutableListOf(imgPath))
            }
            if (requestCode == requestCodeAddress) {
                // indexPos indexes chatMessageList as set by the address tap. The extra is cast to
                // String, and a missing or non-string value leaves the row unchanged.
                val msgBean = chatMessageList[indexPos]
                val addressName = data?.getSerializableExtra("data") as? String
                if (addressName != null) {
                    val addressInfo = msgBean.order_address_info
                    if (addressInfo != null) {
                        addressInfo.full_address = addressName
                        addressInfo.is_change_address = 1
                        adapterList.notifyDataSetChanged()
                    }
                }
            }
        }
    }


}
