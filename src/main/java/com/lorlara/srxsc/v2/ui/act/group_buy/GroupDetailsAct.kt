/*
 * Shows a group-buy product detail screen. It reads goods_id, activity_id and type from the
 * launching Intent, wires the banner, tab strip, participant lists and scroll view in initView,
 * and fetches the goods again on every onStart and on pull-to-refresh. Results arrive through
 * LiveData observers registered in createObserver and are passed to parseState together with
 * handler objects built from this activity, which is why many fields are internal or public and
 * mutable. The tab click handler and the scroll listener use the same thresholds, so tapping a tab
 * and scrolling agree on which tab is selected.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Ref
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.singleClick as click
import com.raltazo.mvvm.ext.util.toJson
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.product.ProductBannerAdapter
import com.lorlara.srxsc.databinding.AcGroupDetailsBinding
import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.entity.GroupRecordInfoBean
import com.lorlara.srxsc.entity.product.BannerUIEntity
import com.lorlara.srxsc.popup.product.GroupSpecPopupWindow
import com.lorlara.srxsc.v2.BigPictureActivity
import com.lorlara.srxsc.v2.adapter.ActivityGroupCommitAdapter
import com.lorlara.srxsc.v2.adapter.GroupTabAdapter
import com.lorlara.srxsc.v2.adapter.JoinGroupAdapter
import com.lorlara.srxsc.v2.adapter.JoinNumberGroupAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.ui.chat.GoToChatActivity
import com.lorlara.srxsc.v2.ui.chat.modle.FindCustomerServiceResponse
import com.lorlara.srxsc.v2.ui.webbigpic.MyJavascriptInterface
import com.lorlara.srxsc.vm.GroupModel
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.widget.dialog.DialogGroup
import com.lorlara.srxsc.widget.dialog.DialogGroupGoodsShare
import com.lorlara.srxsc.widget.dialog.OutboundDialog

/**
 * 拼团商品详情页
 */

class GroupDetailsAct : BaseActivity<GroupModel, AcGroupDetailsBinding>() {

    /**
     * Read from the "type" Intent extra, defaulting to 0, and copied into viewModel.type in
     * initView.
     */
    var type = 0
    val viewModel: GroupModel by viewModels()


    /*联系客服 详情参数*/
    internal var productId = 0L
    /**
     * Together with productId, these are passed to GoToChatActivity when the customer-service
     * lookup succeeds. A shopId still at 0 means the details are not loaded yet, and only a toast
     * is shown.
     */
    internal var shopId = 0L
    internal var shopName = ""
    internal var shopImg = ""

    /**
     * Set from the customer-service response just before opening the chat screen.
     */
    private var shopUserId: Int = 0


    val mineViewModel: MineViewModel by viewModels()
    /**
     * Created on the first share and reused afterwards, so each setData call refills the same
     * dialog instance.
     */
    val mDialogGroupGoodsShare by lazy {
        DialogGroupGoodsShare(this)
    }

    var isUserVip: Boolean = false
    /**
     * The member button ivMenber is shown only when this equals 1 and the user is not a member;
     * any other value hides it.
     */
    var is_vip = 0
    var join_status = 0
    var is_join_ = false
    /**
     * Runs every time the screen becomes visible again, for example after returning from chat or
     * image preview, so the goods are refetched each time.
     */
    override fun onStart() {
        super.onStart()
        // Writes false to the "isFirstMain" preference on every start, not just the first.
        SPUtil.getInstance("isFirstMain").putBoolean("isFirstMain", false)
        viewModel.getGroupsGoods(goods_id, activity_id)
    }

    override fun layoutId(): Int {
        return R.layout.ac_group_details
    }


    internal var specPopupWindow: GroupSpecPopupWindow? = null


    /**
     * Missing extras become empty strings, and these are passed as they are to getGroupsGoods in
     * onStart and on refresh.
     */
    var goods_id = ""
    var activity_id = ""

