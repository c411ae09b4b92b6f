/*
 * Shows the user's return-goods after-sale orders as a paged list, with keyword search,
 * pull-to-refresh, load-more, deletion and upload of a return tracking number. Every reload goes
 * through OrderViewModel.orderListReturn: true asks for the first page and false for the next one.
 * The result comes back on orderListReturnLiveData, where the adapter's data is either replaced or
 * appended to. For delete and upload, the row click stores an id in a field, then shows a dialog
 * or popup whose callback reads that id and calls a view model. Their success observers then
 * reload the first page.
 */
package com.lorlara.srxsc.v2.ui.aftersale

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.material.appbar.AppBarLayout
import com.raltazo.mvvm.widget.ShapeLinearLayout
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R
import com.lorlara.srxsc.popup.UploadWLNPopupWindow
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.v2.ui.aftersale.bean.ReturnGoodsEntity
import com.lorlara.srxsc.v2.ui.aftersale.bean.ReturnGoodsResponse
import com.lorlara.srxsc.v2.ui.order.NewRefreshEvent
import com.lorlara.srxsc.vm.OrderViewModel
import com.lorlara.srxsc.vm.RefundViewModel
import com.lorlara.srxsc.widget.dialog.YanCenterDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import razerdp.util.KeyboardUtils
import kotlin.math.abs

class NewRefundAfterSaleAct : ViewModelActivity<OrderViewModel>(R.layout.activity_refund_after_sale_new_two) {

    val mAdapter: NewRefundAdapter by lazy { NewRefundAdapter() }

    //待删除的售后单id
    private var deleteOrderId: Int? = 0

    /**
     * Holds the tapped row's order goods id, or 0 when it is null. It is copied into
     * refundViewModel.entity only at submit time, so an upload always targets the row tapped most
     * recently.
     */
    private var orderGoodsId: Long = 0

    private var refreshDisposable: Disposable? = null

    val refundViewModel: RefundViewModel by viewModels()

    /**
     * Created once on first use and reused. On confirm, a null id becomes 0, and since 0 fails the
     * > 0 check, no delete request is sent.
     */
    private val mDeleteOrderDialog by lazy {
        YanCenterDialog(this) {
            val orderId = deleteOrderId ?: 0
            if (orderId > 0) {
                viewModel.returnGoodsDelete((orderId))
            }
        }
    }

    /**
     * The popup's result is passed straight to submitDelivery, after the goods id of the last
     * tapped row has been written into the shared entity.
     */
    private val uploadWLNPopupWindow: UploadWLNPopupWindow by lazy {
        UploadWLNPopupWindow(this) {
            refundViewModel.entity.goodsId = orderGoodsId
            refundViewModel.submitDelivery(it)
        }
    }

    /**
     * Rows that are not ReturnGoodsEntity are ignored. Child views not listed in the when do
     * nothing.
     */
    private val listener = OnItemChildClickListener { adapter, view, position ->
        adapter.data[position].let {
            val returnGoodsBean = it as? ReturnGoodsEntity

            returnGoodsBean?.let { item ->
                when (view.id) {
                    R.id.ivOrderListShop, R.id.tvOrderListShopName -> {
                        //店铺详情
                        ShopActivity.open(this, item.shop_id?.toLong() ?: 0)
                    }
                    R.id.rvOrderListGoods -> {
                        // Null ids become 0 and a null name becomes empty. A null or empty spec is
                        // shown as the default spec label.
                        NewGoodsReturnDetailActivity.open(
                            this,
                            (item.order_goods_id?.toLong() ?: 0),
                            item.goods_name ?: "",
                            (item.goods_num ?: 0).toString(),
                            if (item.spec_key_name.isNullOrEmpty()) "默认规格"
                            else item.spec_key_name ?: "默认规格",
                            item.type.toString()
                        )
                    }
                    R.id.tvOrderListDelete -> {
                        //删除订单
                        deleteOrderId = item.return_id
                        mDeleteOrderDialog.show()
                        mDeleteOrderDialog.setTitleWarnData(
                            true,
                            "确定要删除所选订单吗？",
                            "删除后相关订单内容将无法恢复，请谨慎操作！",
                            "确定",
                            R.mipmap.ic_red_warn
                        )
                    }

                    R.id.tvOrderNumUpload -> {
                        //上传单号
                        orderGoodsId = item.order_goods_id?.toLong() ?: 0
                        uploadWLNPopupWindow.showPopupWindow()
                    }
                }
            }
        }
    }

    /**
     * Built through an AndroidViewModelFactory scoped to this activity, unlike refundViewModel,
     * which comes from viewModels().
     */
    override fun setViewModel(): OrderViewModel =
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(OrderViewModel::class.java)


    override fun initData() {
        viewModel.orderListReturn(true)
    }

    override fun initUI() {

        // Set on the shared OrderViewModel before any search, refresh or load-more on this screen
        // is triggered.
        viewModel.orderType = "return_goods"

        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }

        // The collapsed-toolbar search icon expands the app bar and jumps back to the first row,
        // which brings the search box into view.
        findViewById<ImageView>(R.id.imgRightSearch).setOnClickListener {
            findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(true)
            findViewById<RecyclerView>(R.id.rvOrderList).scrollToPosition(0)
        }

        //文本输入框-搜索
        findViewById<ClearEditText>(R.id.etSearch).setOnEditorActionListener { _, actionId, _ ->
            val res = actionId == EditorInfo.IME_ACTION_SEARCH
            //关键字搜索
            KeyboardUtils.close(findViewById(R.id.etSearch))
            showDialogLoadingView("正在加载中...")
            viewModel.orderListReturn(true, findViewById<ClearEditText>(R.id.etSearch).text?.trim().toString())
            res
        }

