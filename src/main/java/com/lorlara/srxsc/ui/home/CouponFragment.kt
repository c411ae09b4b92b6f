/*
 * Shows a paged, pull-to-refresh list of coupons for one of three list kinds, and lets the user
 * claim or use a coupon. The arguments set by newInstance choose both the adapter mode and which
 * view-model request coupon() makes. initData starts a refresh from the first page, and the
 * adapter's load-more hook asks for later pages. Results arrive through couponListLiveData, whose
 * loadMore flag decides which indicator to finish and whether rows are replaced or appended. A
 * successful claim through getCouponLiveData reloads the list from the start.
 */
package com.lorlara.srxsc.ui.home

import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.ViewModelFragment
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.CouponAdapter
import com.lorlara.srxsc.entity.home.CouponResponse
import com.lorlara.srxsc.entity.order.CouponEntity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.CouponViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CouponFragment : ViewModelFragment<CouponViewModel>(R.layout.fragment_coupon) {

    companion object {
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_PARAM = "params"

        /**
         * type should be one of CouponActivity's TYPE_ constants; params is passed unchanged to
         * the view-model request.
         */
        fun newInstance(type : Int,params : String) : CouponFragment {
            return CouponFragment().apply {
                arguments = bundleOf(EXTRA_TYPE to type,EXTRA_PARAM to params)
            }
        }
    }

    /**
     * Lazy, so the arguments are read only after newInstance has set them; if there are no
     * arguments, the center mode is used.
     */
    private val couponAdapter by lazy { CouponAdapter(arguments?.getInt(EXTRA_TYPE,CouponActivity.TYPE_CENTER) ?: CouponActivity.TYPE_CENTER) }

    override fun setViewModel(): CouponViewModel {
        // The view model is scoped to this fragment, so list and page state last as long as the
        // fragment does.
        return ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE))[CouponViewModel::class.java]
    }

    override fun initUI() {
        requireView().findViewById<RecyclerView>(R.id.rvCoupon).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = couponAdapter
        }
        // Load-more asks for the next page with isRefresh false; the page counter is kept in the
        // view model.
        couponAdapter.loadMoreModule?.setOnLoadMoreListener { coupon(false) }
        couponAdapter.addChildClickViewIds(R.id.tvDraw)
        couponAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.tvDraw -> {
                    val coupon = couponAdapter.data[position] as CouponEntity
                    // Reads the same type argument that chose the adapter mode.
                    val type = arguments?.getInt(EXTRA_TYPE,0) ?: CouponActivity.TYPE_CENTER
                    // Unclaimed coupons in the center are claimed; otherwise open where the coupon can be used
                    if(type == CouponActivity.TYPE_CENTER && coupon.received != true){
                        // A missing id is sent as 0; the claim result comes back through
                        // getCouponLiveData.
                        viewModel.getCoupon(coupon.id ?: 0L)
                    }else {
                        when(coupon.useType){
                            "COMMON" -> {
                                // COMMON coupons lead back to MainActivity through the singleTop
                                // wrapper.
                                startActivity(singleTop(Intent(requireContext(),MainActivity::class.java)))
                            }
                            "GOODS" -> {
                                if (!coupon.params.isNullOrEmpty()) {
                                    // params holds product ids. A comma-separated value such as
                                    // "12,34" opens a product list for them, while a single id
                                    // such as "12" opens that product's detail page.
                                    if(coupon.params!!.contains(",")){
                                        ProductListActivity.couponOpen(requireActivity(),coupon.params)
                                    }else{
                                        NewProductDetailActivity.normalProduct(requireContext(),coupon.params!!.toLong(),false)
                                    }
                                }
                            }
                            "SHOP" -> {
                                // A shop coupon opens a shop only when params is a single id; a
                                // comma list does nothing here.
                                if (!coupon.params.isNullOrEmpty() && !coupon.params!!.contains(",")) {
                                    ShopActivity.open(requireActivity(), coupon.params!!.toLong())
                                }
                            }
                        }
                    }
                }
            }
        }
        // Pull-to-refresh reuses initData, so it always reloads from the first page.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).setOnRefreshListener {
            initData()
        }
    }

    override fun initData() {
        coupon(true)
    }

    override fun initViewModel() {
        viewModel.couponListLiveData.observe(viewLifecycleOwner){
            when(it.status){
                HttpResponseStatus.Status.SUCCESS -> {
                    // A null response ends handling without finishing either indicator.
                    val response = it.response as CouponResponse? ?: return@observe
                    // A first-page result ends the pull-to-refresh. A later page ends load-more,
                    // marking the end of the list when hasMore is false.
                    if(!response.loadMore){
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).finishRefresh()
                    }else{
                        if(response.hasMore){
                            couponAdapter.loadMoreModule?.loadMoreComplete()
                        }else{
                            couponAdapter.loadMoreModule?.loadMoreEnd()
                        }
                    }
                    if(response.loadMore){
                        couponAdapter.addData(response.data)
                    }else{
                        // A refresh replaces every row, while a later page is appended by addData.
                        couponAdapter.setNewInstance(response.data)
                    }
                    // The empty view is attached only after a result leaves the list with no rows.
                    if(couponAdapter.data.size == 0){
                        couponAdapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_data,null).apply {
                            findViewById<TextView>(R.id.tvEmpty).apply {
                                text = "暂无相关信息"
                                drawableTop(R.mipmap.ic_search_empty)
                            }
                        })
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // The view model's page decides which indicator fails: a page above 1 is
                    // treated as a failed load-more, otherwise the refresh finishes
                    // unsuccessfully.
                    if(viewModel.page > 1){
                        couponAdapter.loadMoreModule?.loadMoreFail()
                    }else{
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshCoupon).finishRefresh(false)
                    }
                }
                else -> Unit
            }
        }
        viewModel.getCouponLiveData.observe(viewLifecycleOwner){
            // Reports the claim status; on success, the list is reloaded from the first page to
            // reflect the claim.
            handlerResponseStatus(it.status,it.statusTip)
            if(it.status == HttpResponseStatus.Status.SUCCESS){
                initData()
            }
        }
    }

    /**
     * Picks one of three view-model requests by the type argument, passing params or "" when it is
     * absent; an unknown type or missing arguments sends no request.
     */
    private fun coupon(isRefresh : Boolean){
        arguments?.run {
            when(getInt(EXTRA_TYPE,0)){
                CouponActivity.TYPE_CENTER -> {
                    viewModel.couponCenter(getString(EXTRA_PARAM) ?: "",isRefresh)
                }
                CouponActivity.TYPE_MINE -> {
                    viewModel.myCoupon(getString(EXTRA_PARAM) ?: "",isRefresh)
                }
                CouponActivity.TYPE_HISTORY -> {
                    viewModel.couponHistory(getString(EXTRA_PARAM) ?: "",isRefresh)
                }
            }
        }
    }

}
