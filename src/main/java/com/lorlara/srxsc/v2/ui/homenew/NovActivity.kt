/*
 * Shows one activity's goods page: a title image and header, a horizontal category strip, a
 * horizontal row of recommended goods and a vertical paged goods list. Taps and the search field
 * call HomeViewModel's getNovData and getNovGoodsList, and the results come back through the
 * novPageData and novGoodsListData observers, which fill the three adapters. The fields cId,
 * categoryId and content hold the current activity, category filter and search text, and every
 * goods-list request passes them. A request for a fresh first page passes true, and a load-more
 * request passes false.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.raltazo.mvvm.ext.view.textStringTrim
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.NovCategoryAdapter
import com.lorlara.srxsc.adapter.home.NovGoodsListAdapter
import com.lorlara.srxsc.adapter.home.NovRecommendAdapter
import com.lorlara.srxsc.entity.home.NovActivityCateRespone
import com.lorlara.srxsc.entity.home.NovActivityRespone
import com.lorlara.srxsc.entity.home.NovCategory
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.act.maker.ShoppingTrolleyAct
import com.lorlara.srxsc.vm.HomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.Serializable
import razerdp.util.KeyboardUtils

class NovActivity : ViewModelActivity<HomeViewModel>(R.layout.activity_home_huodongnew) {

    companion object{
        const val  TITLE_NAME ="title_name"
        const val  C_ID ="c_id"
        /**
         * Starts this screen. c_id is optional: when it is null, initUI's getIntExtra finds no
         * usable value and cId falls back to 0.
         */
        @JvmStatic
        fun open(context: Context,name:String?=null,c_id:Int?=null){
            val intent = Intent(context, NovActivity::class.java)
            intent.putExtra(TITLE_NAME,name)
            // The cast selects the putExtra overload that accepts a nullable value, so a null id
            // can be stored.
            intent.putExtra(C_ID,c_id as Serializable?)
            context.startActivity(intent)
        }
    }


    /**
     * Activity id read from the intent in initUI and sent with every page and goods request.
     */
    private var cId = 0;

    /**
     * Category filter for goods requests; null means no filter, which is what the leading "all"
     * entry selects.
     */
    private var categoryId : Int? = null

    private var categorys :MutableList<NovCategory> ?= null

    /**
     * Last submitted search text, trimmed, kept so that category taps and load-more pages reuse
     * it.
     */
    private var content = "";

    /**
     * Sentinel "all" entry with id -1, inserted at index 0 of the category strip each time page
     * data arrives.
     */
    private val categotyAll = NovCategory(-1,"全部")

    private val novCategoryAdapter :NovCategoryAdapter by lazy{
        NovCategoryAdapter()
    }

    private val novRecommendAdapter :NovRecommendAdapter by lazy {
        NovRecommendAdapter()
    }

    private val novGoodListAdapter :NovGoodsListAdapter by lazy {
        NovGoodsListAdapter()
    }


    override fun setViewModel(): HomeViewModel {
       return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.application)).get(HomeViewModel::class.java)
    }

    /**
     * Uses cId, which only initUI sets from the intent, so initUI must have run first or both
     * requests go out with 0. The goods call passes true for the first page, with no category or
     * keyword.
     */
    override fun initData() {
        viewModel.getNovData(cId)

        viewModel.getNovGoodsList(true, cId)
    }

    override fun initUI() {
        cId = intent.getIntExtra(C_ID,0)

        val backImg = findViewById<ImageView>(R.id.imgNovBack)
        backImg.setOnClickListener {
            finish();
        }

        findViewById<ImageView>(R.id.imgNovSearch).setOnClickListener {
            // Stored in the field, not only sent once, so later category taps and load-more calls
            // keep the same keyword.
            content = findViewById<ClearEditText>(R.id.etNovSearch).textStringTrim()
            KeyboardUtils.close(findViewById<ClearEditText>(R.id.etNovSearch))
            viewModel.getNovGoodsList(true, cId, categoryId,content)
        }

        findViewById<ClearEditText>(R.id.etNovSearch).setOnEditorActionListener { textView, i, keyEvent ->
            // searches on any editor action; reports it as handled only for the search action
            val isSearch = i == EditorInfo.IME_ACTION_SEARCH
            content = findViewById<ClearEditText>(R.id.etNovSearch).textStringTrim()
            KeyboardUtils.close(findViewById<ClearEditText>(R.id.etNovSearch))
            viewModel.getNovGoodsList(true, cId, categoryId,content)
            isSearch
        }

        findViewById<ImageView>(R.id.imgCartFull).setOnClickListener {
            startActivity(Intent(this, ShoppingTrolleyAct::class.java))
        }

        findViewById<RecyclerView>(R.id.rvNovCategory).run {
            layoutManager = LinearLayoutManager(this@NovActivity,LinearLayoutManager.HORIZONTAL,false)
            adapter = novCategoryAdapter
        }

        // Highlights the tapped category, scrolls it into view and reloads the first goods page.
        // Entries with a null id do nothing.
        novCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            novCategoryAdapter.changeCouponToReceived(position)
            Log.d("whui",position.toString())
            findViewById<RecyclerView>(R.id.rvNovCategory).scrollToPosition(position)

            novCategoryAdapter.data[position].apply {
                id?.let {// 全部的时候 ，传 categoryId 空
                    // Index 0 is the "all" entry, so its -1 id is never sent. Tapping index 2 with
                    // id 15 sets categoryId to 15.
                    categoryId = if(position == 0){ null }else{it}
                    // The current search text is passed here too, so the first page and later
                    // load-more calls use the same keyword.
                    viewModel.getNovGoodsList(true, cId, categoryId,content)
                }
            }

        }

        findViewById<RecyclerView>(R.id.rvNovRecommend).run {
            layoutManager = LinearLayoutManager(this@NovActivity,LinearLayoutManager.HORIZONTAL,false)
            adapter = novRecommendAdapter
        }

        // A recommended item with a null id opens the detail screen with id 0.
        novRecommendAdapter.setOnItemClickListener { adapter, view, position ->
            NewProductDetailActivity.normalProduct(this,novRecommendAdapter.data[position].id?.toLong()?:0,true)
        }



        findViewById<RecyclerView>(R.id.rvNovCateProduct).run {
            layoutManager = LinearLayoutManager(this@NovActivity)
            adapter = novGoodListAdapter
        }

        // Inflated with no parent and shown by the adapter whenever the goods list is empty.
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
        emptyView.findViewById<TextView>(R.id.tvTitle).text = "暂无商品信息"
        novGoodListAdapter.setEmptyView(emptyView)

        // Passing false asks for the next page with the current activity, category and keyword.
        novGoodListAdapter.loadMoreModule?.setOnLoadMoreListener { viewModel.getNovGoodsList(false, cId, categoryId,content) }

        novGoodListAdapter.setOnItemClickListener(OnItemClickListener{ adapter, view, position ->
            NewProductDetailActivity.normalProduct(this,novGoodListAdapter.data[position].id?:0L,true)
        })

    }

    override fun initViewModel() {
        viewModel.novPageData.observe(this,  Observer{
            when(it.status){
                HttpResponseStatus.Status.SUCCESS ->{
                    // Leaves the observer early if the payload is missing or null, so no view is
                    // touched.
                    val response = it?.response as NovActivityRespone? ?: return@Observer
                    ImageUtils.loadImagesCenterInside(this@NovActivity,findViewById(R.id.imgNovTitle),response.data?.title?:"")
                    ImageUtils.loadImage(this  ,findViewById(R.id.ivHead),response.data?.backImg ?:"")
                    // If the response has no category list, categorys becomes null, the "all"
                    // entry is not added and the adapter gets null.
                    categorys = response.data?.categorys
                    categorys?.add(0,categotyAll)
                    novCategoryAdapter.setNewInstance(categorys)
                    // Fresh page data resets the highlight to "all" (index 0). categoryId is not
                    // changed here.
                    novCategoryAdapter.changeCouponToReceived(0)
                    findViewById<RecyclerView>(R.id.rvNovCategory).scrollToPosition(0)
                    novRecommendAdapter.setNewInstance(response.data?.recommendGoods)
                }
                HttpResponseStatus.Status.FAILURE ->{
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        })

        viewModel.novGoodsListData.observe(this,Observer{
            when(it.status){
                HttpResponseStatus.Status.SUCCESS ->{
                    val response = it?.response as NovActivityCateRespone? ?: return@Observer

                    // A first page only ends the pull-to-refresh. A load-more page either marks
                    // loading complete when hasMore is true, or marks the end of the list, which
                    // stops further load-more calls.
                    if (!response.loadMore)
                        findViewById<SmartRefreshLayout>(R.id.refreshNovCate).finishRefresh()
                    else if (response.hasMore)
                        novGoodListAdapter.loadMoreModule?.loadMoreComplete()
                    else
                        novGoodListAdapter.loadMoreModule?.loadMoreEnd()
                    // A load-more page is appended, and a first page replaces the list. For
                    // example, tapping a category replaces the list shown for the previous filter.
                    if (response.loadMore)
                        novGoodListAdapter.addData(response.data)
                    else
                        novGoodListAdapter.setNewData(response.data)
                }
                HttpResponseStatus.Status.FAILURE ->{
                    it.exception?.printStackTrace()
                    // Uses the view model's page counter to tell which request failed: above 1 it
                    // was a load-more, so that row shows a failure. Otherwise the first page
                    // failed, and the refresh ends as unsuccessful.
                    if (viewModel.page > 1)
                        novGoodListAdapter.loadMoreModule?.loadMoreFail()
                    else
                        findViewById<SmartRefreshLayout>(R.id.refreshNovCate).finishRefresh(false)
                }
                else -> {}
            }

        })
    }
}
