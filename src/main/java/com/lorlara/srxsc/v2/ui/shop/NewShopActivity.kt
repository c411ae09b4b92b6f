/*
 * Shows one shop's page: a header, a horizontal row of categories and a two-column paged grid of
 * products. It also routes taps to product lists, product detail, the category screen, home and
 * customer chat. initData reads the shop id from the launching intent, stores it in shopId and in
 * the view model, shows a loading dialog and requests the shop. The observers set up in
 * initViewModel then fill the views. The header, collect button and categories come from
 * shopResultLiveData, while products come from shopProductLiveData, whose loadMore flag decides
 * whether a page is appended or replaces the list. Customer service goes through a separate
 * MineViewModel whose result opens the chat screen.
 */
package com.lorlara.srxsc.v2.ui.shop

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.dialog.DouYinLoading
import com.lorlara.srxsc.entity.product.ShopProductResponse
import com.lorlara.srxsc.entity.product.ShopResponse
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopCateActivity
import com.lorlara.srxsc.ui.product.ShopProductListActivity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.isUserLogin
import com.lorlara.srxsc.v2.ui.chat.GoToChatActivity
import com.lorlara.srxsc.v2.ui.chat.modle.FindCustomerServiceResponse
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.vm.ShopViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NewShopActivity : ViewModelActivity<ShopViewModel>(R.layout.activity_shop_new) {

    /**
     * Tapping a category opens the shop's product list for that category. A missing name becomes
     * an empty title and a missing id becomes 0L, the same value the all-products button passes.
     */
    private val cateAdapter =
        NewShopCateAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val shopCate = data[position]
                ShopProductListActivity.open(
                    this@NewShopActivity,
                    shopCate.name ?: "",
                    viewModel.id,
                    shopCate.id ?: 0L,
                    null
                )
            }
        }

    private val productAdapter =
        NewShopProductAdapter().apply {
            // Asks the view model for more recommended products. The page arrives through
            // shopProductLiveData, whose observer appends it and sets the footer state.
            loadMoreModule?.setOnLoadMoreListener {
                viewModel.shopRecommend(false)
            }
            setOnItemClickListener { _, _, position ->
                val product = data[position]
                NewProductDetailActivity.normalProduct(
                    this@NewShopActivity,
                    product.id ?: 0L,
                    false
                )
            }
        }
    /**
     * Scoped to this activity. It is used only for the customer-service lookup.
     */
    private val mineViewModel by viewModels<MineViewModel>()

    /**
     * Built with AndroidViewModelFactory so the view model receives the application. The provider
     * returns the same instance for this activity across configuration changes.
     */
    override fun setViewModel(): ShopViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(ShopViewModel::class.java)
    }

    override fun initUI() {
        findViewById<RecyclerView>(R.id.rvShopCate)!!.apply {
            // Horizontal and not reversed, so the categories scroll sideways in a single row.
            layoutManager = LinearLayoutManager(this@NewShopActivity, RecyclerView.HORIZONTAL, false)

            adapter = cateAdapter
        }

        findViewById<RecyclerView>(R.id.rvShopProduct)!!.apply {
            // Two columns. The decoration adds two 10dp gaps, converted to pixels by
            // ScreenUtil.dip.
            layoutManager = GridLayoutManager(this@NewShopActivity, 2)
            addItemDecoration(
                GridItemDecoration(
                    ScreenUtil.dip(this@NewShopActivity, 10),
                    ScreenUtil.dip(this@NewShopActivity, 10)
                )
            )

            adapter = productAdapter
        }
        findViewById<TextView>(R.id.tvShopCollect)!!.setOnClickListener {
            // Collecting requires login. When isUserLogin returns false, the tap does nothing more
            // here.
            if (!isUserLogin(this)) return@setOnClickListener
            viewModel.shopCollection()
        }
        findViewById<TextView>(R.id.tvGoods)!!.setOnClickListener {
            ShopProductListActivity.open(
                this,
                getString(R.string.all_product),
                viewModel.id,
                0L,
                null
            )
        }
        findViewById<TextView>(R.id.tvClassify)!!.setOnClickListener {
            // This works only once a shop result is cached. Before the first successful load,
            // value or data is null and the tap is ignored.
            viewModel.shopResultLiveData.value?.response?.data?.let { shop ->
                ShopCateActivity.open(this, shop)
            }
        }
        findViewById<TextView>(R.id.tvHome).setOnClickListener {
            // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity forward and removes
            // activities above it, instead of stacking a new copy. The index extra is 0.
            startActivity(
                Intent(this, MainActivity::class.java).putExtra(
                    MainActivity.EXTRA_INDEX,
                    0
                )
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }

        findViewById<TextView>(R.id.tvCustomService)!!.setOnClickListener {
            // Guests get setGoToHome. Only logged-in users trigger the lookup, whose answer is
            // handled by the findCustomerServiceData observer.
            if (!isUserLogin(this)) {
                setGoToHome()
            } else {
                mineViewModel.findCustomerService(shopId.toInt())
            }
        }
        // Pull-to-refresh reloads only the shop. The spinner is stopped by the shopResultLiveData
        // observer.
        findViewById<SmartRefreshLayout>(R.id.srlShop)!!.setOnRefreshListener {
            viewModel.shop()
        }
        findViewById<ImageView>(R.id.imgClose)!!.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        setHomeNotFirst()
    }

    /**
     * Holds the id from the intent for the service lookup and the chat screen. It stays 0 until
     * initData runs.
     */
    var shopId = 0L
    override fun initData() {
        // If the extra is missing, both shopId and viewModel.id become 0.
        shopId = intent.getLongExtra(EXTRA_ID, 0)
        viewModel.id = intent.getLongExtra(EXTRA_ID, 0)
        // The dialog is dismissed by the shop observer on both success and failure.
        DouYinLoading.showDialog(this)
        viewModel.shop()
    }

    override fun initViewModel() {
        // handlerCenterResponseStatus sees every status first. On success, chat opens with the
        // shop's user id, or the fixed fallback 99989 when that id is null. Missing name and image
        // become empty strings.
        mineViewModel.findCustomerServiceData.observe(this) { response ->
            handlerCenterResponseStatus(response.status, response.statusTip)

            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (response.response as? FindCustomerServiceResponse)?.let {
                        it.data?.apply {
                            GoToChatActivity.start(
                                this@NewShopActivity,
                                shop_user_id ?: 99989,
                                shopId,
                                shop_name ?: "",
                                shop_img ?: ""
                            )
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    // On failure the stack trace is printed and nothing else is shown here.
                    response.exception?.printStackTrace()
                }
                else -> {}
            }
        }
        viewModel.shopResultLiveData.observe(this) { response ->
            this.handlerResponseStatus(response.status, response.statusTip)

            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    DouYinLoading.dismissDialog()
                    // Stops the refresh spinner whether the load came from initData or from a
                    // pull.
                    findViewById<SmartRefreshLayout>(R.id.srlShop)!!.finishRefresh()
                    (response.response as? ShopResponse)?.let {
                        it.data?.apply {
                            findViewById<TextView>(R.id.tvShopName)!!.text =
                                shopName
                            // shop_format is filled with the product count, then the collect
                            // count.
                            findViewById<TextView>(R.id.tvShopDesc)!!.text =
                                getString(R.string.shop_format, productCount, collectCount)
                            // A null collected counts as not collected. This full load uses
                            // shop_not_collect_new for that label.
                            findViewById<TextView>(R.id.tvShopCollect).isSelected = collected == true
                            findViewById<TextView>(R.id.tvShopCollect).text = getString(
                                if (collected == true) R.string.shop_collect else R.string.shop_not_collect_new
                            )
                            ImageUtils.loadCircleImage(
                                this@NewShopActivity,
                                findViewById(R.id.ivShopImage),
                                shopImage ?: ""
                            )
                            ImageUtils.loadRoundCornerImages(
                                this@NewShopActivity,
                                findViewById(R.id.ivShopBg),
                                shopBg ?: "",
                                placeholder = R.mipmap.bg_v2_mine_4
                            )
                            // Each successful load replaces the category list.
                            cateAdapter.setNewData(categories)
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    DouYinLoading.dismissDialog()
                    findViewById<SmartRefreshLayout>(R.id.srlShop)!!.finishRefresh(false)
                    response.exception?.printStackTrace()
                }
                else -> {}
            }
        }
        // Product results skip handlerResponseStatus. A failure is reported here with a toast.
        viewModel.shopProductLiveData.observe(this) { response ->
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (response.response as? ShopProductResponse)?.let {
                        // Without more pages, the footer is put in its end state. Otherwise the
                        // current load is marked complete so the next scroll can trigger another.
                        if (it.hasMore) {
                            productAdapter.loadMoreModule?.loadMoreComplete()
                        } else {
                            productAdapter.loadMoreModule?.loadMoreEnd(true)
                        }
                        // A loadMore result appends to the grid. Any other result replaces the
                        // grid, such as a first page.
                        if (it.loadMore) {
                            productAdapter.addData(it.data)
                        } else {
                            productAdapter.setNewData(it.data)
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    response.exception?.printStackTrace()
                    toast(response.statusTip)
                    // Puts the load-more footer in its failed state after the toast.
                    productAdapter.loadMoreModule?.loadMoreFail()
                }
                else -> {}
            }
        }
        viewModel.shopCollectionResultLiveData.observe(this) { response ->
            this.handlerResponseStatus(response.status, response.statusTip)
            if (response.status == HttpResponseStatus.Status.SUCCESS) {
                // Re-renders from the shop result cached in shopResultLiveData, so the button and
                // counts show whatever that object holds. The not-collected label here is
                // shop_not_collect, not the _new string.
                viewModel.shopResultLiveData.value?.response?.data?.let { data ->
                    findViewById<TextView>(R.id.tvShopCollect).isSelected = data.collected == true
                    findViewById<TextView>(R.id.tvShopCollect).text = getString(
                        if (data.collected == true) R.string.shop_collect else R.string.shop_not_collect
                    )
                    findViewById<TextView>(R.id.tvShopDesc)!!.text =
                        getString(R.string.shop_format, data.productCount, data.collectCount)
                }
            }
        }
        // Any emission reloads the whole shop, and the shopResultLiveData observer redraws the
        // header and categories.
        viewModel.observeShopCollection().observe(this) {
            viewModel.shop()
        }
    }

    companion object {
        /**
         * The only entry point shown. The shop id travels under EXTRA_ID and is read back in
         * initData.
         */
        fun open(activity: Activity, shopId: Long) {
            activity.startActivity(
                Intent(activity, NewShopActivity::class.java).putExtra(
                    EXTRA_ID,
                    shopId
                )
            )
        }

        private const val EXTRA_ID = "shopId"
    }

}
