/*
 * Shows one shop's page: a header with the shop's details, a horizontal category strip and a
 * two-column paged product grid, plus search, favouriting and links to filtered product lists.
 * initData reads the shop id into the view model and requests the shop. Observers in initViewModel
 * fill the header and category strip from shopResultLiveData, feed product pages into
 * productAdapter from shopProductLiveData, and refresh the favourite button after a toggle.
 * viewModel.id is shared state read by every navigation to ShopProductListActivity, so those
 * clicks use whatever id initData stored.
 */
package com.lorlara.srxsc.ui.product

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.product.ShopCateAdapter
import com.lorlara.srxsc.adapter.product.ShopProductAdapter
import com.lorlara.srxsc.entity.product.RecommendProductEntity
import com.lorlara.srxsc.entity.product.ShopCateEntity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.isUserLogin
import com.lorlara.srxsc.utils.transform.RoundedCornersTransformation
import com.lorlara.srxsc.vm.ShopViewModel

/**
 * 店铺页
 */
class ShopActivity : ViewModelActivity<ShopViewModel>(R.layout.activity_shop) {
    /**
     * Obtained through ViewModelProvider with an AndroidViewModelFactory scoped to this activity,
     * so the same instance is returned across configuration changes such as rotation.
     */
    override fun setViewModel(): ShopViewModel =
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[ShopViewModel::class.java]

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleShop)

    /**
     * A category click opens the shop's product list filtered by that category, titled with its
     * name; a null category id falls back to 0L, the same value the all-goods entry passes, and
     * the keyword argument is null here.
     */
    private val cateAdapter = ShopCateAdapter().apply {
        setOnItemClickListener { _, _, i ->
            val entity = data[i] as ShopCateEntity
            ShopProductListActivity.open(
                this@ShopActivity,
                entity.name.orEmpty(),
                viewModel.id,
                entity.id ?: 0L,
                null
            )
        }
    }

    private val productAdapter = ShopProductAdapter().apply {
        // Reaching the end of the grid requests another page with false; results arrive through
        // shopProductLiveData, whose observer appends or replaces according to response.loadMore.
        loadMoreModule?.setOnLoadMoreListener {
            viewModel.shopRecommend(false)
        }
        setOnItemClickListener { _, _, i ->
            val entity = data[i] as RecommendProductEntity
            // A product without an id is opened with 0L.
            NewProductDetailActivity.normalProduct(this@ShopActivity, entity.id ?: 0L, false)
        }
    }

    override fun initUI() {
        findViewById<RecyclerView>(R.id.rvShopCate).apply {
            // Categories scroll horizontally in one row.
            layoutManager = LinearLayoutManager(this@ShopActivity, RecyclerView.HORIZONTAL, false)
            adapter = cateAdapter
        }

        findViewById<RecyclerView>(R.id.rvShopProduct).apply {
            // Two columns, with 15dp gaps converted to pixels for the decoration.
            layoutManager = GridLayoutManager(this@ShopActivity, 2)
            addItemDecoration(
                GridItemDecoration(
                    ScreenUtil.dip(this@ShopActivity, 15),
                    ScreenUtil.dip(this@ShopActivity, 15)
                )
            )
            adapter = productAdapter
        }

        findViewById<TextView>(R.id.tvShopCollect).setOnClickListener {
            // Taps are ignored unless isUserLogin() returns true.
            if (!isUserLogin()) return@setOnClickListener
            viewModel.shopCollection()
        }

        findViewById<FrameLayout>(R.id.viewShopAllGoods).setOnClickListener {
            // All goods uses the localized title, category 0L and no keyword.
            val title = getString(R.string.all_product)
            ShopProductListActivity.open(this, title, viewModel.id, 0L, null)
        }

        findViewById<FrameLayout>(R.id.viewShopAllCate).setOnClickListener {
            // Does nothing until the shop has loaded successfully; the loaded shop data is handed
            // to ShopCateActivity.
            viewModel.shopResultLiveData.value?.response?.data?.let {
                ShopCateActivity.open(this, it)
            }
        }

        findViewById<EditText>(R.id.etShopSearch).setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to default handling.
                EditorInfo.IME_ACTION_SEARCH -> {
                    // The typed text is used both as the list title and as the search keyword, and
                    // an empty keyword still opens the list.
                    val keyword = findViewById<EditText>(R.id.etShopSearch).text.toString()
                    ShopProductListActivity.open(this, keyword, viewModel.id, 0L, keyword)
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    override fun initData() {
        // A missing extra yields 0L, which is still used for the shop() request.
        viewModel.id = intent.getLongExtra(EXTRA_ID, 0L)
        viewModel.shop()
    }

    override fun initViewModel() {
        viewModel.shopResultLiveData.observe(this) {
            // Every status goes to the base handler first; only SUCCESS with non-null data updates
            // the views.
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    it.response?.data?.let { data ->
                        findViewById<TextView>(R.id.tvShopName).text = data.shopName
                        findViewById<TextView>(R.id.tvShopDesc).text = getString(
                            R.string.shop_format,
                            data.productCount,
                            data.collectCount
                        )
                        // A null collected flag is treated as not collected for both the selected
                        // state and the label.
                        findViewById<TextView>(R.id.tvShopCollect).isSelected =
                            data.collected == true
                        findViewById<TextView>(R.id.tvShopCollect).text = getString(
                            if (data.collected == true) R.string.shop_collect else R.string.shop_not_collect
                        )
                        findViewById<ImageView>(R.id.ivShopImage).let { imageView ->
                            ImageUtils.loadCircleImage(
                                this,
                                imageView,
                                data.shopImage.orEmpty()
                            )
                        }

                        // A null or empty background URL falls back to the bundled default
                        // drawable; both branches round only the bottom corners with a 10dp
                        // radius.
                        if (data.shopBg.isNullOrEmpty()) {
                            findViewById<ImageView>(R.id.ivShopBg).let { imageView ->
                                ImageUtils.loadRoundCornerImage(
                                    this,
                                    imageView,
                                    getDrawable(R.mipmap.bg_shop_default_top),
                                    ScreenUtil.dip(this, 10),
                                    cornerType = RoundedCornersTransformation.CornerType.BOTTOM
                                )
                            }
                        } else {
                            findViewById<ImageView>(R.id.ivShopBg).let { imageView ->
                                ImageUtils.loadRoundCornerImage(
                                    this,
                                    imageView,
                                    data.shopBg,
                                    ScreenUtil.dip(this, 10),
                                    cornerType = RoundedCornersTransformation.CornerType.BOTTOM
                                )
                            }

                        }

                        // Replaces the category strip with this shop's categories.
                        cateAdapter.setNewData(data.categories)
                    }
                }
                else -> {
                }
            }
        }

        viewModel.shopProductLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    it.response?.let { response ->
                        val loadMore = productAdapter.loadMoreModule
                        // hasMore decides whether the footer stays ready for another page
                        // (loadMoreComplete) or marks the end (loadMoreEnd(true)).
                        if (response.hasMore) loadMore?.loadMoreComplete() else loadMore?.loadMoreEnd(
                            true
                        )
                        // loadMore true appends the page to the grid; false replaces the whole
                        // list.
                        if (response.loadMore) {
                            productAdapter.addData(response.data)
                        } else {
                            productAdapter.setNewData(response.data)
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    // On failure the error is printed and shown as a toast, and the footer is set
                    // to its failed state so it leaves loading.
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    productAdapter.loadMoreModule?.loadMoreFail()
                }
                else -> {
                }
            }
        }

        // After a successful favourite toggle, the button and counts are re-rendered from the shop
        // data cached in shopResultLiveData, not from this response's payload.
        viewModel.shopCollectionResultLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    viewModel.shopResultLiveData.value?.response?.data?.let { data ->
                        findViewById<TextView>(R.id.tvShopCollect).isSelected =
                            data.collected == true
                        findViewById<TextView>(R.id.tvShopCollect).text = getString(
                            if (data.collected == true) R.string.shop_collect else R.string.shop_not_collect
                        )
                        findViewById<TextView>(R.id.tvShopDesc).text = getString(
                            R.string.shop_format,
                            data.productCount,
                            data.collectCount
                        )
                    }
                }
                else -> {}
            }
        }

        // Any emission from observeShopCollection reloads the shop, which emits shopResultLiveData
        // again and redraws the header and categories.
        viewModel.observeShopCollection().observe(this){
            viewModel.shop()
        }
    }

    companion object {
        /**
         * Intent key shared by open, which writes the shop id, and initData, which reads it.
         */
        private const val EXTRA_ID = "shopId"

        /**
         * Starts this screen for the given shop id.
         */
        fun open(activity: Activity, id: Long) {
            activity.startActivity(
                Intent(activity, ShopActivity::class.java).putExtra(
                    EXTRA_ID,
                    id
                )
            )
        }
    }
}
