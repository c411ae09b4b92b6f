/*
 * Shows the list of order goods still waiting to be evaluated, loaded through
 * CommentViewModel.orderCommentCenterList with the "to_evaluate" filter. initData requests the
 * first page with true, and the load-more listener makes the same call with false. The LiveData
 * observer in initViewModel either replaces or appends the adapter data and ends the matching
 * pull-to-refresh or load-more state. Taps on a row open product detail, the shop, or the
 * evaluation screen, using ids from the tapped item. A RefreshCommentListEvent on RxBus sets a
 * flag, and the next onResume turns it into an automatic refresh.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.RefreshCommentListEvent
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.vm.CommentViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class NewWaitCommentFragment : ViewModelFragment<CommentViewModel>(R.layout.fragment_comment_new) {
    companion object {
        private const val POSITION_TYPE = "postion_type"
        fun newInstance(postion: Int): NewWaitCommentFragment {
            val fragment = NewWaitCommentFragment()
            fragment.arguments = bundleOf(POSITION_TYPE to postion)
            return fragment
        }
    }

    /**
     * Read from the arguments in initUI; Bundle.getInt gives 0 when the key is absent.
     */
    private var mPosition = 0
    private val commentWaitAdapter: NewWaitCommentAdapter by lazy { NewWaitCommentAdapter() }
    override fun setViewModel(): CommentViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE))
            .get(CommentViewModel::class.java)
    }

    override fun initUI() {
        arguments?.let {
            mPosition = it.getInt(POSITION_TYPE)
        }
        requireView().findViewById<RecyclerView>(R.id.rvCoupon).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = commentWaitAdapter
        }
        // Inflated with a null parent, so the inflater applies no layout params to the root of
        // this layout; the adapter shows this view while its data is empty.
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null, false)
        val tvEmptyTip = emptyView.findViewById<TextView>(R.id.tvEmptyTip)
        tvEmptyTip.drawableTop(R.mipmap.ic_search_empty)
        commentWaitAdapter.setEmptyView(emptyView)
        commentWaitAdapter.setOnItemClickListener { _, _, position ->
            requireContext().let {
                // Null ids fall back to 0, here and in the child-click handlers below.
                NewProductDetailActivity.normalProduct(it,commentWaitAdapter.data[position].goods_id?:0,true)
            }
        }
        // Only the views registered here are reported to the child-click listener below.
        commentWaitAdapter.addChildClickViewIds(R.id.llShop, R.id.tvEvaluation)
        commentWaitAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.llShop->{
                    requireActivity().let {
                        ShopActivity.open(it,commentWaitAdapter.data[position].shop_id?:0)
                    }
                }
                R.id.tvEvaluation->{
                    requireContext().let {
                        NewOrderEvaluateActivity.open(it, commentWaitAdapter.data[position].order_id?:0,
                            commentWaitAdapter.data[position].order_goods_id?:0)
                    }
                }
            }
        }
        // loadMoreModule is nullable; if it is null, no load-more listener is set.
        commentWaitAdapter.loadMoreModule?.setOnLoadMoreListener {
            viewModel.orderCommentCenterList(false,null,"to_evaluate")
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).setOnRefreshListener {
            initData()
            // The refresh is finished right after the request is made, not when the response
            // arrives; the observer also finishes it on success or failure.
            it.finishRefresh()
        }
    }

    override fun initData() {
        viewModel.orderCommentCenterList(true,null,"to_evaluate")
    }

    override fun initViewModel() {
        // refreshData disposes any earlier subscription before it subscribes, so repeated calls
        // keep a single listener.
        refreshData()
        // handlerResponseStatus runs for every status before the branch below.
        viewModel.orderCommentCenterListLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when(it.status){
                HttpResponseStatus.Status.SUCCESS -> {
                    // A response of another type, or one with null data, is dropped here, and the
                    // refresh and load-more states are left unchanged.
                    val model = it.response as? CommentCenterResponse ?: return@observe
                    val data = model.data ?: return@observe
                    // With loadMore true and hasMore false, loadMoreEnd(false) keeps the
                    // end-of-list footer visible. With loadMore false, only the pull-to-refresh is
                    // finished.
                    if (!model.loadMore) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).finishRefresh()
                    } else {
                        if (model .hasMore) {
                            commentWaitAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            commentWaitAdapter.loadMoreModule?.loadMoreEnd(false)
                        }
                    }
                    if (model.loadMore) {
                        // A null page list returns here, after the load-more state has already
                        // been updated.
                        commentWaitAdapter.addData(data.data ?: return@observe)
                    } else {
                        commentWaitAdapter.setNewData(data.data?.toMutableList())
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // A page above 1 is treated as a failed load-more. A failed first page ends
                    // the pull-to-refresh with a failure result instead.
                    if (viewModel.page > 1) {
                        commentWaitAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Subscription to RefreshCommentListEvent; it is disposed and cleared in onDestroyView.
     */
    private var refreshDisposable: Disposable? = null

    fun refreshData(){
        refreshDisposable?.dispose()
        refreshDisposable = RxBus.toObservable(RefreshCommentListEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // This only sets a flag; the reload itself happens later, in onResume.
                    refresh = true
                }
    }
    override fun onDestroyView() {
        refreshDisposable?.dispose()
        refreshDisposable = null
        super.onDestroyView()
    }

    // Set by a refresh event; the list is reloaded on the next onResume
    private var refresh = false
    override fun onResume() {
        super.onResume()
        if (refresh){
            // The flag is cleared before autoRefresh, so one event triggers one reload.
            // autoRefresh calls the refresh listener set in initUI, which calls initData.
            refresh = !refresh
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).autoRefresh()
        }
    }
}
