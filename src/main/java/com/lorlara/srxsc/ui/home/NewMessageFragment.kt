/*
 * Shows a chat inbox with two lists: a top list of system and logistics entries, and a list of
 * per-shop conversations. It loads both from one MineViewModel chat-list request and refreshes
 * them through LiveData observers. The request runs on first load, on each later resume, after
 * pull-to-refresh, after mark-all-read or pin/unpin succeeds, and when an RxBus refresh event
 * arrives. Opening a conversation takes two steps: the click handler saves shopId, shopName and
 * shopImg in fields, then the findCustomerServiceData observer reads them to start the chat
 * screen.
 */
package com.lorlara.srxsc.ui.home

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ChatMessageListRefreshEvent
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.web.WebViewActivity
import com.lorlara.srxsc.v2.ui.chat.ChatMessageListAdapter
import com.lorlara.srxsc.v2.ui.chat.ChatMessageTopAdapter
import com.lorlara.srxsc.v2.ui.chat.GoToChatActivity
import com.lorlara.srxsc.v2.ui.chat.KeFuChatActivity
import com.lorlara.srxsc.v2.ui.chat.LogisticsMessageActivity
import com.lorlara.srxsc.v2.ui.chat.MessageSystemSettingActivity
import com.lorlara.srxsc.v2.ui.chat.NewSystemMessageActivity
import com.lorlara.srxsc.v2.ui.chat.OnItemClick
import com.lorlara.srxsc.v2.ui.chat.modle.FindCustomerServiceResponse
import com.lorlara.srxsc.v2.ui.chat.modle.SystemMessage
import com.lorlara.srxsc.v2.ui.chat.modle.UserGetChatListResponse
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.vm.MineViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_chatmessage.view.*

class NewMessageFragment : ViewModelFragment<MineViewModel>(R.layout.activity_chatmessage) {
    // Stays false through the first onResume so the load already started by initData is not
    // repeated; it is true from then on.
    private var isRefresh = false

    // Holds the RxBus subscription so it can be disposed on re-subscribe and in onDestroy.
    private var refreshDisposable: Disposable? = null

    // Set by the conversation click handler and read later by the findCustomerServiceData
    // observer, so it must be set before findCustomerService is called.
    var shopId = 0L

    val adapterTop: ChatMessageTopAdapter by lazy {
        ChatMessageTopAdapter()
    }
    val adapterList: ChatMessageListAdapter by lazy {
        ChatMessageListAdapter()
    }

    // Starts as 99989 and is replaced by the shop_user_id from a successful customer-service
    // lookup; the lookup falls back to 99989 when that id is null.
    var shopUserId = 99989
    var shopName = ""
    var shopImg = ""

    companion object {
        /**
         * The bundle is empty, so the fragment takes no arguments.
         */
        fun newInstance() = NewMessageFragment().apply {
            arguments = bundleOf()
        }
    }

