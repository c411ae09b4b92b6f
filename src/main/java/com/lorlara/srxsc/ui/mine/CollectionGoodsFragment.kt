/*
 * Shows one paged list of the user's collected goods or followed shops, chosen by the "type"
 * argument. Rows have a swipe menu to cancel one entry, and the list supports pull-to-refresh and
 * load-more. Results come back through view-model LiveData, which fills the active adapter and
 * closes the refresh or load-more state. The hosting activity drives edit mode, check-all and
 * batch cancel through the public members. Each successful cancel reloads the first page.
 */
package com.lorlara.srxsc.ui.mine

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.CollectionGoodsAdapter
import com.lorlara.srxsc.adapter.mine.CollectionShopAdapter
import com.lorlara.srxsc.entity.mine.CollectionListResponse
import com.lorlara.srxsc.entity.mine.CollectionShopListResponse
import com.lorlara.srxsc.entity.mine.ShopCollectionEntity
import com.lorlara.srxsc.entity.mine.V2CollectionEntity
import com.lorlara.srxsc.vm.CollectionViewModel
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeMenuLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlinx.android.synthetic.main.fragment_collection.*

/**
 * A simple [Fragment] subclass.
 */
class CollectionGoodsFragment : ViewModelFragment<CollectionViewModel>(R.layout.fragment_collection) {

    // Set by initData so that onStart reloads only after a first load has happened, not on the
    // very first start.
    private var isInitData = false

    // Check changes in the list are posted on RxBus together with the current type. Load-more
    // calls collectionList() without the true flag that a first-page load passes.
    private val goodsAdapter = CollectionGoodsAdapter { checkStatus ->
        RxBus.post(CollectStatusChangeEvent(viewModel.type, checkStatus))
    }.apply {
        loadMoreModule?.isEnableLoadMore = true
        loadMoreModule?.setOnLoadMoreListener {
            //加载更多
            viewModel.collectionList()
        }
        setOnItemChildClickListener { _, view, position ->
        }
    }

    private val shopAdapter = CollectionShopAdapter { checkStatus ->
        RxBus.post(CollectStatusChangeEvent(viewModel.type, checkStatus))
    }.apply {
        // Unlike goodsAdapter, load-more is not switched on here; toggleEditMode later sets
        // isEnableLoadMore for this adapter.
        loadMoreModule?.setOnLoadMoreListener {
            //加载更多
            viewModel.collectionShopList()
        }
    }

    companion object {
        /**
         * Bundle key that newInstance writes and initViewModel reads back.
         */
        private val TYPE = "type"

        val TYPE_GOODS = "goods"
        val TYPE_SHOPS = "shops"
        fun newInstance(type: String): CollectionGoodsFragment {
            return CollectionGoodsFragment().also {
                it.arguments = bundleOf(TYPE to type)
            }
        }
    }


    // The view model is scoped to this fragment, so each tab instance keeps its own type, page and
    // edit mode.
    override fun setViewModel(): CollectionViewModel {
        val factory =
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        return ViewModelProvider(this, factory).get(CollectionViewModel::class.java)
    }

