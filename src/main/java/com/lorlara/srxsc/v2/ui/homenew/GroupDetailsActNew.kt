/*
 * Shows a group-buy product detail screen with a banner, tab strip, team lists, comments and a
 * countdown. initView reads goods_id, activity_id, type and end_time from the launching intent and
 * wires adapters, scroll tracking and click handlers. onStart then requests the group goods data
 * with those ids. createObserver passes loaded group data to GroupDetailsLoadedHandler and address
 * results to AddressIdUpdater, both holding this activity. The tab clicks and the scroll listener
 * use the same section offsets, so scrolling and tapping select the same tab.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import kotlin.jvm.internal.Ref
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.util.toJson
import com.lorlara.lib.http.HttpResponseStatus.Status
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.product.ProductBannerAdapter
import com.lorlara.srxsc.databinding.AcGroupDetailsNewBinding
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
import com.lorlara.srxsc.v2.ui.webbigpic.MyJavascriptInterface
import com.lorlara.srxsc.vm.GroupModel
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.widget.dialog.DialogGroup
import com.lorlara.srxsc.widget.dialog.DialogGroupGoodsShare
import com.lorlara.srxsc.widget.dialog.OutboundDialog

class GroupDetailsActNew : BaseActivity<GroupModel, AcGroupDetailsNewBinding>() {
    val viewModel: GroupModel by viewModels()
    val mDialogGroupGoodsShare: DialogGroupGoodsShare by lazy { DialogGroupGoodsShare(this) }
    var shopId: Long = 0L
    var shopName = ""
    var shopImg = ""
    val mineViewModel: MineViewModel by viewModels()
    var productId = 0L
    var is_vip: Int = 0
    var isUserVip: Boolean = false

    val mJoinNumberGroupAdapter: JoinNumberGroupAdapter by lazy { JoinNumberGroupAdapterFactory() }
    private val bannerAdapter: ProductBannerAdapter by lazy { ProductBannerAdapter() }
    /**
     * Position 1 scrolls to the comment section and position 2 to the product detail header, each
     * stopping one title-bar height above the section's top; any other position returns to the
     * top. For example, viewComment.top 1200 with a 150 px title scrolls to 1050.
     */
    private val tabAdapter: GroupTabAdapter = GroupTabAdapter().apply {
        setOnItemClickListener { _, _, position ->
            when (position) {
                1 -> {
                    val px = mDatabind.viewComment.top - mDatabind.titleProduct.height
                    mDatabind.scrollProduct.smoothScrollTo(0, px)
                }
                2 -> {
                    val px = mDatabind.tvProductDetail.top - mDatabind.titleProduct.height
                    mDatabind.scrollProduct.smoothScrollTo(0, px)
                }
                else -> mDatabind.scrollProduct.smoothScrollTo(0, 0)
            }
        }
    }

    var goods_id = ""
    val openMemberDialog: OutboundDialog by lazy {
        OutboundDialog(
            this
        )
    }

    var type = 0
    var activity_id = ""
    var end_time = 0L
    val mJoinGroupAdapter: JoinGroupAdapter by lazy { JoinGroupAdapterFactory() }

    val mActivityGroupCommitAdapter: ActivityGroupCommitAdapter by lazy { ActivityGroupCommitAdapterFactory() }
    /**
     * 是否参加
     */
    var is_join_ = false
    /**
     * 参加状态
     */
    var join_status = 0
    private var shopUserId = 0

    /**
     * 商品属性弹框
     */
    var specPopupWindow: GroupSpecPopupWindow? = null
    var addressId = ""
    var record_id = -1

    /**
     * Script that stretches every image to full width with proportional height
     */
    val js =
        "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}</script>"

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        mJoinNumberGroupAdapter.setOnItemClickListener { adapter, view, position -> }

        // orEmpty turns a missing extra into an empty string, so getGroupsGoods never receives
        // null ids.
        goods_id = intent.getStringExtra("goods_id").orEmpty()
        activity_id = intent.getStringExtra("activity_id").orEmpty()
        type = intent.getIntExtra("type", 0)
        // A missing end_time defaults to 0, which keeps the countdown views hidden below.
        end_time = intent.getLongExtra("end_time", 0L)
        addLoadingObserve(viewModel)
        mDatabind.model = viewModel
        // The layout is bound to viewModel on the line above, so setting type here reaches the
        // bound views before any goods data arrives.
        viewModel.type.set(type)
        viewModel.userAddressesData()
        mDatabind.rvProductTitle.run {
            layoutManager = LinearLayoutManager(this@GroupDetailsActNew, LinearLayoutManager.HORIZONTAL, false)
            adapter = tabAdapter
        }
        mDatabind.rvJoin.adapter = mJoinNumberGroupAdapter

        mDatabind.ivBack.setOnClickListener(FinishClickListener(mDatabind.ivBack, 1000, this))
        mDatabind.ivMenber.setOnClickListener(OpenMemberClickListener(mDatabind.ivMenber, 1000, this))
        /////团队列表/////
        mDatabind.rvJoinGroup.run {
            addItemDecoration(DividerItemDecoration(4, 15, false))
            adapter = mJoinGroupAdapter
        }


        mDatabind.rvGroupCommit.run {
            adapter = mActivityGroupCommitAdapter
            addItemDecoration(DividerItemDecoration(4, 10, false))
        }
        mDatabind.tvHome.setOnClickListener(MainActivityClickListener(mDatabind.tvHome, 1000, this))
        mDatabind.tvServer.setOnClickListener(CustomerServiceClickListener(mDatabind.tvServer, 1000, this))

        mDatabind.scrollProduct.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            private val maxChangeHeight = ScreenUtil.getScreenWidth(this@GroupDetailsActNew)
            private val canBackTopHeight = ScreenUtil.getScreenHeight(this@GroupDetailsActNew) * 1.5
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // These thresholds are the same offsets the tab click uses. With a 1050 comment
                // threshold, scrollY 1049 selects tab 0 and scrollY 1050 selects tab 1. Anything
                // at or past the detail threshold selects tab 2.
                if (scrollY < mDatabind.viewComment.top - mDatabind.titleProduct.height) {
                    tabAdapter.selectedPosition = 0
                } else if (scrollY < mDatabind.tvProductDetail.top - mDatabind.titleProduct.height) {
                    tabAdapter.selectedPosition = 1
                } else {
                    tabAdapter.selectedPosition = 2
                }
            }
        })
        // Opens the picture viewer on the single main image of the bound bean at position 0.
        // Nothing happens while no bean is bound, and a null image is sent as an empty string.
        mDatabind.ivBanner.setOnClickListener {
            mDatabind.bean?.let {
                val pics = mutableListOf<String>().also { list ->
                    list.add(it.image.orEmpty())
                }
                Intent(this, BigPictureActivity::class.java).also { intent ->
                    intent.putExtra("position", 0)
                    intent.putExtra("images", pics.toJson())
                    startActivity(intent)
                }
            }
        }
        mDatabind.bannerViePager.run {
            // Setting the height to the screen width gives the banner a square shape.
            layoutParams.height = ScreenUtil.getScreenWidth(this@GroupDetailsActNew)
            adapter = bannerAdapter
            (getChildAt(0))?.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Sends every banner URL as a JSON list together with the tapped index, so the viewer
        // opens on the image that was tapped.
        bannerAdapter.setOnItemClickListener { adapter, view, position ->
            val pics = mutableListOf<String>().also { list ->
                bannerAdapter.data.forEach {
                    list.add(it.imageUrl.orEmpty())
                }
            }
            Intent(this, BigPictureActivity::class.java).also { intent ->
                intent.putExtra("position", position)
                intent.putExtra("images", pics.toJson())
                startActivity(intent)
            }
        }
        mDatabind.mSRefreshLayout.run {
            setOnRefreshListener {
                // The reload is only requested here. finishRefresh runs right away, so the spinner
                // stops before the response arrives.
                viewModel.getGroupsGoods(goods_id, activity_id)
                finishRefresh()
            }
        }
        mDatabind.tvType.gone()
        mDatabind.llShareFriend.gone()
        // tvA and tvTime are shown only for a positive end_time, which matches the condition that
        // starts the countdown.
        mDatabind.tvA.visibilityByDataGone(end_time > 0)
        mDatabind.tvTime.visibilityByDataGone(end_time > 0)
        if (end_time > 0) {
            mDatabind.tvTime.start(end_time)
            // When the countdown reaches zero, both views are hidden and the timer is stopped.
            mDatabind.tvTime.setOnCountdownEndListener {
                mDatabind.tvA.gone()
                mDatabind.tvTime.gone()
                mDatabind.tvTime.stop()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Writes false under the key "isFirstMain" in the preferences of the same name.
        SPUtil.getInstance("isFirstMain").putBoolean("isFirstMain", false)
        // The request runs on every onStart, so the data reloads when the user returns to this
        // screen.
        viewModel.getGroupsGoods(goods_id, activity_id)
    }


    override fun createObserver() {
        super.createObserver()
        // On success the chat opens only when shopId is nonzero. While shopId is still 0 the user
        // gets a toast asking them to try again later.
        mineViewModel.findCustomerServiceData.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.response?.data
                    data?.let { data ->
                        shopUserId = data.shop_user_id ?: 99989
                        if (shopId != 0L) {
                            GoToChatActivity.start(
                                context = this,
                                shopUserId = shopUserId,
                                shopId = shopId,
                                shopName = shopName,
                                shopImg = shopImg,
                                associated_type = "goods",
                                productId = productId.toInt(),
                                grouptype = "group_goods",
                                activityId = activity_id,
                            )
                        } else {
                            showToast("正在加载数据中...，请稍后再试")
                        }

                    }
                }
                Status.FAILURE -> {
                    // A failure only prints the exception and shows nothing to the user.
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        }

        viewModel.userAddressesData.observe(this) {
            parseState(
                it,
                AddressIdUpdater(
                    this@GroupDetailsActNew
                )
            )
        }
        viewModel.mineData.observe(this) {
            it.member_info?.let { info ->
                isUserVip = info.is_member
                // The member button appears only for a non-member viewing goods with is_vip == 1.
                // If this emission comes while is_vip is still 0, the button stays hidden until
                // the next mineData emission.
                mDatabind.ivMenber.visibilityByDataGone(!info.is_member && is_vip == 1)
            }
        }
        viewModel.groupGoodData.observe(this) {
            parseState(
                it,
                GroupDetailsLoadedHandler(
                    this@GroupDetailsActNew
                )
            )
        }
    }


    /**
     * A null or empty list leaves the banner untouched. Otherwise each URL becomes an IMAGE
     * entity, and the page limit equals the image count so every page stays loaded. For example,
     * three URLs give three entities and an offscreenPageLimit of 3.
     */
    private fun fillBanner(images: List<String>?) {
        images?.run {
            if (isNotEmpty()) {
                val list = mutableListOf<BannerUIEntity>()
                forEach {
                    list.add(
                        BannerUIEntity(
                            BannerUIEntity.IMAGE,
                            null,
                            it
                        )
                    )
                }
                if (list.isNotEmpty()) {
                    mDatabind.bannerViePager.offscreenPageLimit = list.size
                }
                bannerAdapter.setNewData(list)
            }
        }
    }

    /**
     * Both countdown views are stopped here so their timers do not keep running after the screen
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDatabind.tvTime.stop()
        mDatabind.tvSureCountdownTime.stop()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun webImgClick() {
        mDatabind.webGoodsContent.overScrollMode = View.OVER_SCROLL_NEVER
        mDatabind.webGoodsContent.settings.javaScriptEnabled = true;
        mDatabind.webGoodsContent.settings.useWideViewPort = true;
        mDatabind.webGoodsContent.settings.loadWithOverviewMode = true;
        mDatabind.webGoodsContent.settings.setSupportZoom(false); // 不支持缩放
        mDatabind.webGoodsContent.addJavascriptInterface(MyJavascriptInterface(this), "imagelistner");
        mDatabind.webGoodsContent.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // html加載完成之后，添加監聽圖片的點擊js函數
                // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
                mDatabind.webGoodsContent.loadUrl(
                    "javascript:(function(){" +
                            "var objs = document.getElementsByTagName(\"img\"); " +
                            "for(let i=0;i<objs.length;i++)  " +
                            "{" +
                            "    objs[i].onclick=function()  " +
                            "    {  " +
                            "        window.imagelistner.openImageUrl(i,this.src);  " +
                            "    }  " +
                            "}" +
                            "})()"
                );
            }
        }
    }

    fun joinShare(
        it: GroupDetailsBean,
        bean: GroupRecordInfoBean,
    ) {
        // The dialog is shown before setBean fills it. The listener receives the dialog wrapped in
        // an ObjectRef, the record bean, this activity and the details bean.
        val dialog = DialogGroup(this)
        dialog.show()
        dialog.setBean(it)
        dialog.setDialogGroupClickListener(JoinShareListener(Ref.ObjectRef<DialogGroup>().apply { element = dialog }, bean, this, it))
    }

    fun share(it: GroupDetailsBean) {
        // The share dialog is shown and filled with the details only when every requested storage
        // permission is granted. Otherwise a toast asks the user to enable the permission.
        setPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) { _, all ->
            if (all) {
                mDialogGroupGoodsShare.show()
                mDialogGroupGoodsShare.setData(it)
            } else {
                showToast("请打开权限")
            }
        }

    }

    override fun layoutId(): Int {
        // The layout behind the generated AcGroupDetailsNewBinding that mDatabind exposes.
        return R.layout.ac_group_details_new
    }
}
