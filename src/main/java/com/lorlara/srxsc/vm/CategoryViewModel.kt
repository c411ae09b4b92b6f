/*
 * Loads category, shop-page and product-list data for display, each method binding a HomeManager
 * request to one MutableLiveData field and registering the subscription in the inherited dispose
 * collection. searchProduct, pageClassifyGoods and packageProductList page through results with
 * one shared page counter: a restart resets it to 1, and each successful response marks whether
 * more data may follow and whether it was a follow-up page before the counter advances. Because
 * that counter is shared, starting one of these lists while another is being paged resets or
 * advances the other's position.
 */
package com.lorlara.srxsc.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.home.CategoryAllResponse
import com.lorlara.srxsc.entity.home.PackageProductResponse
import com.lorlara.srxsc.entity.home.SearchProductResponse
import com.lorlara.srxsc.manager.HomeManager
import com.lorlara.srxsc.v2.ui.shop.bean.BrandStoryResponse
import com.lorlara.srxsc.v2.ui.shop.bean.ShopClassifyGoodsResponse
import com.lorlara.srxsc.v2.ui.shop.bean.ShopHomeIndexResponse
import com.lorlara.srxsc.v2.ui.shop.bean.ShopHotGoodsResponse
import com.lorlara.srxsc.v2.ui.shop.bean.ShopVipGoodsListResponse
import com.lorlara.srxsc.v2.ui.shop.bean.ShopVipQYResponse

/**
 * @packageName com.lorlara.srxsc.vm
 */
class CategoryViewModel(application: Application) : BaseViewModel(application) {

    private val homeManager = HomeManager()

    val pageClassifyGoodsLiveData = MutableLiveData<HttpResponse<ShopClassifyGoodsResponse>>()

    val vipGoodsListLiveData = MutableLiveData<HttpResponse<ShopVipGoodsListResponse>>()

    val pageActivityVipConfigLiveData = MutableLiveData<HttpResponse<ShopVipQYResponse>>()

    val pageActivityCategoryGoodsLiveData = MutableLiveData<HttpResponse<ShopHotGoodsResponse>>()

    val shopHomeIndexLiveData = MutableLiveData<HttpResponse<ShopHomeIndexResponse>>()

    val pageActivityBrandStoryLiveData = MutableLiveData<HttpResponse<BrandStoryResponse>>()

    val categoryAllLiveData = MutableLiveData<HttpResponse<CategoryAllResponse>>()

    val productListLiveData= MutableLiveData<HttpResponse<SearchProductResponse>>()

    val packageLiveData = MutableLiveData<HttpResponse<PackageProductResponse>>()

    /**
     * Page size; a response with at least this many entries is taken to mean another page may
     * exist.
     */
    private val numb = 20

    /**
     * Shared by all three paged lists; only advanced in a success callback, so a failed request
     * leaves it unchanged and the same page is requested again.
     */
    var page = 1
        private set

    /**
     * Sent as the first argument of searchProduct; callers set it and goodsIds before searching.
     */
    var id = "0"

    var goodsIds : String? = null

    fun searchProduct(sort: String?, asc: Boolean?, searchKey : String?, type : String?, restart: Boolean) {
        if (restart) {
            page = 1
        }
        val disposable = homeManager.searchProduct(
            id,
            sort,
            asc?.let { if (it) "asc" else "desc" },
            page,
            numb,searchKey,
            goodsIds,
            type,
            object :
                ViewModelSubscribeListener<SearchProductResponse>(productListLiveData) {
                override fun onSuccess(resp: SearchProductResponse) {
                    // Example: after a restart page is 1; 20 entries give hasMore true and
                    // loadMore false, then page becomes 2. A later 15-entry reply gives hasMore
                    // false and loadMore true.
                    resp.hasMore = resp.data.size >= numb
                    resp.loadMore = page > 1
                    super.onSuccess(resp)
                    // Incremented after super.onSuccess, so loadMore above saw the page that was
                    // actually requested.
                    page++
                }

            })
        dispose.add(disposable)
    }

    fun categoryAll() {
        val disposable = homeManager.categoryAll(
            ViewModelSubscribeListener(categoryAllLiveData)
        )
        dispose.add(disposable)
    }

    fun pageActivityBrandStory() {
        val disposable = homeManager.pageActivityBrandStory(
            ViewModelSubscribeListener(pageActivityBrandStoryLiveData)
        )
        dispose.add(disposable)
    }

    fun pageActivityIndex() {
        val disposable = homeManager.pageActivityIndex(
            ViewModelSubscribeListener(shopHomeIndexLiveData)
        )
        dispose.add(disposable)
    }

    /**
     * The page parameter shadows the field: this call leaves the shared counter untouched and the
     * caller tracks its own page.
     */
    fun pageActivityCategoryGoods(cate_id: Int, page: Int) {
        val disposable = homeManager.pageActivityCategoryGoods(
            cate_id,
            page, ViewModelSubscribeListener(pageActivityCategoryGoodsLiveData)
        )
        dispose.add(disposable)
    }

    /**
     * level defaults to null and is passed on as is; vipGoodsList below follows the same rule.
     */
    fun pageActivityVipConfig(level: Int? = null) {
        val disposable = homeManager.pageActivityVipConfig(
            level, ViewModelSubscribeListener(pageActivityVipConfigLiveData)
        )
        dispose.add(disposable)
    }

    fun vipGoodsList(level: Int? = null) {
        val disposable = homeManager.vipGoodsList(
            level, ViewModelSubscribeListener(vipGoodsListLiveData)
        )
        dispose.add(disposable)
    }

    /**
     * restart defaults to true here, unlike the other paged lists, so callers must pass false to
     * load the next page.
     */
    fun pageClassifyGoods(classify_id: Int, restart: Boolean = true) {
        if (restart) {
            page = 1
        }
        val disposable = homeManager.pageClassifyGoods(classify_id,
            page,
            object :
                ViewModelSubscribeListener<ShopClassifyGoodsResponse>(pageClassifyGoodsLiveData) {
                override fun onSuccess(resp: ShopClassifyGoodsResponse) {
                    // Compares against numb although this request does not send a page size.
                    resp.hasMore = resp.data.size >= numb
                    resp.loadMore = page > 1
                    super.onSuccess(resp)
                    page++
                }
            })
        dispose.add(disposable)
    }

    /**
     * Same paging rule as searchProduct, without category id, search key or goods filter.
     */
    fun packageProductList(sort: String?, asc: Boolean? , restart: Boolean) {
        if (restart) {
            page = 1
        }
        val disposable = homeManager.packageProductList(
            sort,
            asc?.let { if (it) "asc" else "desc" },
            page,
            numb,
            object : ViewModelSubscribeListener<PackageProductResponse>(packageLiveData) {
                override fun onSuccess(resp: PackageProductResponse) {
                    resp.hasMore = resp.data.size >= numb
                    resp.loadMore = page > 1
                    super.onSuccess(resp)
                    page++
                }
            }
        )
        dispose.add(disposable)
    }
}
