/*
 * Runs the app's main screen, where a five-tab bottom bar switches between fragments that are
 * created lazily and share one container. A tab change hides every added fragment and shows the
 * chosen one in a single transaction that is committed at once. When a token exists, onStart
 * reports the push registration id, starts the websocket service and registers a receiver. That
 * receiver either binds the socket client id to the user or posts a chat-count event through
 * RxBus. View-model observers chain applyStatus into changeIsNotice, save the system config and
 * show the update popup. Tabs 2 and 3 need a login: a tap without a token shows a hint dialog and
 * queues a redirect to the login screen.
 */
package com.lorlara.srxsc.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.JPushInterface
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.google.android.material.tabs.TabLayout
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ChatMessageAllNum
import com.lorlara.lib.base.ReconnectRefreshEvent
import com.lorlara.lib.base.SignInShowEvent
import com.lorlara.lib.base.ViewModelActivity1
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrNewHomeV3Binding
import com.lorlara.srxsc.entity.home.HomeAdvertise
import com.lorlara.srxsc.entity.home.SystemConfigResponse
import com.lorlara.srxsc.entity.home.VersionResponse
import com.lorlara.srxsc.entity.mine.ApplyStatusBean
import com.lorlara.srxsc.entity.mine.ChangeIsNoticeBean
import com.lorlara.srxsc.popup.AdvertisePopup
import com.lorlara.srxsc.popup.UpdatePopupWindow
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.GsonUtil
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.manager.getUserInfo
import com.lorlara.srxsc.utils.saveConfig
import com.lorlara.srxsc.v2.listener.EditTagClickListener
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct
import com.lorlara.srxsc.v2.ui.chat.im.JWebSocketClientService
import com.lorlara.srxsc.v2.ui.chat.modle.ChatReceived
import com.lorlara.srxsc.v2.ui.coupon.NewCouponActivity
import com.lorlara.srxsc.v2.ui.frg.FrgMine
import com.lorlara.srxsc.v2.ui.frg.reward.NewHomeV3Frg
import com.lorlara.srxsc.v2.ui.shop.NewShopHomeFrg
import com.lorlara.srxsc.vm.HomeViewModel
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.widget.BrowserActivity
import com.lorlara.srxsc.widget.dialog.HintDialog
import com.lorlara.srxsc.widget.dialog.NewHintDialog
import com.raltazo.mvvm.util.LogUtils
import com.meiqia.core.callback.OnInitCallback
import com.meiqia.meiqiasdk.util.MQConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_main.*
import org.json.JSONObject

/**
 * 首页
 */
class MainActivity : ViewModelActivity1<HomeViewModel>() {
    companion object {
        /**
         * Set to this activity in initUI so other code can reach the live instance statically.
         */
        var INDEX: MainActivity? = null
        /**
         * Intent extra key for the tab to select, read in initData and onNewIntent; when the extra
         * is missing the default index 0 selects the home tab.
         */
        val EXTRA_INDEX = "index"
    }

    private var lastBackPressMillis = 0L // 上次点击返回键时间
    /**
     * Updated in onTabUnselected, so it holds the position of the tab that was left most recently.
     */
    private var lastTabPosition = 0//上次选中

    /**
     * Touch-down coordinates kept by dispatchTouchEvent to judge whether a later move is mostly
     * vertical.
     */
    var startX = 0
    var startY = 0

    private var userId: Long = 0
    val mineViewModel: MineViewModel by viewModels()
    override fun setViewModel(): HomeViewModel =
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(HomeViewModel::class.java)

