package com.lorlara.srxsc.v2.ui.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.utils.WXShareUtil
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.v2.ui.chat.KeFuChatActivity
import com.lorlara.srxsc.v2.ui.chat.modle.FindCustomerServiceResponse
import com.lorlara.srxsc.v2.ui.live.model.FuluOrderListResponse
import com.lorlara.srxsc.vm.MineViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import razerdp.util.KeyboardUtils

/**
 * 充值订单
 */
class RechargeOrderActivity :ViewModelActivity<LifeServiceViewModel>(R.layout.activity_recharge_orders),View.OnClickListener{

    var shopId = 0
    var shopUserId = 99989// 用户id
    val mineViewModel: MineViewModel by viewModels()

    /**
     * Created on first use. Item 0 returns to the home tab of MainActivity and item 3 shares to
     * WeChat; other indexes do nothing.
     */
    private val mLifeRightPopupWindow:LifeRightPopupWindow by lazy {
        LifeRightPopupWindow(this)
        {
            when(it){
                0->{
                    // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and closes the
                    // screens above it instead of stacking a new copy.
                    startActivity(Intent(this, MainActivity::class.java)
                        .putExtra(MainActivity.EXTRA_INDEX,0)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                3->{
                    shareWx()
                }
            }
        }
    }
    var sharempurl: String = ""
    var share_title: String = ""
    var share_image: String = ""

    override fun setViewModel(): LifeServiceViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[LifeServiceViewModel::class.java]
    }

    override fun initUI() {
        // Missing preference values become empty strings, so shareWx skips sharing when no image
        // was saved.
        sharempurl =  SPUtil.getInstance("ShareLife").getString("sharempurl") ?: ""
        share_title = SPUtil.getInstance("ShareLife").getString("share_title") ?: ""
        share_image = SPUtil.getInstance("ShareLife").getString("share_image") ?: ""
        findViewById<ImageView>(R.id.imgBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgClose).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llHome).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llKeFu).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llCZOrder).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llShareWX).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgRightDetail).setOnClickListener(this)
        findViewById<TextView>(R.id.tvKeFu).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.rvList).adapter = mAdapter
        findViewById<SmartRefreshLayout>(R.id.mSRefreshLayout).setOnRefreshListener {
            // Refresh rereads the search field, so pulling down applies whatever text is currently
            // typed.
            search_word = findViewById<ClearEditText>(R.id.etSearch).text?.trim().toString()
            viewModel.orderList(true,search_word)
        }

        val emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
        emptyView.findViewById<TextView>(R.id.tvEmpty).drawableTop(R.drawable.ic_fill_view)
        mAdapter.setEmptyView(emptyView)

        // Load-more reuses the stored search_word rather than rereading the field, so paging
        // follows the last submitted search even if the text has since been edited.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            viewModel.orderList(false,search_word)
        }

        // 任何编辑器动作都会触发搜索，仅搜索动作被视为已处理
        findViewById<ClearEditText>(R.id.etSearch).setOnEditorActionListener { v, actionId, event ->
            val isSearch = actionId == EditorInfo.IME_ACTION_SEARCH
            search_word = findViewById<ClearEditText>(R.id.etSearch).text?.trim().toString()
            // The loading dialog is hidden only when the order list reports success or failure.
            showDialogLoadingView("加载数据中...")
            viewModel.orderList(true,search_word)
            // The keyboard closes on any editor action, not only a search.
            KeyboardUtils.close(findViewById<ClearEditText>(R.id.etSearch))
            isSearch
        }

    }
    var search_word = ""
    /**
     * Lazy, so the adapter exists before initUI attaches it and sets its empty view.
     */
    private val mAdapter:RechargeOrderAdapter by lazy { RechargeOrderAdapter() }

    override fun initData() {
        showDialogLoadingView("加载数据中...")
        viewModel.orderList(true,search_word)

    }
    override fun initViewModel() {
        //获取客服信息
        mineViewModel.findCustomerServiceData.observe(this){event->
            handlerCenterResponseStatus(event.status, event.statusTip)
            when(event.status){
                HttpResponseStatus.Status.SUCCESS->{
                    // A success without a response body or data opens no chat and leaves
                    // shopUserId unchanged.
                    val finding = (event.response as FindCustomerServiceResponse?) ?: return@observe
                    val item = finding.data ?: return@observe
                    // Falls back to the same id the field starts with when the response has no
                    // shop_user_id.
                    shopUserId = item.shop_user_id ?: 99989
                    // The chat opens only once the customer service lookup succeeds, using the id
                    // just received.
                    KeFuChatActivity.start(this,shopUserId,shopId,"星河商城客服","", null, null, null,null, 1)
                }
                HttpResponseStatus.Status.FAILURE->{
                    (event.exception ?: return@observe).printStackTrace()
                }
                else->{

                }
            }
        }

        viewModel.orderListLiveData.observe(this){ res ->
            when(res.status){
                HttpResponseStatus.Status.SUCCESS->{
                    hideDialogLoadingView()
                    val result = res.response as FuluOrderListResponse? ?: return@observe
                    // shopId comes from the order list response and is later passed to the
                    // customer service chat. Until a list arrives it stays 0.
                    result.data?.let { shopId = it.shop_id ?: 0 }
                    // A first-page load ends the pull-to-refresh. A later page either allows
                    // further loading or marks the list as finished, depending on hasMore.
                    if (!result.loadMore){
                        findViewById<SmartRefreshLayout>(R.id.mSRefreshLayout).finishRefresh()
                    }else if (result.hasMore) {
                        mAdapter.loadMoreModule?.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreModule?.loadMoreEnd()
                    }

                    // Later pages are appended to the list. A first page replaces it, so a new
                    // search or refresh drops the rows already shown.
                    if (result.loadMore) {
                        (result.data ?: return@observe).data?.run { mAdapter.addData(this) }
                    } else {
                        mAdapter.setNewData(result.data?.data)
                    }
                }
                HttpResponseStatus.Status.FAILURE ->{
                    hideDialogLoadingView()
                    res.exception?.printStackTrace()
                    toast(res.statusTip)
                    // A failure past the first page is reported to the load-more footer. A failure
                    // on the first page ends the refresh as unsuccessful.
                    if (viewModel.page > 1) {
                        mAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.mSRefreshLayout).finishRefresh(false)
                    }
                }
                else->{

                }
            }

        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.imgBack->{
                    finish()
            }
            R.id.imgRightDetail->{
                findViewById<View>(R.id.relRightWindow).visibility = View.VISIBLE
            }
            R.id.imgClose->{
                findViewById<View>(R.id.relRightWindow).visibility = View.GONE
            }
            R.id.llHome->{
                findViewById<View>(R.id.relRightWindow).visibility = View.GONE
                startActivity(Intent(this, MainActivity::class.java)
                    .putExtra(MainActivity.EXTRA_INDEX,0)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            }
            R.id.llKeFu,R.id.tvKeFu->{
                findViewById<View>(R.id.relRightWindow).visibility = View.GONE
                // Opens the chat with whatever shopUserId and shopId are held at the moment of the
                // click.
                KeFuChatActivity.start(this,shopUserId,shopId,"星河商城客服","", null, null, null,null, 1)
            }
            R.id.llCZOrder->{
                findViewById<View>(R.id.relRightWindow).visibility = View.GONE
            }
            R.id.llShareWX->{
                findViewById<View>(R.id.relRightWindow).visibility = View.GONE
                shareWx()
            }
        }
    }

    fun shareWx(){
        // Nothing is shared without an image URL. Otherwise the share starts only after Glide has
        // delivered the bitmap, and a failed image load shares nothing.
        if (!TextUtils.isEmpty(share_image)){
            Glide.with(this).asBitmap().load(share_image).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                    // Shares a mini-program page using the path, title and bitmap read from the
                    // ShareLife preferences.
                    WXShareUtil.shareAppletsPagesStr(this@RechargeOrderActivity, 0, sharempurl, share_title, resource)
                }

            })
        }
    }
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // SINGLE_TOP avoids a second copy when this screen is already on top.
            val intent = Intent(context, RechargeOrderActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            // A non-Activity context has no task to start into, so NEW_TASK is required there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        }
    }
}