    override fun initView(savedInstanceState: Bundle?) {
        mJoinNumberGroupAdapter.setOnItemClickListener { adapter, view, position ->}
        //初始化,接收从别的页面带过来的参数
        goods_id = intent.getStringExtra("goods_id") ?: ""
        activity_id = intent.getStringExtra("activity_id") ?: ""
        type = intent.getIntExtra("type", 0)
        addLoadingObserve(viewModel)
        mDatabind.model = viewModel
        // Pushes the launch type into the view model, whose observable field is read through data
        // binding.
        viewModel.type.set(type)
        viewModel.userAddressesData()
        mDatabind.apply {
            // The tab strip scrolls horizontally, and its selected position is driven by the
            // scroll listener below.
            rvProductTitle.layoutManager = LinearLayoutManager(
                this@GroupDetailsAct,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            rvProductTitle.adapter = tabAdapter

            rvJoin.adapter = mJoinNumberGroupAdapter   //参与人数


            //返回键
            ivBack.click { finish() }
            //会员点击
            ivMenber.setOnClickListener(OpenMemberClickListener(ivMenber, 1000, this@GroupDetailsAct))


            //参与拼团列表适配器
            rvJoinGroup.addItemDecoration(
                DividerItemDecoration(
                    4,
                    15,
                    false
                )
            )
            rvJoinGroup.adapter = mJoinGroupAdapter

            rvGroupCommit.adapter = mActivityGroupCommitAdapter
            rvGroupCommit.addItemDecoration(
                DividerItemDecoration(
                    4,
                    10,
                    false
                )
            )

            //首页
            tvHome.click {
                finish()
            }

            //客服中心
            tvServer.setOnClickListener(CustomerServiceClickListener(tvServer, 1000, this@GroupDetailsAct))

            // Keeps the selected tab in step with the scroll position so it matches the sections
            // the tab clicks jump to.
            scrollProduct.setOnScrollChangeListener(object :
                NestedScrollView.OnScrollChangeListener {
                private val maxChangeHeight = ScreenUtil.getScreenWidth(this@GroupDetailsAct)
                private val canBackTopHeight = ScreenUtil.getScreenHeight(this@GroupDetailsAct) * 1.5

                override fun onScrollChange(
                    v: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    //评论高度
                    val commentHeight = viewComment.top

                    //详情图文高度
                    val detailTop = tvProductDetail.top

                    // Example: title height 100, viewComment.top 1200, tvProductDetail.top 2400.
                    // Thresholds are 1100 and 2300, so scrollY 1000 selects tab 0, 1500 selects
                    // tab 1, and 2300 or more selects tab 2.
                    if (scrollY < commentHeight - titleProduct.height) {
                        tabAdapter.selectedPosition = 0

                    } else {
                        if (scrollY < detailTop - titleProduct.height) {
                            tabAdapter.selectedPosition = 1
                        } else {
                            tabAdapter.selectedPosition = 2
                        }
                    }
                }
            })

            // Does nothing until the binding bean is set. A null image still adds one empty entry,
            // so position 0 always exists for BigPictureActivity.
            ivBanner.setOnClickListener {
                mDatabind.bean?.let {
                    val images = arrayListOf<String>()
                    it.image?.let {
                        images.add(it)
                    } ?: let {
                        images.add("")
                    }
                    val intent = Intent(this@GroupDetailsAct, BigPictureActivity::class.java)
                    intent.putExtra("position", 0)
                    intent.putExtra(
                        "images",
                        images.toJson()
                    )
                    startActivity(intent)
                }
            }
            bannerViePager.apply {
                // Sets the banner height to the screen width, which makes the banner square.
                layoutParams.height = ScreenUtil.getScreenWidth(this@GroupDetailsAct)

                adapter = bannerAdapter

                // Turns off the over-scroll effect on the pager's first child, if there is one.
                getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER

                // Sends the whole image list, not just the tapped one. Null URLs become empty
                // strings, so list indexes stay aligned with adapter positions.
                bannerAdapter.setOnItemClickListener { adapter, view, position ->
                    val data = bannerAdapter.data
                    val images = arrayListOf<String>()
                    data.forEach {
                        images.add(it.imageUrl ?: "")
                    }
                    val intent = Intent(this@GroupDetailsAct, BigPictureActivity::class.java)
                    intent.putExtra("position", position)
                    intent.putExtra(
                        "images",
                        images.toJson()
                    )
                    startActivity(intent)
                }

            }
            // finishRefresh is called right after the request starts, so the indicator does not
            // wait for the response. New data still arrives through groupGoodData.
            mSRefreshLayout.setOnRefreshListener {
                viewModel.getGroupsGoods(goods_id, activity_id)
                mSRefreshLayout.finishRefresh()
            }
        }
    }

    /**
     * Stops both countdown views when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDatabind.tvTime.stop()
        mDatabind.tvSureCountdownTime.stop()
    }

    override fun createObserver() {
        super.createObserver()
        //联系客服
        mineViewModel.findCustomerServiceData.observe(this@GroupDetailsAct) { resultState ->
            when (resultState.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A failed cast, a null response or a null data field each end the callback
                    // without any message.
                    val customerServiceResponse =
                        resultState.response as FindCustomerServiceResponse? ?: return@observe
                    val customerServiceData = customerServiceResponse.data ?: return@observe
                    // When shop_user_id is absent, a fixed fallback id is used.
                    shopUserId = customerServiceData.shop_user_id ?: 99989
                    if (shopId != 0L) {
                        // productId.toInt() keeps only the low 32 bits, so ids outside the Int
                        // range wrap around.
                        GoToChatActivity.start(
                            this@GroupDetailsAct, shopUserId, shopId,
                            shopName, shopImg,
                            "goods", productId.toInt(), "group_goods",
                            activity_id
                        )
                    } else {
                        showToast("正在加载数据中...，请稍后再试")
                    }
                }
                // Failures are only printed to the log; the user sees nothing.
                HttpResponseStatus.Status.FAILURE -> {
                    resultState.exception?.printStackTrace()

                }
                else -> {}
            }

        }

        // Address results go through parseState with an AddressIdUpdater bound to this activity.
        viewModel.userAddressesData.observe(this@GroupDetailsAct) {
            parseState(it, AddressIdUpdater(this@GroupDetailsAct))
        }


        viewModel.mineData.observe(this@GroupDetailsAct, Observer {
            it.member_info?.let {
                isUserVip = it.is_member
                // is_vip is read at the moment mineData emits. Example: is_member false and is_vip
                // 1 gives VISIBLE; is_member false and is_vip 0 gives GONE. A later change to
                // is_vip is not applied here until mineData emits again.
                mDatabind.ivMenber.visibility = if (it.is_member || is_vip != 1) View.GONE else View.VISIBLE
            }
        })
        // Goods detail results are handed to GroupDetailsLoadedHandler through parseState.
        viewModel.groupGoodData.observe(this@GroupDetailsAct) { resultState ->
            parseState(resultState, GroupDetailsLoadedHandler(this@GroupDetailsAct))
        }
    }



    /**
     * The share dialog opens only after WRITE_EXTERNAL_STORAGE is granted. It is shown first and
     * then filled with the bean; a denial shows a toast instead.
     */
    internal fun share(it : GroupDetailsBean){
        setPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) { permissions, granted ->
            if (granted){
                mDialogGroupGoodsShare.show()
                mDialogGroupGoodsShare.setData(it)
            }else{
                showToast("请打开权限")
            }
        }
    }


