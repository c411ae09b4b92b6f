/*
 * Shows a two-pane category browser: categories in a vertical list on the left, the chosen
 * category's subcategories in a three-column grid on the right, and a banner above the grid. A
 * categoryAll request through the view model fills the left list on success, and the first
 * category's subcategories and banners are shown. Tapping a left item swaps the grid contents and
 * banner slides. Events posted on RxBus select a left item by id. The banner view is created
 * lazily and added to its container in initUI, and the RxBus subscription lives from initUI until
 * onDestroyView.
 */
package com.lorlara.srxsc.ui.home

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.NewCouponCategoryEvent
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.CategoryAllLeftAdapter
import com.lorlara.srxsc.adapter.home.CategoryAllRightAdapter
import com.lorlara.srxsc.adapter.home.CategoryBanner
import com.lorlara.srxsc.adapter.home.CategoryItemCallback
import com.lorlara.srxsc.entity.home.BannerEntity
import com.lorlara.srxsc.entity.home.CategoryTopEntity
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.utils.typeJump
import com.lorlara.srxsc.vm.CategoryViewModel
import com.youth.banner.Banner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_category.view.*

class CategoryFragment :
    ViewModelFragment<CategoryViewModel>(R.layout.fragment_category) {

    companion object {
        private const val SHOW_BACK = "showBack"
        /**
         * Stores showBack in the arguments bundle, so the value survives fragment recreation;
         * initUI reads it back with false as the default.
         */
        fun newInstance(showBack: Boolean): CategoryFragment {
            val fragment = CategoryFragment()
            val bundle = bundleOf(Pair(SHOW_BACK, showBack))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setViewModel(): CategoryViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE))
            .get(CategoryViewModel::class.java)

    // The callback uses rightAdapter and banner, which are declared below; this works because it
    // runs only on a click, long after construction.
    private val leftAdapter = CategoryAllLeftAdapter().apply {
        itemClickCallback = object : CategoryItemCallback {
            override fun leftClick(item: CategoryTopEntity) {
                // If subcategory is not a MutableList, the safe cast yields null and the grid
                // shows its empty view.
                rightAdapter.setNewData(item.subcategory as? MutableList<BaseNode>)
                if(containerView.rvCateRight != null){
                    containerView.rvCateRight.scrollToPosition(0)
                }
                // Each tap replaces the slides with the tapped category's banners and shows the
                // first one without animation.
                banner.setDatas(item.banners).setCurrentItem(0, false).start()
            }
        }
    }

    private val rightAdapter = CategoryAllRightAdapter().apply {
        // Lets the adapter's header still show while the empty view is displayed.
        this.headerWithEmptyEnable = true
    }
    private val banner: Banner<BannerEntity, CategoryBanner> by lazy { Banner(requireContext()) }
    private val bannerAdapter = CategoryBanner()
    // Resolved through requireView on every access, so using it before the view exists or after
    // onDestroyView throws IllegalStateException.
    private val containerView: View get() = requireView()
    private var categoryEventDisposable: Disposable? = null

    override fun initUI() {
        containerView.titleCategoryAll.setFragmentStatusBar()
        arguments?.getBoolean(
            SHOW_BACK,
            false
        )?.let { containerView.titleCategoryAll.showLeft(it) }
        val rvLeft = containerView.rvCateLeft
        rvLeft.layoutManager = LinearLayoutManager(rvLeft.context)
        rvLeft.adapter = leftAdapter

        val rvRight = containerView.rvCateRight
        rvRight.layoutManager = GridLayoutManager(rvRight.context, 3)
        rvRight.adapter = rightAdapter
        rightAdapter.let {
            // This view appears whenever the grid has no items, for example for a category with no
            // subcategories.
            val view = layoutInflater.inflate(R.layout.layout_empty_data, null)
            val tv = view.findViewById<TextView>(R.id.tvTip)
            tv.drawableTop(R.mipmap.ic_search_empty)
            it.setEmptyView(view)
        }
        // Auto-looping is off; a tap on a banner with a null jumpType jumps with type 0, while a
        // null params is passed on to typeJump as it is.
        banner.addBannerLifecycleObserver(viewLifecycleOwner)
            .setAdapter(bannerAdapter)
            .isAutoLoop(false)
            .setOnBannerListener { data, _ ->
                (data as? BannerEntity)?.let { bannerEntity ->
                    requireActivity().typeJump(
                        bannerEntity.jumpType ?: 0,
                        bannerEntity.params,
                        bannerEntity.title
                    )
                }
            }
        containerView.containerBanner.addView(
            banner,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        setPosition()
    }

    // Selects the left category whose id matches the posted event, or the first one when no id is given
    @SuppressLint("CheckResult")
    fun setPosition() {
        // The subscription is disposed with the view and replaced when the view is recreated; an
        // id matching no category leaves the selection unchanged.
        categoryEventDisposable?.dispose()
        categoryEventDisposable = RxBus.toObservable(NewCouponCategoryEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.e("HttpLog", "=${it.id}")
                // An event with a null id selects the first category.
                if (it.id == null) {
                    leftAdapter.setSelectedPosition(0)
                } else {
                    // The loop does not stop at a match, so if several categories share the id,
                    // the last one is selected. An event that arrives before the data has loaded
                    // walks an empty list and selects nothing.
                    leftAdapter.data.forEachIndexed { index, c ->
                        Log.e("HttpLog", "=${c.id}")
                        if (c.id == it.id) {
                            leftAdapter.setSelectedPosition(index)
                        }
                    }
                }
            }
    }

    override fun initViewModel() {
        viewModel.categoryAllLiveData.observe(this) { response ->
            handlerResponseStatus(response.status, response.statusTip)
            // Only SUCCESS updates the lists; other statuses are handled by handlerResponseStatus
            // alone.
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    response.response?.data?.let {
                        leftAdapter.setNewData(it)
                        // When the list is empty, the grid and the banner keep whatever they
                        // showed before.
                        if (it.isNotEmpty()) {
                            rightAdapter.setNewData(it[0].subcategory as? MutableList<BaseNode>)
                            banner.setDatas(it[0].banners).setCurrentItem(0, false).start()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun initData() {
        // The result comes back through the categoryAllLiveData observer registered in
        // initViewModel.
        viewModel.categoryAll()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops events from reaching a destroyed view. Setting the field to null
        // makes the next setPosition skip a redundant dispose.
        categoryEventDisposable?.dispose()
        categoryEventDisposable = null
    }

}
