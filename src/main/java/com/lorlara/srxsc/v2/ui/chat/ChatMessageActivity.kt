/*
 * Shows a message screen with two lists: pinned system and logistics entries at the top, and
 * per-shop chat rows below, both filled from MineViewModel's chat-list response. initUI wires the
 * lists and buttons, initViewModel observes the view model's LiveData results, and initData asks
 * for the first load. A chat-row tap stores the shop's id, name and image in fields, then either
 * opens a chat at once or requests the customer-service lookup, whose observer reads those fields
 * back to open the chat. Pinning a row, marking all read, RxBus refresh events and every onResume
 * after the first all reload the chat list.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.lorlara.lib.base.ChatMessageListRefreshEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.web.WebViewActivity
import com.lorlara.srxsc.v2.ui.chat.modle.FindCustomerServiceResponse
import com.lorlara.srxsc.v2.ui.chat.modle.SystemMessage
import com.lorlara.srxsc.v2.ui.chat.modle.UserGetChatListResponse
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.vm.MineViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Inflates R.layout.activity_chatmessage through the ViewModelActivity base, which calls
 * setViewModel, initUI, initViewModel and initData.
 */
class ChatMessageActivity : ViewModelActivity<MineViewModel>(R.layout.activity_chatmessage) {

    /**
     * The provider is scoped to this activity, so the same MineViewModel instance is returned for
     * as long as the activity's ViewModelStore lives.
     */
    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(
            this, ViewModelProvider
                .AndroidViewModelFactory(application)
        ).get(MineViewModel::class.java)
    }

    /**
     * Stays false until the first onResume, so that call does not repeat the load already started
     * by initData.
     */
    private var isRefresh = false
    /**
     * Holds the RxBus subscription from reFreshEvent so onDestroy can dispose it.
     */
    private var refreshDisposable: Disposable? = null
    /**
     * Written on chat-row tap and read later in the findCustomerServiceData observer; a null
     * shop_id becomes 0.
     */
    var shopId = 0L //店铺id

    override fun initUI() {
        // Writes false under the "isFirstMain" key each time this screen builds its UI.
        SPUtil.getInstance("isFirstMain").putBoolean("isFirstMain", false)

        val recyclerTop = findViewById<RecyclerView>(R.id.recyclerMessage)
        recyclerTop.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerTop.addItemDecoration(DividerItemDecoration(RecyclerView.VERTICAL, 18, true))
        recyclerTop.adapter = adapterTop
        // Any top-row tap first calls setCloseDrawer(-1) on the chat list rather than a row
        // position; type "express_msg" opens logistics messages, and every other type opens system
        // messages with shop_img, or an empty string when it is null.
        adapterTop.setOnItemClickListener { adapter, view, position ->
            adapterList.setCloseDrawer(-1)
            if (adapterTop.data[position].type == "express_msg") {
                LogisticsMessageActivity.start(this)
            } else {
                NewSystemMessageActivity.start(this, adapterTop.data[position].shop_img ?: "")
            }
        }

        val recyclerList = findViewById<RecyclerView>(R.id.recyclerChatList)
        recyclerList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerList.adapter = adapterList

        adapterList.setListener(object : OnItemClick {
            override fun setItemTop(isTop: Int, position: Int) {
                // The Long shop id is narrowed with toInt, so a null id is sent as 0; the result
                // arrives in the userChatListTopData observer.
                viewModel.userChatListTop((adapterList.data[position].shop_id ?: 0L).toInt(), isTop)
            }

            override fun setItemClick(position: Int) {
                adapterList.setCloseDrawer(-1)
                // These three fields must be set before findCustomerService runs, because its
                // observer reads them when it opens GoToChatActivity.
                shopId = adapterList.data[position].shop_id ?: 0L
                shopName = adapterList.data[position].shop_name ?: ""
                shopImg = adapterList.data[position].shop_img ?: ""
                // This shop id skips the findCustomerService lookup and opens KeFuChatActivity at
                // once with shopUserId reset to its default of 99989.
                if (shopId == 99989L) {
                    shopUserId = 99989
                    KeFuChatActivity.start(this@ChatMessageActivity, shopUserId, shopId, "够容易客服", "", type = 1)
                } else {
                    // Same Long-to-Int narrowing as the pin call; the reply is handled by the
                    // findCustomerServiceData observer.
                    viewModel.findCustomerService(shopId.toInt())
                }
            }

            override fun setCloseClick(position: Int) {
                // Unlike the other handlers, this passes the tapped row's position to
                // setCloseDrawer.
                adapterList.setCloseDrawer(position)
            }

        })

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.llReadLabel).setOnClickListener {
            viewModel.tagReadAll()
        }
        findViewById<ImageView>(R.id.imgChatSetting).setOnClickListener {
            MessageSystemSettingActivity.start(this)
        }
        findViewById<SmartRefreshLayout>(R.id.refreshHome).setOnRefreshListener {
            viewModel.userGetChatList()
        }
        // The mark-all-read bar stays hidden until the unread count is tapped, and the tagReadAll
        // success handler hides it again.
        findViewById<TextView>(R.id.tvMessageCount).setOnClickListener {
            findViewById<LinearLayout>(R.id.llReadLabel).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_opennotice).setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.EXTRA_ARG_TYPE, 4)
            // NEW_TASK starts the web page in a new task rather than stacking it on this
            // activity's task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun initViewModel() {
        reFreshEvent()

        // Success always ends the pull-to-refresh, but a null response or data leaves both lists
        // and the badge as they were.
        viewModel.userGetChatListData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // 结束刷新
                    findViewById<SmartRefreshLayout>(R.id.refreshHome).finishRefresh()
                    val bean = (it.response as UserGetChatListResponse?)?.data
                    bean?.let {
                        // The badge shows only for a positive count: 3 shows "3", while 0 or null
                        // hides it.
                        findViewById<TextView>(R.id.tvMessageCount).visibility =
                            if ((it.all_no_read_num ?: 0) > 0) View.VISIBLE else View.GONE
                        findViewById<TextView>(R.id.tvMessageCount).text = it.all_no_read_num.toString()
                        // The top list has at most two rows, with the express message always ahead
                        // of the system message when both exist.
                        val list = mutableListOf<SystemMessage>()
                        if (it.system_message_list?.express_message != null) {
                            list.add(it.system_message_list?.express_message!!)
                        }
                        if (it.system_message_list?.system_message != null) {
                            list.add(it.system_message_list?.system_message!!)
                        }
                        adapterTop.setNewInstance(list)
                        adapterList.setNewInstance(it.user_message_list)
                        // The empty view needs both a null system_message_list and a null or empty
                        // user list, so a non-null system_message_list whose two entries are null
                        // still hides it.
                        findViewById<LinearLayout>(R.id.llEmptyMessage).visibility =
                            if (it.system_message_list == null && (it.user_message_list == null || it.user_message_list!!.isEmpty())) View.VISIBLE else View.GONE
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    // Failure clears both lists and the badge, shows the empty view, and
                    // finishRefresh(false) ends the refresh as unsuccessful.
                    adapterTop.setNewInstance(null)
                    adapterList.setNewInstance(null)
                    findViewById<TextView>(R.id.tvMessageCount).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llEmptyMessage).visibility = View.VISIBLE
                    // 结束刷新
                    findViewById<SmartRefreshLayout>(R.id.refreshHome).finishRefresh(false)
                }
                else -> {}
            }
        }
        viewModel.userChatListTopData.observe(this) {
            // Status and tip go to the base class's handler before any branch, for every status.
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as ResponDataBean?)?.data?.let {
                        this.showToast(it, this)
                    }
                    viewModel.userGetChatList()
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()

                }
                else -> {}
            }

        }
        // Only success is handled, and a failed mark-all-read leaves the bar visible with no
        // message.
        viewModel.tagReadAllData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    findViewById<LinearLayout>(R.id.llReadLabel).visibility = View.GONE
                    this.showToast("全部标记已读成功", this)
                    viewModel.userGetChatList()
                }
                else -> {}
            }
        }
        viewModel.findCustomerServiceData.observe(this) {
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as FindCustomerServiceResponse?)?.data?.let {
                        // A null shop_user_id falls back to the 99989 default.
                        shopUserId = it.shop_user_id ?: 99989
                        if (shopId == 99989L) {
                            KeFuChatActivity.start(
                                this@ChatMessageActivity,
                                shopUserId,
                                shopId,
                                "够容易客服",
                                "",
                                type = 1
                            )
                        } else {
                            // Uses the shop name and image stored when the row was tapped, not
                            // values from this response.
                            GoToChatActivity.start(
                                this@ChatMessageActivity,
                                shopUserId,
                                shopId,
                                shopName,
                                shopImg
                            )
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        }
    }

    /**
     * Starts the first chat-list load; the isRefresh flag keeps the first onResume from repeating
     * it.
     */
    override fun initData() {
        super.initData()
        viewModel.userGetChatList()
    }


    /**
     * On the first resume after creation isRefresh is false, so nothing loads and the flag is set
     * to true; every later resume, such as coming back from a chat screen, reloads the list.
     */
    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            viewModel.userGetChatList()
        }
        isRefresh = true
    }

    //更新数据
    @SuppressLint("CheckResult")
    fun reFreshEvent() {
        // Subscribed once from initViewModel. Events are handled on the main thread because the
        // handler calls into viewModel. The subscription is disposed in onDestroy.
        refreshDisposable = RxBus.toObservable(ChatMessageListRefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Events whose isRefresh is false are received but ignored.
                    if (it.isRefresh) { // 收到刷新消息更新数据
                        viewModel.userGetChatList()
                    }
                },
                {
                    // Under RxJava, an error ends this subscription, so refresh events after it
                    // are no longer received.
                    it.printStackTrace()
                }
            )
    }

    override fun onDestroy() {
        // Disposes before super.onDestroy so no event can reach viewModel once the activity is
        // torn down.
        refreshDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Created on first access, which happens in initUI when the adapters are attached.
     */
    val adapterTop by lazy { ChatMessageTopAdapter() }

    val adapterList by lazy { ChatMessageListAdapter() }

    /**
     * Its 99989 default matches the shop id that is routed straight to KeFuChatActivity.
     */
    var shopUserId = 99989 // 商户id
    var shopName = "" // 商户名称
    var shopImg = ""
}