    /**
     * webView图文介绍
     */
    fun webImgClick() {
        // Call this before loading content, so the JavaScript interface and the onPageFinished
        // hook are in place. The name "imagelistner" must match the one used in the injected
        // script.
        with(mDatabind.webGoodsContent) {
            overScrollMode = View.OVER_SCROLL_NEVER
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true //让WebView读取网页，并将网页缩放至屏幕宽度
            settings.setSupportZoom(false) //不支持缩放
            addJavascriptInterface(MyJavascriptInterface(this@GroupDetailsAct), "imagelistner")
            webViewClient = (object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
                    mDatabind.webGoodsContent.loadUrl(
                        "javascript:(function(){" +
                                "var objs = document.getElementsByTagName(\"img\"); " +
                                "for(var i=0;i<objs.length;i++)  " +
                                "{" +
                                "    objs[i].index=i;  " +
                                "    objs[i].onclick=function()  " +
                                "    {  " +
                                "        window.imagelistner.openImageUrl(this.index,this.src);  " +
                                "    }  " +
                                "}" +
                                "})()"
                    )
                }
            })
        }
    }

    /**
     * A script block that does nothing by itself. It only takes effect when placed into HTML
     * loaded in a WebView, where it stretches each img to full width with automatic height.
     */
    val js =
        "<script type=\"text/javascript\">" +
                "var imgs = document.getElementsByTagName('img');" + // 通过标签名称获取
                "for(var i = 0; i<imgs.length; i++){" +
                "imgs[i].style.width = '100%';" + // 宽度自适应
                "imgs[i].style.height = 'auto';" +
                "}" +
                "</script>"

    private fun fillBanner(images: List<String>?) {


        // A null or empty list returns early and leaves the previous banner items in place.
        if (!images.isNullOrEmpty() && images.size > 0) {
            val items = mutableListOf<BannerUIEntity>()
            images.forEach {
                items.add(BannerUIEntity(BannerUIEntity.IMAGE, null, it))
            }
            if (items.isNotEmpty()) {
                // Keeping every page offscreen means all banner images stay built once they are
                // loaded.
                mDatabind.bannerViePager.offscreenPageLimit = items.size
            }
            bannerAdapter.setNewData(items)
        }
    }

    private val bannerAdapter: ProductBannerAdapter by lazy {
        ProductBannerAdapter()
    }

    var addressId = ""
    /**
     * Created when the activity is constructed, but mDatabind is only read inside the click
     * handler, so the binding must exist by the time a tab is tapped. Positions 1 and 2 use the
     * same thresholds as the scroll listener; any other position scrolls to the top.
     */
    private val tabAdapter =
        GroupTabAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                when (position) {
                    1 -> {
                        //评论高度
                        val commentHeight = mDatabind.viewComment.top
                        //滚动到指定位置
                        mDatabind.scrollProduct.smoothScrollTo(
                            0,
                            commentHeight - mDatabind.titleProduct.height
                        )
                    }
                    2 -> {
                        //详情图文高度
                        val detailTop = mDatabind.tvProductDetail.top
                        mDatabind.scrollProduct.smoothScrollTo(
                            0,
                            detailTop - mDatabind.titleProduct.height
                        )
                    }
                    else -> {
                        mDatabind.scrollProduct.smoothScrollTo(0, 0)
                    }
                }
            }
        }
    /**
     * Created on first access, which happens in initView.
     */
    val mJoinNumberGroupAdapter : JoinNumberGroupAdapter by lazy{
        JoinNumberGroupAdapterProvider()
    }

    val mJoinGroupAdapter: JoinGroupAdapter by lazy {
        JoinGroupAdapterProvider()
    }

    val mActivityGroupCommitAdapter: ActivityGroupCommitAdapter by lazy {
        ActivityGroupCommitAdapterProvider()
    }
    val openMemberDialog: OutboundDialog by lazy {
        OutboundDialog(this)
    }

    var record_id = -1


    /**
     * Shows the dialog before setting its bean and listener. The dialog is wrapped in a
     * Ref.ObjectRef, so the listener receives the same instance through its element field.
     */
    public fun joinShare(it: GroupDetailsBean,bean:GroupRecordInfoBean){
        val dialogGroup = DialogGroup(this@GroupDetailsAct)
        dialogGroup.show()
        dialogGroup.setBean(it)
        dialogGroup.setDialogGroupClickListener(JoinShareListener(Ref.ObjectRef<DialogGroup>().apply { element = dialogGroup }, bean, this, it))
    }

}
