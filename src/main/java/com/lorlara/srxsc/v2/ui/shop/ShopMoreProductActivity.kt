/*
 * Shows the goods of one classify id in a two-column grid, paged through CategoryViewModel.
 * initData reads the id from the intent set by open and requests with true. Pull-to-refresh
 * repeats that call, while the adapter's load-more hook passes false. The observer on
 * pageClassifyGoodsLiveData uses the response's loadMore flag to append or replace items and to
 * settle the footer or the refresh header. Tapping an item opens NewShopProductDetailActivity.
 */
package com.lorlara.srxsc.v2.ui.shop

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.product.NewShopProductDetailActivity
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.v2.ui.shop.bean.ShopClassifyGoodsResponse
import com.lorlara.srxsc.vm.CategoryViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 更多商品页面
 */
class ShopMoreProductActivity : ViewModelActivity<CategoryViewModel> (R.layout.activity_shop_more_product){

    /**
     * Sent with every request; it stays 0 until initData runs, and also when the intent lacks the
     * extra.
     */
    var classify_id = 0

    override fun setViewModel(): CategoryViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            CategoryViewModel::class.java)
    }



    /**
     * Built lazily once and shared by initUI and the observer.
     */
    val moreProductAdapter by lazy {
        ShopMoreProductAdapter()
    }

    override fun initUI() {

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }

        findViewById<RecyclerView>(R.id.rvHome).run {
            layoutManager = GridLayoutManager(this@ShopMoreProductActivity,2)

            adapter = moreProductAdapter
        }

        findViewById<SmartRefreshLayout>(R.id.refreshHome).run {
            this.setOnRefreshListener {
                viewModel.pageClassifyGoods(classify_id,true)
            }
        }


        moreProductAdapter.run {
            // Shown while the list is empty; it is inflated with no parent, so the root view's
            // layout params are dropped.
            setEmptyView(layoutInflater.inflate(R.layout.layout_empty_data, null).apply {
                findViewById<TextView>(R.id.tvEmptyMessage).drawableTop(R.mipmap.ic_message_empty)
            })
            // Passes false where refresh passes true; the observer learns which mode it was from
            // response.loadMore.
            loadMoreModule?.setOnLoadMoreListener {
                viewModel.pageClassifyGoods(classify_id,false)
            }
            // A null goods id or classify id falls back to 0.
            setOnItemClickListener { _, _, position ->
                NewShopProductDetailActivity.Companion.normalProduct(this@ShopMoreProductActivity, this.data[position].goods_id?.toLong() ?: 0,
                    this.data[position].classify_id ?: 0,false)
            }
        }
    }

    override fun initData() {
        classify_id = intent.getIntExtra(CLASSIFY_ID,0)

        viewModel.pageClassifyGoods(classify_id,true)
    }

    override fun initViewModel() {
        viewModel.pageClassifyGoodsLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A null response returns early, leaving the refresh header or load-more
                    // footer still running.
                    val response = (it.response as ShopClassifyGoodsResponse?) ?: return@observe
                    // On load-more, hasMore decides between re-arming the footer and marking the
                    // end; a refresh only closes its header.
                    if (response.loadMore) {
                        if (response.hasMore) {
                            moreProductAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            moreProductAdapter.loadMoreModule?.loadMoreEnd(false)
                        }
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshHome).finishRefresh()
                    }

                    // For example, a refresh of 20 items replaces the list, and a later load-more
                    // page of 20 appends, giving 40.
                    if (response.loadMore) {
                        moreProductAdapter.addData(response.data)
                    }else{
                        moreProductAdapter.setNewData(response.data)
                    }
                }

                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    // The mode here comes from viewModel.page, not the response: above 1 fails the
                    // footer, otherwise the refresh ends as failed.
                    if (viewModel.page > 1) {
                        moreProductAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshHome).finishRefresh(false)
                    }
                }

                else -> {
                }
            }
        }
    }

    companion object {
       /**
        * Intent key written by open and read in initData.
        */
       const val CLASSIFY_ID = "classify_id"
        @JvmStatic
        fun open(context: Context,classify_id:Int) {
            Intent(context, ShopMoreProductActivity::class.java).run {
                putExtra(CLASSIFY_ID,classify_id)
                context.startActivity(this)
            }
        }
    }
}
