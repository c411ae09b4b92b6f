/*
 * Shows the goods of one category in a two-column grid, fetched page by page through
 * pageActivityCategoryGoods. Unlike ShopMoreProductActivity, it tracks the page itself in mPage.
 * initData and refresh request page 1, load-more requests the current mPage, and each handled
 * success advances it. The observer treats fewer than 20 goods as the last page, replaces the list
 * for page 1 and appends otherwise. Tapping an item opens NewProductDetailActivity.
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
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.v2.ui.shop.bean.ShopHotGoodsResponse
import com.lorlara.srxsc.vm.CategoryViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 更多商品页面
 */
class ShopTypeMoreProductActivity : ViewModelActivity<CategoryViewModel> (R.layout.activity_shop_more_product){

    override fun setViewModel(): CategoryViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            CategoryViewModel::class.java)
    }

   /**
    * Category id from the intent; it is 0 when the extra is missing.
    */
   var cateId:Int = 0
    /**
     * The next page to request, starting at 1. It only advances after a successful response with
     * goods, so a failed load-more retries the same page.
     */
    var mPage:Int = 1



    /**
     * Built lazily once and shared by initUI and the observer.
     */
    val moreTypeProductAdapter by lazy {
        ShopHomeRightAdapter()
    }

    override fun initUI() {

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }

        findViewById<RecyclerView>(R.id.rvHome).run {
            layoutManager = GridLayoutManager(this@ShopTypeMoreProductActivity,2)

            adapter = moreTypeProductAdapter
        }

        findViewById<SmartRefreshLayout>(R.id.refreshHome).run {
            this.setOnRefreshListener {
                // Reset before the call so the observer sees page 1 and replaces the list instead
                // of appending.
                mPage = 1
                viewModel.pageActivityCategoryGoods(cateId,mPage)
            }
        }


        moreTypeProductAdapter.run {
            setEmptyView(layoutInflater.inflate(R.layout.layout_empty_data, null).apply {
                findViewById<TextView>(R.id.tvEmptyMessage).drawableTop(R.mipmap.ic_message_empty)
            })
            loadMoreModule?.setOnLoadMoreListener {
                // mPage already points one past the last loaded page, for example 2 after the
                // first success.
                viewModel.pageActivityCategoryGoods(cateId,mPage)
            }
            // A null goods id falls back to 0.
            setOnItemClickListener { _, _, position ->
                NewProductDetailActivity.Companion.normalProduct(this@ShopTypeMoreProductActivity, this.data[position].goods_id?.toLong() ?: 0,
                    false)
            }
        }
    }

    override fun initData() {
        cateId = intent.getIntExtra(CATE_ID,0)

        viewModel.pageActivityCategoryGoods(cateId,mPage)
    }

    override fun initViewModel() {
        viewModel.pageActivityCategoryGoodsLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // Closed on every success, including load-more pages, and before the null
                    // checks below.
                    findViewById<SmartRefreshLayout>(R.id.refreshHome).finishRefresh()
                    // A null response, data or goods list ends handling here without touching the
                    // footer, the list or mPage.
                    val response = (it.response as ShopHotGoodsResponse?) ?: return@observe
                    val data = response.data ?: return@observe
                    val goodsList = data.goods ?: return@observe
                    // For example, 15 goods mark the end so load-more stops firing, while 20 goods
                    // let another load-more fire.
                    if (goodsList.size < 20) {
                        moreTypeProductAdapter.loadMoreModule?.loadMoreEnd(false)
                    } else {
                        moreTypeProductAdapter.loadMoreModule?.loadMoreComplete()
                    }

                    // mPage still holds the page just received: 1 replaces the list, 2 or more
                    // appends to it.
                    if (mPage > 1) {
                        moreTypeProductAdapter.addData(goodsList)
                    }else{
                        moreTypeProductAdapter.setNewInstance(goodsList)
                    }
                    mPage++
                }

                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    // Because mPage is not advanced on failure, a value above 1 means a load-more
                    // failed; otherwise the first load or a refresh failed.
                    if (mPage > 1) {
                        moreTypeProductAdapter.loadMoreModule?.loadMoreFail()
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
       const val CATE_ID = "cate_Id"
        @JvmStatic
        fun open(context: Context,cate_Id:Int) {
            Intent(context, ShopTypeMoreProductActivity::class.java).run {
                putExtra(CATE_ID,cate_Id)
                context.startActivity(this)
            }
        }
    }
}