    /**
     * Sees every touch before normal dispatch so it can stop the home fragment's pager from
     * sliding, and always returns whatever super returns.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val endX: Int = ev.x.toInt()
                val endY: Int = ev.y.toInt()

                //上下滑动
                if (Math.abs(endX - startX) < Math.abs(endY - startY)) {
                    // Example: down at (100,100) and move to (110,160) gives |10| < |60|, a
                    // vertical drag, so sliding is turned off. Reading homeFragment here creates
                    // it if it does not exist yet.
                    homeFragment.getMDatabind<FrNewHomeV3Binding>().viewpager.setCanSlide(false)
                }
            }

            MotionEvent.ACTION_UP -> {
                // Resetting the start point on release means the next gesture measures from its
                // own ACTION_DOWN.
                startX = 0
                startY = 0
                homeFragment.getMDatabind<FrNewHomeV3Binding>().viewpager.setCanSlide(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Starts at -1 so the first showFragment(0) is not skipped by the equality check in
     * showFragment.
     */
    private var currentTabPosition = -1 //初始值为-1
    override fun initUI() {
        // Only a logged-in user gets a push alias, and the alias is built from the current user
        // id.
        if (AccountManager.getToken().isNotEmpty()) {
            JPushInterface.setAlias(
                BaseApplication.INSTANCE.applicationContext,
                1001,
                "user_${AccountManager.getUserInfo()?.userId}"
            )
        }
        MQConfig.init(this, "YOUR_MEIQIA_APP_KEY",
            object : OnInitCallback {
                override fun onFailure(code: Int, message: String?) {
                    LogUtils.debugInfo("客服注册失败:${message}")
                }

                override fun onSuccess(clientId: String?) {
                    LogUtils.debugInfo("客服注册成功！")
                }
            })
        INDEX = this
        // Starts the request whose observer in initViewModel stores applyStatus and then asks for
        // changeIsNotice.
        viewModel.applyStatus()
        // All five tabs are inflated from one layout, and their order fixes positions 0 to 4,
        // which showFragment and the click handler below switch on.
        bottomTab.apply {
            addTab(newTab().setCustomView((layoutInflater.inflate(R.layout.item_tab_home, null)).apply {
                findViewById<ImageView>(R.id.ivTabHome).setImageResource(R.drawable.selector_tab_home)
                findViewById<TextView>(R.id.tvTabHome).setText(R.string.home)
            }))
            addTab(newTab().setCustomView((layoutInflater.inflate(R.layout.item_tab_home, null)).apply {
                findViewById<ImageView>(R.id.ivTabHome).setImageResource(R.drawable.selector_tab_search)
                findViewById<TextView>(R.id.tvTabHome).setText("精选")
            }))
            addTab(newTab().setCustomView((layoutInflater.inflate(R.layout.item_tab_home, null)).apply {
                findViewById<ImageView>(R.id.ivTabHome).setImageResource(R.drawable.selector_tab_service)
                findViewById<TextView>(R.id.tvTabHome).setText("消息")
            }))
            addTab(newTab().setCustomView((layoutInflater.inflate(R.layout.item_tab_home, null)).apply {
                findViewById<ImageView>(R.id.ivTabHome).setImageResource(R.drawable.selector_tab_cart)
                findViewById<TextView>(R.id.tvTabHome).setText(R.string.cart)
            }))
            addTab(newTab().setCustomView((layoutInflater.inflate(R.layout.item_tab_home, null)).apply {
                findViewById<ImageView>(R.id.ivTabHome).setImageResource(R.drawable.selector_tab_mine)
                findViewById<TextView>(R.id.tvTabHome).setText(R.string.mine)
            }))
        }
        //监听tab点击禁用事件
        for (i in 0 until bottomTab.tabCount) {
            // Each custom view sits inside the tab's own view, so a click listener on that parent
            // runs on every tap on the tab.
            val viewGroup = bottomTab.getTabAt(i)?.customView?.parent as? View
            viewGroup?.setOnClickListener {
                when (i) {
                    // Positions 2 and 3 are the message and cart tabs, and these need a token.
                    2, 3 -> {
                        if (AccountManager.getToken().isEmpty()) {
                            mHintDialog.show()
                            mHintDialog.setMessage("请先进行登录，才能操作使用", "确定")
                            mHintDialog.setCanceledOnTouchOutside(false)
                            mHintDialog.setCancelable(false)
                            mHintDialog.setOnHintDialogClickListener(object : EditTagClickListener {
                                override fun ok(cookBookId: Int) {
                                    // Confirming removes the queued delayed message, so the login
                                    // screen is opened only once.
                                    mHandler.removeMessages(1)
                                    NewLoginAct.jump2Login(this@MainActivity)
                                }
                            })
                            // Each tap without a token replaces any pending delayed message, so only
                            // one is queued at a time.
                            mHandler.removeMessages(1)
                            // After 5000 ms, mHandler closes the dialog and opens the login screen
                            // unless the user confirms first.
                            mHandler.sendEmptyMessageDelayed(1, 5000)
                        }
                    }
                }
            }
        }
        bottomTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                lastTabPosition = tab?.position ?: 0
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                // Position 4 is the mine tab, and the stored "isSelected" flag records whether it
                // is showing.
                if (position == 4) {
                    SPUtil.getInstance("showSignInDialog").putBoolean("isSelected", true)
                    // The sign-in event is posted if either flag is still unset: the per-user key
                    // (for example "show42" when userId is 42) or the key held in timeShow. Both
                    // values are refreshed in onResume.
                    if (!SPUtil.getInstance("showSignInDialog")
                            .getBoolean("show$userId",
                                false)
                        || !SPUtil.getInstance("showSignInDialog")
                            .getBoolean(timeShow, false)
                    ) {
                        RxBus.post(SignInShowEvent(true))
                    }
                } else {
                    SPUtil.getInstance("showSignInDialog").putBoolean("isSelected", false)
                }
                // showFragment compares against the old currentTabPosition, so it must run before
                // the position is updated.
                showFragment(position)
                currentTabPosition = position
                // Calling select() on the tab that is already selected reaches only the empty
                // onTabReselected, so this does not loop.
                bottomTab.getTabAt(position)?.select()
            }
        })

        // The first tab added is selected before the listener above exists, so home has to be
        // shown explicitly. Because currentTabPosition is -1, this call is not skipped.
        showFragment(0)
        // Set to true here and set back to false in every onResume.
        SPUtil.getInstance("isHomeFirst").putBoolean("isHomeFirst", true)
    }

    private fun startJWebSClientService() {
        val intent = Intent(this, JWebSocketClientService::class.java)
        startService(intent)
    }


    // 是否已注册广播，避免未注册时注销
    private var isReceiverRegistered = false
    /**
     * From API 33 (TIRAMISU) on, the receiver is registered as not exported, so only broadcasts
     * from inside the app reach it. Older versions use the overload without flags.
     */
    private fun doRegisterReceiver() {
        val intentFilter = IntentFilter("com.lorlara.servicecallback.content")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(chatMessageReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(chatMessageReceiver, intentFilter)
        isReceiverRegistered = true
    }

    /**
     * The payload is JSON in the "message" extra. A msg_type of "login" carries a socket client id
     * to store and bind, and any other type counts as a chat message.
     */
    private val chatMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val message = intent.getStringExtra("message")
            if (JSONObject(message).getString("msg_type") == "login") {
                val loginInfo = GsonUtil.buildGson().fromJson(message, ChatReceived::class.java)
                val data = loginInfo.data
                if (data != null) {
                    val userId = AccountManager.getUserInfo()?.userId?.toInt() ?: 0
                    // The userId falls back to 0 when there is no user info. With an empty client
                    // id or a non-positive user id, nothing is stored or bound.
                    if (TextUtils.isEmpty(data.client_id) || userId <= 0) {
                        return
                    }
                    // The stored client id is what reconnectBindByUid binds again after a
                    // reconnect.
                    SPUtil.getInstance("client_id").putString("client_id", "${data.client_id}")
                    mineViewModel.bindByUid(userId, "${data.client_id}")
                }
            } else {//聊天
                //判断是否退出
                val showDialog = SPUtil.getInstance("switch").getBoolean("isLogout", false)
                // The unread-count event is not posted while the "isLogout" flag is true.
                if (!showDialog) {
                    RxBus.post(ChatMessageAllNum(true))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isReceiverRegistered)
            unregisterReceiver(chatMessageReceiver)

    }

    /**
     * Subscribes to ReconnectRefreshEvent on the main thread. On a refresh with a token, it binds
     * the client id saved by the receiver to the current user again. It is called once, from
     * initViewModel.
     */
    fun reconnectBindByUid() {
        RxBus.toObservable(ReconnectRefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isRefresh && AccountManager.getToken().isNotEmpty()
                ) {
                    val userId = AccountManager.getUserInfo()?.userId?.toInt() ?: 0
                    val clientId =
                        SPUtil.getInstance("client_id").getString("client_id")
                    if (TextUtils.isEmpty(clientId) || userId <= 0) {
                        return@subscribe
                    }
                    mineViewModel.bindByUid(userId, "$clientId")
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Loads the system config and the version info, then selects the tab given in the launch
     * intent.
     */
    override fun initData() {
        viewModel.systemConfig()
        viewModel.getVersion()
        jumpIndex(intent.getIntExtra(EXTRA_INDEX, 0))
    }


    override fun initViewModel() {
        reconnectBindByUid()
        viewModel.applyStatusBeanLiveData.observe(this) {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response.let { response ->
                    if (response is ApplyStatusBean) {
                        response.data?.let { data ->
                            applyStatus = data.status
                            viewModel.changeIsNotice()
                        }
                    }
                }
            }
        }
        viewModel.changeIsNoticeBeanLiveData.observe(this) {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response.let { response ->
                    if (response is ChangeIsNoticeBean) {
                        response.data?.let { data ->
                            if (data.is_notice == 0) {
                                // The dialog appears only when is_notice is 0. It shows the
                                // success text when applyStatus is 2 and the failure text for any
                                // other value, including -1.
                                dialog.show()
                                dialog.setMessage(if (applyStatus == 2) "联创审核成功！" else "联创审核失败！")
                            }
                        }
                    }
                }
            }
        }
        viewModel.systemConfigLiveData.observe(this) {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response.let { response ->
                    if (response is SystemConfigResponse) {
                        response.data?.let { data ->
                            AccountManager.saveConfig(data)
                        }
                    }
                }
            }
        }
        viewModel.updateLiveData.observe(this) {
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response.let { response ->
                    if (response is VersionResponse) {
                        response.data?.let { data ->
                            updatePopupWindow.setForce(data.enforce ?: 0)
                            updatePopupWindow.setData(data.download_url ?: "", data.content)
                            updatePopupWindow.showPopupWindow()
                        }
                    }
                }
            }
        }
    }

    /**
     * The first onStart with a token runs the push, socket and receiver setup, and later starts
     * repeat it only while "isLogout" is true.
     */
    var isFirstClient = true
    override fun onStart() {
        super.onStart()
        val isLogout = SPUtil.getInstance("switch").getBoolean("isLogout", false)
        // Example: the first onStart with a token runs the setup. A later onStart with isLogout
        // false skips it. Without a token, it never runs.
        if (AccountManager.getToken().isNotEmpty() && (isFirstClient || isLogout)
        ) {
            val jPushRegistrationId =
                JPushInterface.getRegistrationID(BaseApplication.INSTANCE.applicationContext) //获取Jpush注册ID
            Log.e("registrationID", "=$jPushRegistrationId")
            mineViewModel.sendRegisterId(jPushRegistrationId)
            isFirstClient = false
            //启动服务
            startJWebSClientService()
            //注册广播
            doRegisterReceiver()
        }
    }

    private var timeShow = ""
    override fun onResume() {
        super.onResume()
        // Refreshed on every resume from Tools.stampToDateNow and used as a flag key in
        // onTabSelected.
        timeShow = Tools.stampToDateNow("srx")
        // Falls back to 0 when there is no user info, which makes the key "show0".
        userId = AccountManager.getUserInfo()?.userId ?: 0
        SPUtil.getInstance("isHomeFirst").putBoolean("isHomeFirst", false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this new intent. A missing extra selects
        // tab 0.
        setIntent(intent)
        intent?.getIntExtra(EXTRA_INDEX, 0)?.let { jumpIndex(it) }
    }

    var exitTime: Long = 0//点击的时间
    /**
     * Two back presses within 2000 ms close the screen. Example: a press at t=0 shows the toast,
     * t=1500 finishes, but a press at t=2500 would only show the toast again.
     */
    override fun onBackPressedSupport() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            toast("再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    fun jumpIndex(index: Int) {
        // An index outside 0 to 4 gives a null tab, and nothing happens.
        val tab = bottomTab.getTabAt(index)
        tab?.select()
    }

    fun goIndex(index: Int) {
        val tab = bottomTab.getTabAt(index)
        tab?.select()
        // Besides selecting the tab, this forwards to the home fragment's own goIndex.
        homeFragment?.goIndex()
    }

    fun goIndexTab(index: Int) {
        homeFragment?.goIndexTab(index)
    }


    /**
     * Created on first use, and its callback passes the chosen url and content to download.
     */
    private val updatePopupWindow: UpdatePopupWindow by lazy {
        UpdatePopupWindow(this) { url, content ->
            download(url, content)
        }
    }

    /**
     * jump_type "1" opens params as a URL, "2" opens product details with params parsed by toLong,
     * and "3" opens the coupon center. Any other value does nothing.
     */
    private val advertisePopup: AdvertisePopup by lazy {
        AdvertisePopup(this) { ad: HomeAdvertise ->
            when (ad.jump_type) {
                "1" -> {
                    ad.params?.let { param ->
                        BrowserActivity.openUrl(this, param)
                    }
                }
                "2" -> {
                    ad.params?.let { param ->
                        NewProductDetailActivity.normalProduct(this, param.toLong(), true)
                    }
                }
                "3" -> {
                    NewCouponActivity.toCenter(this)
                }
            }
        }
    }

    /**
     * Each tab fragment is created once, on its first use, and the same instance is reused on
     * every later switch.
     */
    private val homeFragment: NewHomeV3Frg by lazy {
        NewHomeV3Frg()
    }
    private val findFragment: NewShopHomeFrg by lazy {
        NewShopHomeFrg()
    }
    private val messageFragment: NewMessageFragment by lazy {
        NewMessageFragment()
    }

    private val cartFragment: RedCartFragment by lazy {
        RedCartFragment()
    }
    private val myFragment: FrgMine by lazy {
        FrgMine()
    }

    /**
     * Returns at once when the tab is already showing. Otherwise it hides everything, adds the
     * target if needed, shows it and caps its lifecycle at RESUMED.
     */
    private fun showFragment(position: Int) {
        if (currentTabPosition == position) {
            return
        }
        val showFragment: Fragment = when (position) {
            0 -> homeFragment
            1 -> findFragment
            2 -> messageFragment
            3 -> cartFragment
            4 -> myFragment
            else -> homeFragment
        }
        // The returned transaction already hides every added fragment, including the target, and
        // the show() below overrides that for the target.
        val fragmentTransaction = hideFragment()
        if (!showFragment.isAdded) {
            fragmentTransaction.add(R.id.containerMain, showFragment)
        }
        fragmentTransaction
            .show(showFragment)
            .setMaxLifecycle(showFragment, Lifecycle.State.RESUMED)
            .commitNow()
        // The cart tab at position 3 gets no elevation, and every other tab gets 20 dp.
        bottomTab.elevation = when (position) {
            3 -> 0f
            else -> ScreenUtil.dip(this, 20).toFloat()
        }
    }

    val mHintDialog: NewHintDialog by lazy {
        NewHintDialog(this)
    }
    /**
     * Message 1 is the delayed redirect queued by the tab click handler. It closes the hint dialog
     * and opens the login screen.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    mHintDialog?.dismiss()
                    NewLoginAct.jump2Login(this@MainActivity)
                }
            }
        }
    }

    /**
     * Stays -1 until an apply-status response arrives, and only the value 2 selects the success
     * message.
     */
    var applyStatus = -1

    val dialog: HintDialog by lazy {
        HintDialog(this)
    }

    /**
     * Hands the url and content to the version-check library's downloadOnly flow with a fixed
     * title and runs it in this activity.
     */
    fun download(url: String?, content: String?) {
        AllenVersionChecker
            .getInstance()
            .downloadOnly(
                UIData.create()
                    .setDownloadUrl(url)
                    .setTitle("版本更新")
                    .setContent(content)
            ).executeMission(this)
    }

    private fun hideFragment(): FragmentTransaction {
        // Starts a new transaction and queues hide() for every fragment the manager holds. The
        // caller then adds the show and commits.
        var mainFragment = supportFragmentManager.beginTransaction()
        for (fragment in supportFragmentManager.fragments) {
            mainFragment.hide(fragment)
        }
        return mainFragment
    }

    override fun getLayoutId(): Int = R.layout.activity_main
}
