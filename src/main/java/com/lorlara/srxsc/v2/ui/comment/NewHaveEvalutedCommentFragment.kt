/*
 * Shows a paged list of evaluated order comments, loading the "have_evaluate" list when the
 * position argument from newInstance is 2 and the "re_evaluate" list otherwise. initUI reads that
 * argument and wires the adapter, row and child clicks, and the pull-to-refresh and load-more
 * listeners. initData and the load-more listener send page requests to the view model, and the
 * observers in initViewModel apply each result to the adapter and the refresh or load-more state.
 * A hide tap stores its row in hidePosition so that a later hide success can remove that row. A
 * RefreshCommentListEvent only sets a flag, and the next onResume turns it into an automatic
 * refresh.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.RefreshCommentListEvent
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.vm.CommentViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 已评价
 */
class NewHaveEvalutedCommentFragment :
    ViewModelFragment<CommentViewModel>(R.layout.fragment_comment_new) {

    /**
     * Created lazily on the first hide tap; the dialog's callback value is passed straight to
     * orderCommentHide.
     */
    private val mSetHideDialog: SetHideDialog by lazy {
        SetHideDialog(requireContext()) {
            viewModel.orderCommentHide(it)
        }
    }
    /**
     * The value 2 selects "have_evaluate"; any other value, including the default 1, selects
     * "re_evaluate" in both initData and the load-more listener.
     */
    private var mPosition = 1

    /**
     * Stays -1 until a hide tap; the hide success observer removes the row at this index.
     */
    private var hidePosition = -1
    private val mHaveAdapter by lazy { NewHaveEvaluateCommentAdapter() }

    override fun setViewModel(): CommentViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        ).get(CommentViewModel::class.java)
    }

    override fun initUI() {
        arguments?.let {
            // If arguments are present but lack the key, mPosition stays 1.
            mPosition = it.getInt(POSITION_TYPE, 1)
        }

        mHaveAdapter.setType(mPosition)
        // Inflated with a null parent, so the empty view gets no layout params from a container
        // here.
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
        emptyView.findViewById<TextView>(R.id.tvEmptyText).apply {
            drawableTop(this, R.mipmap.ic_search_empty)
        }
        mHaveAdapter.setEmptyView(emptyView)

        // A null goods_id opens the detail screen with 0.
        mHaveAdapter.setOnItemClickListener { _, _, position ->
            NewProductDetailActivity.normalProduct(
                requireContext(),
                mHaveAdapter.data[position].goods_id ?: 0,
                true,
            )
        }
        // Only views with these ids reach the child click listener below.
        mHaveAdapter.addChildClickViewIds(R.id.llShop, R.id.tvEvaluate, R.id.tvHide, R.id.tvShopReply)
        mHaveAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.llShop -> {
                    ShopActivity.open(requireActivity(), mHaveAdapter.data[position].shop_id ?: 0)
                }
                R.id.tvEvaluate -> {
                    NewOrderAppendEvaluateActivity.open(
                        requireActivity(),
                        mHaveAdapter.data[position].evaluate_info?.comment_id ?: 0,
                        mHaveAdapter.data[position].order_goods_id ?: 0,
                    )
                }
                R.id.tvHide -> {
                    // The row index is saved before the dialog is shown because the hide result
                    // arrives later through orderCommentHideLiveData, which carries no position.
                    hidePosition = position
                    mSetHideDialog.show()
                    // A missing evaluate_info or comment_id gives 0L as the title argument.
                    val commentId = mHaveAdapter.data[position].evaluate_info?.comment_id ?: 0L
                    mSetHideDialog.setHideCommentTitle(commentId)
                }
                R.id.tvShopReply -> {
                    NewShopsReplyActivity.open(
                        requireActivity(),
                        mHaveAdapter.data[position].shop_reply_content ?: "",
                        mHaveAdapter.data[position].evaluate_info?.comment_id ?: 0,
                        mHaveAdapter.data[position].order_goods_id ?: 0,
                    )
                }
            }
        }

        // Passes false for later pages, with the same type string that initData uses for the first
        // page.
        mHaveAdapter.loadMoreModule?.setOnLoadMoreListener {
            if (mPosition == 2) {
                viewModel.orderCommentCenterList(false, null, "have_evaluate")
            } else {
                viewModel.orderCommentCenterList(false, null, "re_evaluate")
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rvCoupon).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mHaveAdapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon)
            .setOnRefreshListener {
                // The refresh indicator is closed right after the request is sent; a successful
                // first page closes it again in the observer.
                initData()
                it.finishRefresh()
            }
    }

    override fun initData() {
        if (mPosition == 2) {
            viewModel.orderCommentCenterList(true, null, "have_evaluate")
        } else {
            viewModel.orderCommentCenterList(true, null, "re_evaluate")
        }
    }

    override fun initViewModel() {
        // Registers the event subscription before the observers; a previous subscription is
        // disposed first, so only one listener is active.
        refreshData()
        viewModel.orderCommentCenterListLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.START -> Unit
                HttpResponseStatus.Status.SUCCESS -> {
                    // A null response or null data ends the handler without touching the refresh
                    // or load-more state.
                    val response = it.response as CommentCenterResponse? ?: return@observe
                    val data = response.data ?: return@observe
                    // loadMore false marks a first-page result and closes the pull refresh;
                    // otherwise load-more is marked complete, or ended when hasMore is false so no
                    // further pages are requested.
                    if (!response.loadMore) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon)
                            .finishRefresh()
                    } else {
                        if (response.hasMore) {
                            mHaveAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            mHaveAdapter.loadMoreModule?.loadMoreEnd()
                        }
                    }
                    if (response.loadMore) {
                        // A load-more page with a null list appends nothing.
                        val data = data.data ?: return@observe
                        mHaveAdapter.addData(data)
                    } else {
                        // A first page replaces the whole list; a null list is passed to
                        // setNewData as null.
                        mHaveAdapter.setNewData(data.data?.toMutableList())
                    }

                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // With page above 1 the failure is shown as a failed load-more; otherwise as a
                    // failed pull refresh.
                    if (viewModel.page > 1) {
                        mHaveAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon)
                            .finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
        viewModel.orderCommentHideLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.START -> Unit
                HttpResponseStatus.Status.SUCCESS -> {
                    mHaveAdapter.removeAt(hidePosition)
                }
                HttpResponseStatus.Status.FAILURE -> Unit
                else -> {}
            }
        }
    }

    /**
     * Set by the bus event and cleared in onResume, so several events before resuming cause one
     * refresh.
     */
    private var refresh = false

    private var refreshDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    fun refreshData() {
        refreshDisposable?.dispose()
        refreshDisposable = RxBus.toObservable(RefreshCommentListEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                refresh = true
            }
    }

    override fun onResume() {
        super.onResume()
        if (refresh) {
            // Cleared before autoRefresh so the refresh runs once per pending event set.
            refresh = false
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).autoRefresh()
        }
    }

    override fun onDestroy() {
        // Stops the bus subscription so no further events set refresh after the fragment is
        // destroyed.
        refreshDisposable?.dispose()
        refreshDisposable = null
        super.onDestroy()
    }

    companion object {
        private const val POSITION_TYPE = "postion_type"
        /**
         * Stores postion under POSITION_TYPE, which initUI reads back into mPosition.
         */
        fun newInstance(postion: Int): NewHaveEvalutedCommentFragment {
            return NewHaveEvalutedCommentFragment().apply {
                arguments = bundleOf(
                    POSITION_TYPE to postion
                )
            }
        }
    }
}