        findViewById<ImageView>(R.id.imgSearch).setOnClickListener {
            //关键字搜索
            KeyboardUtils.close(findViewById(R.id.etSearch))
            showDialogLoadingView("正在加载中...")
            val key = findViewById<ClearEditText>(R.id.etSearch).text?.trim().toString()
            viewModel.orderListReturn(true, key)
        }

        findViewById<RecyclerView>(R.id.rvOrderList).apply {
            // Six rows are laid out ahead of time when the list starts scrolling.
            layoutManager = LinearLayoutManager(context).apply { initialPrefetchItemCount = 6 }
            adapter = mAdapter
        }

        //刷新
        findViewById<SmartRefreshLayout>(R.id.refreshOrder).setOnRefreshListener {
            // Pull-to-refresh asks for the first page without passing the typed keyword.
            viewModel.orderListReturn(true)
        }

        mAdapter.apply {
            //空布局
            setEmptyView(
                layoutInflater.inflate(R.layout.layout_empty_data, null).apply {
                    findViewById<TextView>(R.id.tvEmpty).apply {
                        text = "暂无数据"
                        drawableTop(this, R.drawable.ic_referrer_empty)
                    }
                }
            )
            // loadMoreModule may be null, in which case paging is never enabled.
            loadMoreModule?.run {
                //启用加载更多
                isEnableLoadMore = true
                setOnLoadMoreListener {
                    // false tells the view model to fetch the page after the current one.
                    viewModel.orderListReturn(false)
                }
            }
            //列表item点击-详情
            setOnItemClickListener { _, _, pos ->
                val bean = mAdapter.data[pos] as ReturnGoodsEntity
                // A plain row tap opens the same detail screen as tapping the goods area, with the
                // same fallbacks for nulls.
                NewGoodsReturnDetailActivity.open(
                    this@NewRefundAfterSaleAct,
                    (bean.order_goods_id?.toLong() ?: 0),
                    bean.goods_name ?: "",
                    (bean.goods_num ?: 0).toString(),
                    if (bean.spec_key_name.isNullOrEmpty()) "默认规格" else bean.spec_key_name ?: "默认规格",
                    bean.type.toString()
                )
            }
            //列表item点击-事件
            setOnItemChildClickListener(listener)
        }

        // At offset 0 the app bar is fully expanded, so the duplicate search icon is hidden.
        // Otherwise it shows once the scrolled distance reaches the bottom of splSearch. For
        // example, with a bottom of 120 px, an offset of -130 shows it and -100 hides it.
        findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset == 0)
                findViewById<ImageView>(R.id.imgRightSearch).visibility = View.GONE
            else
                findViewById<ImageView>(R.id.imgRightSearch).visibility =
                    if (abs(verticalOffset) >= abs(findViewById<ShapeLinearLayout>(R.id.splSearch).bottom)) View.VISIBLE else View.GONE
            // The text next to the icon always takes the same visibility as the icon.
            findViewById<TextView>(R.id.tvRightSearch).visibility = findViewById<ImageView>(R.id.imgRightSearch).visibility
        }
    }

    override fun initViewModel() {
        // The RxBus subscription is started with the observers and is disposed in onDestroy. A
        // NewRefreshEvent of type 1 reloads the first page, and every other type is ignored.
        refreshData()
        // loadMore tells a next-page result from a first-page one. It chooses both which loading
        // indicator to stop and whether rows are appended or replace the list. When hasMore is
        // false, loadMoreEnd stops further paging.
        viewModel.orderListReturnLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as ReturnGoodsResponse?)?.let { res ->
                        hideDialogLoadingView()
                        if (res.loadMore) {
                            if (res.hasMore)
                                mAdapter.loadMoreModule?.loadMoreComplete()
                            else
                                mAdapter.loadMoreModule?.loadMoreEnd()
                        } else {
                            findViewById<SmartRefreshLayout>(R.id.refreshOrder).finishRefresh()
                        }
                        if (res.loadMore)
                            mAdapter.addData(res.data)
                        else
                            mAdapter.setNewData(res.data)
                    }
                }
                // A page counter above 1 means the failed request was a load-more, so that footer
                // shows the failure. Otherwise the pull-to-refresh header is closed as failed.
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                    it.exception?.printStackTrace()
                    showToast(it.statusTip, this)
                    if (viewModel.getPage() > 1)
                        mAdapter.loadMoreModule?.loadMoreFail()
                    else
                        findViewById<SmartRefreshLayout>(R.id.refreshOrder).finishRefresh(false)
                }
                else -> {}
            }
        }
        // A successful delete reloads the first page, so the removed order disappears.
        viewModel.returnGoodsDeleteLiveData.observe(this){
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS){
                showToast("删除成功", this)
                viewModel.orderListReturn(true)
            }
        }

        // A successful upload reloads the first page, so the row reflects the new tracking state.
        refundViewModel.submitDeliveryListLiveData.observe(this){
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS){
                showToast("上传单号成功！", context = this)
                viewModel.orderListReturn(true)
            }
        }
    }

    fun refreshData() {
        // observeOn puts the reload on the main thread, whichever thread posted the event.
        refreshDisposable = RxBus.toObservable(NewRefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it.type) {
                    1 -> {
                        viewModel.orderListReturn(true)
                    }
                }
            }
    }

    override fun onDestroy() {
        // The reference is disposed and cleared before super.onDestroy, so bus events stop
        // reaching this activity once it is destroyed.
        refreshDisposable?.dispose()
        refreshDisposable = null
        super.onDestroy()
    }

}
