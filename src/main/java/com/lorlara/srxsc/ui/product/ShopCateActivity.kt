/*
 * Shows one shop's header (name, product and collect counts, collect toggle, avatar and
 * background) from the ShopDetailEntity that open() puts in the intent, lists that shop's
 * categories, and lets the user collect or uncollect the shop. initUI copies the entity's id into
 * the shared ShopViewModel and wires the list and the collect button. initData then asks for
 * categories. initViewModel observes the two results: categories fill the adapter, and a
 * successful collection flips the button and announces the change on RxBus.
 */
package com.lorlara.srxsc.ui.product

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlara.lib.base.ShopCollectionEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.product.ShopCategoryAdapter
import com.lorlara.srxsc.entity.product.ShopCategoryResponse
import com.lorlara.srxsc.entity.product.ShopDetailEntity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.transform.RoundedCornersTransformation
import com.lorlara.srxsc.vm.ShopViewModel
import kotlinx.android.synthetic.main.activity_shop_cate.*

class ShopCateActivity : ViewModelActivity<ShopViewModel>(R.layout.activity_shop_cate) {

    companion object {

        private const val EXTRA_SHOP = "shop"

        fun open(activity: Activity, shop: ShopDetailEntity) {
            activity.startActivity(
                Intent(activity, ShopCateActivity::class.java)
                    .putExtra(EXTRA_SHOP, shop)
            )
        }
    }

    // Lazy so the adapter receives viewModel.id only when first read at the adapter assignment in
    // initUI, which runs after the id has been copied from the intent; reading it earlier would
    // pass whatever id the view model held before.
    private val categoryAdapter by lazy { ShopCategoryAdapter(viewModel.id) }

    override fun setViewModel(): ShopViewModel = viewModelProvider()

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleShop)

    override fun initUI() {
        (intent.getSerializableExtra(EXTRA_SHOP) as? ShopDetailEntity)?.let {
            // A null shop id becomes 0, and that 0 is then used by the category and collection
            // requests.
            viewModel.id = it.id ?: 0
            tvShopName.text = it.shopName
            tvShopDesc.text = getString(R.string.shop_format, it.productCount, it.collectCount)
            // collected is nullable; only an explicit true shows the collected state, so null is
            // treated as not collected.
            tvShopCollect.isSelected = it.collected == true
            tvShopCollect.text =
                getString(if (it.collected == true) R.string.shop_collect else R.string.shop_not_collect)
            ImageUtils.loadCircleImage(this, ivShopImage, it.shopImage ?: "")
            // A null or empty background falls back to the bundled default drawable; both branches
            // round only the bottom corners, with a 10dp radius.
            if (it.shopBg.isNullOrEmpty()) {
                ImageUtils.loadRoundCornerImage(
                    this, ivShopBg, getDrawable(R.mipmap.bg_shop_default_top),
                    ScreenUtil.dip(this, 10), cornerType = RoundedCornersTransformation.CornerType.BOTTOM
                )
            } else {
                ImageUtils.loadRoundCornerImage(
                    this, ivShopBg, it.shopBg,
                    ScreenUtil.dip(this, 10), cornerType = RoundedCornersTransformation.CornerType.BOTTOM
                )
            }
        }
        rvShopAllCate.layoutManager = LinearLayoutManager(this)
        rvShopAllCate.adapter = categoryAdapter
        tvShopCollect.setOnClickListener {
            viewModel.shopCollection()
        }
    }

    override fun initData() {
        viewModel.shopCategory()
    }

    override fun initViewModel() {
        viewModel.shopCategoryLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // Cast to a nullable type so a missing response skips the update instead of
                // throwing.
                val response = it.response as ShopCategoryResponse?
                response?.let {
                    response.data?.let { data ->
                        categoryAdapter.setNewData(data)
                    }
                }
            }
        }
        viewModel.shopCollectionResultLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // The new state comes from flipping the button's current selection, not from the
                // server, so each successful call is assumed to toggle exactly once.
                tvShopCollect.isSelected = !tvShopCollect.isSelected
                tvShopCollect.text =
                    getString(if (tvShopCollect.isSelected) R.string.shop_collect else R.string.shop_not_collect)
                // Broadcast so other screens can react to the collection change for this shop id.
                RxBus.post(ShopCollectionEvent(viewModel.id))
            }

        }
    }
}