    // The AndroidViewModelFactory needs the Application, which comes from BaseApplication.INSTANCE
    // rather than from the host activity.
    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        ).get(MineViewModel::class.java)
    }

    override fun initUI() {
        requireView().imgClose.visibility = View.INVISIBLE
        requireView().recyclerMessage.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    1,
                    18,
                    true
                )
            )
            adapter = adapterTop
            // Any open swipe drawer in the conversation list is closed first, since
            // setCloseDrawer(-1) matches no row.
            adapterTop.setOnItemClickListener { adapter, view, position ->
                adapterList.setCloseDrawer(-1)
                // Only the "express_msg" type opens the logistics screen; every other top entry
                // opens the system message screen with that entry's shop_img, or "" if it is null.
                if (adapterTop.data[position].type == "express_msg") {
                    LogisticsMessageActivity.start(requireContext())
                } else {
                    NewSystemMessageActivity.start(
                        requireContext(),
                        adapterTop.data[position].shop_img ?: ""
                    )
                }
            }
        }
        requireView().recyclerChatList.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = adapterList
        }
        // One callback object handles pinning, opening and swipe-close for conversation rows by
        // adapter position.
        adapterList.setListener(object : OnItemClick {
            override fun setItemTop(isTop: Int, position: Int) {
                // A missing shop_id is sent as 0; the refreshed list arrives through
                // userChatListTopData.
                viewModel.userChatListTop((adapterList.data[position].shop_id ?: 0).toInt(), isTop)
            }

            override fun setItemClick(position: Int) {
                adapterList.setCloseDrawer(-1)
                shopId = adapterList.data[position].shop_id ?: 0
                shopName = adapterList.data[position].shop_name ?: ""
                shopImg = adapterList.data[position].shop_img ?: ""
                // Shop id 99989 opens KeFuChatActivity at once with a fixed title, so no lookup is
                // made; any other shop needs the lookup to get its shop user id.
                if (shopId == 99989L) {
                    shopUserId = 99989
                    KeFuChatActivity.start(requireContext(), shopUserId, shopId, "够容易客服", "", type = 1)
                } else {
                    // The navigation continues in the findCustomerServiceData observer, which
                    // reads the shopId, shopName and shopImg saved above.
                    viewModel.findCustomerService(shopId.toInt())
                }
            }

            // Passing the row's position opens the drawer for that row only.
            override fun setCloseClick(position: Int) {
                adapterList.setCloseDrawer(position)
            }

        })
        // The mark-all-read label is only shown after tapping the unread count, and it is hidden
        // again when tagReadAll succeeds.
        requireView().llReadLabel.setOnClickListener {
            viewModel.tagReadAll()
        }
        requireView().imgChatSetting.setOnClickListener {
            MessageSystemSettingActivity.start(requireContext())
        }
        requireView().refreshHome.setOnRefreshListener {
            viewModel.userGetChatList()
        }
        requireView().tvMessageCount.setOnClickListener {
            requireView().llReadLabel.visibility = View.VISIBLE
        }
        // Opens the web view in mode 4; NEW_TASK lets it start from the fragment's context.
        requireView().tv_opennotice.setOnClickListener {
            val intent: Intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.EXTRA_ARG_TYPE, 4)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    // The bus subscription is made before the observers, so a refresh event can trigger a request
    // whose result these observers then handle.
    override fun initViewModel() {
        reFreshEvent()
        viewModel.run {
            tagReadAllData.observe(this@NewMessageFragment) {
                when (it.status) {
                    HttpResponseStatus.Status.SUCCESS -> {
                        requireView().llReadLabel.visibility = View.GONE
                        showToast("全部标记已读成功", requireContext())
                        // The list is reloaded so the unread badge and row counts update after
                        // marking everything read.
                        viewModel.userGetChatList()
                    }
                    else -> {

                    }
                }
            }
            // Every path that reloads chats ends here; success ends the refresh spinner and
            // loading view before the response is checked, so a null body still stops them.
            userGetChatListData.observe(this@NewMessageFragment) {
                when (it.status) {
                    HttpResponseStatus.Status.SUCCESS -> {
                        requireView().refreshHome.finishRefresh()
                        hideLoadingView()
                        val data = it.response as UserGetChatListResponse? ?: return@observe
                        val data2 = data.data ?: return@observe
                        // The badge shows only when all_no_read_num is above 0; for example null
                        // or 0 gives GONE and 3 gives VISIBLE with text "3".
                        requireView().tvMessageCount.visibility =
                            if ((data2.all_no_read_num ?: 0) > 0) View.VISIBLE else View.GONE
                        requireView().tvMessageCount.text = data2.all_no_read_num.toString()
                        // The logistics entry is placed before the system entry, and either one is
                        // skipped when null, so the top list has 0 to 2 items.
                        var list = arrayListOf<SystemMessage>()
                        data2.system_message_list?.let { system_message_list ->
                            system_message_list.express_message?.let { bean ->
                                list.add(bean)
                            }
                            system_message_list.system_message?.let { bean ->
                                list.add(bean)
                            }
                        }
                        adapterTop.setNewInstance(list)
                        adapterList.setNewInstance(data2.user_message_list)
                        // The empty view shows only when both lists are missing. A non-null
                        // system_message_list whose two entries are null leaves the top list empty
                        // but still hides the empty view.
                        requireView().llEmptyMessage.visibility =
                            if (data2.system_message_list == null && data2.user_message_list.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }
                    // On failure both adapters are cleared and the empty view is shown, so the
                    // screen never keeps data that may be out of date; finishRefresh(false) ends
                    // the pull as failed.
                    HttpResponseStatus.Status.FAILURE -> {
                        hideLoadingView()
                        it.exception?.printStackTrace()
                        adapterTop.setNewInstance(null)
                        adapterList.setNewInstance(null)
                        requireView().tvMessageCount.visibility = View.GONE
                        requireView().llEmptyMessage.visibility = View.VISIBLE
                        requireView().refreshHome.finishRefresh(false)
                    }
                    else -> {

                    }
                }
            }
            // Runs the shared status handling first, then on success shows the server message, if
            // any, and reloads so the pinned order is shown.
            userChatListTopData.observe(this@NewMessageFragment) {
                handlerCenterResponseStatus(it.status, it.statusTip)
                when (it.status) {
                    HttpResponseStatus.Status.SUCCESS -> {
                        val data = it.response as ResponDataBean?
                        data?.data?.let { message -> showToast(message, requireContext()) }
                        viewModel.userGetChatList()
                    }
                    HttpResponseStatus.Status.FAILURE -> {
                        it.exception?.printStackTrace()
                    }
                    else -> {

                    }
                }
            }
            // A null body or null data stops the flow here without opening any chat.
            findCustomerServiceData.observe(this@NewMessageFragment) {
                handlerCenterResponseStatus(it.status, it.statusTip)
                when (it.status) {
                    HttpResponseStatus.Status.SUCCESS -> {
                        val data = it.response as FindCustomerServiceResponse? ?: return@observe
                        val data2 = data.data ?: return@observe
                        shopUserId = data2.shop_user_id ?: 99989
                        // Here 99989 only matters if a lookup was made for that id, because the
                        // click handler opens it directly.
                        if (shopId == 99989L) {
                            KeFuChatActivity.start(
                                requireContext(),
                                shopUserId,
                                shopId,
                                "够容易客服",
                                "",
                                type = 1
                            )
                        } else {
                            // Uses the shop name and image saved at click time together with the
                            // shop user id just returned.
                            GoToChatActivity.start(
                                requireContext(),
                                shopUserId,
                                shopId,
                                shopName,
                                shopImg
                            )
                        }
                    }
                    HttpResponseStatus.Status.FAILURE -> {
                        it.exception?.printStackTrace()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    // Nothing is loaded without a token, so a logged-out user sees the layout's initial state with
    // no loading view.
    override fun initData() {
        if (AccountManager.getToken().isNotEmpty()) {
            showLoadingView("正在加载数据中...")
            viewModel.userGetChatList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Needs both a later resume and a token; the first resume only arms the flag.
        if (isRefresh && AccountManager.getToken().isNotEmpty()) {
            viewModel.userGetChatList()
        }
        isRefresh = true
    }

    // Disposing before super.onDestroy stops further bus events from calling into the ViewModel
    // after the fragment is gone.
    override fun onDestroy() {
        refreshDisposable?.dispose()
        refreshDisposable = null
        super.onDestroy()
    }

    //刷新事件
    fun reFreshEvent() {
        // Events are handled on the main thread because the handler triggers a request whose
        // LiveData drives view updates; errors are only logged. The Disposable is kept, so an earlier
        // subscription is cancelled on re-subscribe and the last one at onDestroy.
        refreshDisposable?.dispose()
        refreshDisposable = RxBus.toObservable(ChatMessageListRefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Events whose isRefresh is false, or that arrive while there is no token, are
                // ignored.
                if (it.isRefresh && AccountManager.getToken().isNotEmpty()) {
                    viewModel.userGetChatList()
                }
            }, { e -> e.printStackTrace() })
    }
}