    override fun initUI() {
        rvCollection.apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                DividerItemDecoration(
                    1,
                    32,
                    true
                )
            )
            // The label reads "cancel favourite" for goods and "unfollow" for shops.
            // viewModel.type is read each time a menu is built.
            setSwipeMenuCreator { _, menu, _ ->
                val closeItem = SwipeMenuItem(context)
                    .setBackground(R.drawable.bg_cancel_collection)
                    .setText("取消       ${if (viewModel.type == TYPE_GOODS) "收藏" else "关注"}")
                    .setTextColor(Color.WHITE)
                    .setTextSize(18)
                    .setWidth(180)
                    .setHeight(ConstraintLayout.LayoutParams.MATCH_PARENT)

                menu?.addMenuItem(closeItem)
            }
            // The menu is closed before the request so the row does not stay open while the list
            // reloads.
            setOnItemMenuClickListener { closeable: SwipeMenuBridge?, position: Int ->
                closeable?.closeMenu()
                cancelCollectNew(position)
            }
            // Only one adapter is attached, and it is picked from viewModel.type when initUI runs.
            // The other adapter's LiveData callbacks still update it, but it is never shown.
            adapter = if (viewModel.type == TYPE_GOODS) goodsAdapter else shopAdapter
            if (viewModel.type == TYPE_GOODS) {
                goodsAdapter.setEmptyView(R.layout.layout_empty_data)
            } else {
                shopAdapter.setEmptyView(R.layout.layout_empty_data)
            }
        }
        // A pull reloads page one and, if hosted by CollectionActivity, also refreshes that
        // activity's title and bottom bar for this tab.
        refreshCollection.setOnRefreshListener {
            initData()
            (activity as? CollectionActivity)?.refreshTitleAndBottom(this@CollectionGoodsFragment)
        }
    }

    override fun initViewModel() {
        // A missing argument falls back to goods.
        viewModel.type = arguments?.getString(TYPE) ?: TYPE_GOODS
        // Edit mode is pushed only to the adapter that matches the type.
        viewModel.editMode.observe(viewLifecycleOwner) {
            if (viewModel.type == TYPE_GOODS)
                goodsAdapter.editMode = it
            else
                shopAdapter.editMode = it
        }

        // After a successful cancel, the goods list is reloaded from the first page so that
        // removed rows disappear.
        viewModel.cancelCollectionLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                viewModel.collectionList(true)
            }
        }


        // response.loadMore false means a first-page load: the refresh indicator is finished and
        // the data replaces the list. Otherwise the page is appended, and hasMore chooses between
        // loadMoreComplete and loadMoreEnd. For example, a second page with hasMore false appends
        // its rows and shows the end footer. A null response changes nothing, so the spinner
        // stays.
        viewModel.collectionLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as CollectionListResponse?)?.let { response ->
                        if (!response.loadMore) {
                            refreshCollection.finishRefresh()
                        } else {
                            if (response.hasMore) {
                                goodsAdapter.loadMoreModule?.loadMoreComplete()
                            } else {
                                goodsAdapter.loadMoreModule?.loadMoreEnd()
                            }
                        }

                        if (response.loadMore) {
                            goodsAdapter.addData(response.data)
                        } else {
                            goodsAdapter.setNewData(response.data)
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)

                    // A failure at page 1 or below counts as a failed refresh. A later page marks
                    // load-more as failed on the adapter for the current type.
                    if (viewModel.page <= 1) {
                        refreshCollection.finishRefresh(false)
                    } else {
                        if (viewModel.type == TYPE_GOODS)
                            goodsAdapter.loadMoreModule?.loadMoreFail()
                        else shopAdapter.loadMoreModule?.loadMoreFail()
                    }
                }
                else -> {
                    //do nothing
                }
            }
        }

        // Same flow as the goods observer, but it drives shopAdapter with
        // CollectionShopListResponse.
        viewModel.collectionShopLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as CollectionShopListResponse?)?.let { response ->
                        if (!response.loadMore) {
                            refreshCollection.finishRefresh()
                        } else {
                            if (response.hasMore) {
                                shopAdapter.loadMoreModule?.loadMoreComplete()
                            } else {
                                shopAdapter.loadMoreModule?.loadMoreEnd()
                            }
                        }

                        if (response.loadMore) {
                            shopAdapter.addData(response.data)
                        } else {
                            shopAdapter.setNewData(response.data)
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    if (viewModel.page <= 1) {
                        refreshCollection.finishRefresh(false)
                    } else {
                        if (viewModel.type == TYPE_GOODS)
                            goodsAdapter.loadMoreModule?.loadMoreFail()
                        else shopAdapter.loadMoreModule?.loadMoreFail()
                    }
                }
                else -> {
                    //do nothing
                }
            }
        }

        // After a successful shop cancel, the shop list is reloaded from the first page.
        viewModel.cancelCollectionShopLiveData.observe(viewLifecycleOwner) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                viewModel.collectionShopList(true)
            }
        }
    }

    // Both branches also leave edit mode, so a reload never keeps stale check boxes.
    override fun initData() {
        if (viewModel.type == TYPE_GOODS) {
            viewModel.collectionList(true)
            viewModel.editMode.value = false
        } else {
            viewModel.collectionShopList(true)
            viewModel.editMode.value = false
        }
        isInitData = true
    }


    // Forwards the host's select-all state to the active adapter.
    fun checkAll(checkAll: Boolean) {
        if (viewModel.type == TYPE_GOODS) {
            goodsAdapter.refreshCheckStatus(true, checkAll)
        } else
            shopAdapter.refreshCheckStatus(true, checkAll)
    }

    fun toggleEditMode() {
        viewModel.editMode.apply {
            // A null value becomes false, and otherwise the value flips: null → false, false →
            // true, true → false.
            value = value?.not() ?: false
        }
        if (viewModel.type == TYPE_GOODS)
            // Load-more is allowed only outside edit mode, so paging cannot add unchecked rows
            // during a selection.
            goodsAdapter.loadMoreModule?.isEnableLoadMore = viewModel.editMode.value?.not() ?: false
        else shopAdapter.loadMoreModule?.isEnableLoadMore = viewModel.editMode.value?.not() ?: false
    }

    val isEditMode: Boolean
        get() = viewModel.editMode.value ?: false

    val checkStatus: CheckStatusEntity
        get() = if (viewModel.type == TYPE_GOODS) goodsAdapter.checkStatus else shopAdapter.checkStatus

    // A blank id string means nothing is checked, so a toast is shown instead of a request.
    fun cancelCollect() {
        if (viewModel.type == TYPE_GOODS) {
            goodsAdapter.checkedGoodsId.also {
                if (it.isNotBlank()) viewModel.cancelCollectionList(it) else toast(getString(R.string.select_nothing))
            }
        } else {
            shopAdapter.checkedShopsId.also {
                if (it.isNotBlank()) viewModel.cancelCollectionShopList(it) else toast(getString(R.string.select_nothing))
            }
        }
    }

    // Cancels a single row from its swipe menu by marking only that row selected and reusing the
    // checked-id path; the earlier selection is restored afterwards. The empty-id
    // toast can only show if the selected entity yields no id.
    private fun cancelCollectNew(index: Int) {
        // Throws a ClassCastException if the swiped position does not hold a V2CollectionEntity.
        // The === check marks only that exact object, not equal copies. Example: selections
        // [true,false,false] and a swipe on the third row give [false,false,true] while the ids
        // are read, then [true,false,false] again.
        if (viewModel.type == TYPE_GOODS) {
            val target = goodsAdapter.data[index] as V2CollectionEntity
            val rows = goodsAdapter.data.filterIsInstance<V2CollectionEntity>()
            val saved = rows.map { it.selected }
            val savedAny = goodsAdapter.checkStatus.checkAny
            // checkAny is forced to true while the ids are read, then restored from savedAny.
            goodsAdapter.checkStatus.checkAny = true
            rows.forEach { it.selected = it === target }
            val ids = goodsAdapter.checkedGoodsId
            rows.forEachIndexed { i, row -> row.selected = saved[i] }
            goodsAdapter.checkStatus.checkAny = savedAny
            ids.also {
                if (it.isNotBlank()) viewModel.cancelCollectionList(it) else toast(getString(R.string.select_nothing))

            }
        } else {
            // Shop counterpart of the goods branch, with the same save, select, read and restore
            // order.
            val target = shopAdapter.data[index] as ShopCollectionEntity
            val rows = shopAdapter.data.filterIsInstance<ShopCollectionEntity>()
            val saved = rows.map { it.selected }
            val savedAny = shopAdapter.checkStatus.checkAny
            shopAdapter.checkStatus.checkAny = true
            rows.forEach { it.selected = it === target }
            val ids = shopAdapter.checkedShopsId
            rows.forEachIndexed { i, row -> row.selected = saved[i] }
            shopAdapter.checkStatus.checkAny = savedAny
            ids.also {
                if (it.isNotBlank()) viewModel.cancelCollectionShopList(it) else toast(getString(R.string.select_nothing))
            }
        }
    }

    // Every later start, such as coming back from another screen, reloads page one and exits edit
    // mode.
    override fun onStart() {
        super.onStart()
        //若前面初始化过数据就刷新
        if (isInitData) {
            if (viewModel.type == TYPE_GOODS) {
                //刷新
                viewModel.collectionList(true)
                viewModel.editMode.value = false
            } else {
                //刷新
                viewModel.collectionShopList(true)
                viewModel.editMode.value = false
            }
        }
    }

    // Checks screen coordinates against the list's on-screen bounds, edges included. With location
    // (0,200) and height 800, y passes from 200 to 1000.
    private fun isTouchArea(rv: RecyclerView, x: Float, y: Float): Boolean {
        val location = IntArray(2)
        rv.getLocationOnScreen(location)
        val width = rv.measuredWidth
        val height = rv.measuredHeight

        return x >= location[0] && x <= (location[0] + width) && y >= location[1] && y <= (location[1] + height)
    }

    // Only the first visible row's holder is inspected, and its itemView is cast to
    // SwipeMenuLayout. The method returns false for other layout managers or when no holder is
    // bound.
    private fun isSwipeMenuOpen(rv: SwipeRecyclerView): Boolean {
        val layoutManager = rv.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val viewHolder = rv.findViewHolderForAdapterPosition(
                layoutManager.findFirstVisibleItemPosition()
            )
            if (viewHolder != null) {
                val swipeMenuLayout = viewHolder.itemView as SwipeMenuLayout
                return swipeMenuLayout.isRightMenuOpen
            }
        }
        return false
    }
}
