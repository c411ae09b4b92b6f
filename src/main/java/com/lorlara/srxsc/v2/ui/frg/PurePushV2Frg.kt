/*
 * Fragment screen with a search entry, a promotional banner, a horizontal row of recommended
 * goods, a rotating recent-orders banner, a category tab strip and a paged goods list. initView
 * wires the views and fires four view-model requests, and createObserver pushes each result into
 * its view. The fields category_id and page are shared: tab clicks and pull-to-refresh reset page
 * to 1 and request again, while load-more reuses the current page. The goods-list observer uses
 * page to choose between replacing and appending, then increments it.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.HomeCateBannerAdapter
import com.lorlara.srxsc.databinding.FrV2PurePushBinding
import com.lorlara.srxsc.entity.GoodsCategoriesTabBean
import com.lorlara.srxsc.entity.home.BannerEntity
import com.lorlara.srxsc.ui.home.SearchActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.typeJump
import com.lorlara.srxsc.v2.adapter.NewestOrderBannerAdapter
import com.lorlara.srxsc.v2.adapter.PurePushBottomAdapter
import com.lorlara.srxsc.v2.adapter.PurePushTopAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.PurePushModel
import com.lorlara.srxsc.widget.ScaleTransitionPagerTitleView
import com.youth.banner.indicator.CircleIndicator
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class PurePushV2Frg : BaseFragment<BaseModel, FrV2PurePushBinding>() {
    /**
     * Category sent with every goods-list request; starts at 0, the same value given to the tab
     * prepended in createObserver.
     */
    var category_id = 0
    val viewModel: PurePushModel by viewModels()
    val mTopAdapter by lazy { PurePushTopAdapter(R.layout.item_rv_pure_push_top) }
    val mBottomAdapter by lazy { PurePushBottomAdapter(R.layout.item_rv_pure_push_bottom) }
    /**
     * Next page to request. A value of 1 when a result arrives means the list is replaced rather
     * than appended.
     */
    var page = 1
    private val bannerAdapter by lazy { HomeCateBannerAdapter(requireContext()) }
    private val mFragmentContainerHelper by lazy { FragmentContainerHelper() }

    companion object {
        fun newInstance(): PurePushV2Frg {
            val args = Bundle()
            val fragment = PurePushV2Frg()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fr_v2_pure_push
    }

    /**
     * Re-read on every start, so a flag changed while the screen was hidden applies on return. A
     * missing flag defaults to false, which hides both the title and the top row.
     */
    override fun onStart() {
        super.onStart()
        mDatabind.tvTitle.visibility =
            if (
                SPUtil.getInstance("SwitchPRPUSHU").getBoolean("SwitchPR", false)
            ) View.VISIBLE else View.GONE
        mDatabind.rvTop.visibility =
            if (
                SPUtil.getInstance("SwitchPRPUSHU").getBoolean("SwitchPR", false)
            ) View.VISIBLE else View.GONE
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.sllSearch.setSingleClickListener(1000L) {
            startActivity(SearchActivity::class.java)
        }
        // The banner only advances on its own; swiping by the user is turned off.
        mDatabind.banner.setUserInputEnabled(false)
        mDatabind.rvTop.layoutManager =
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        mDatabind.rvTop.adapter = mTopAdapter
        mDatabind.rvBottom.adapter = mBottomAdapter
        mDatabind.rvBottom.addItemDecoration(DividerItemDecoration(2, 32, true))
        // The refresh indicator is dismissed right away, without waiting for the request to
        // finish.
        mDatabind.srf.setOnRefreshListener {
            page = 1
            viewModel.goodsCategories(page, category_id)
            mDatabind.srf.finishRefresh()
        }

        mDatabind.ivClose.setOnClickListener { mDatabind.rlBottom.visibility = View.GONE }

        mDatabind.banner.apply {
            val lp = layoutParams
            // Height is 42% of screen width, truncated; for example, a width of 1080 px gives 453
            // px.
            lp.height = (ScreenUtil.getScreenWidth(context) * 0.42).toInt()
            addBannerLifecycleObserver(viewLifecycleOwner)
                .setAdapter(bannerAdapter)
                .setIndicator(CircleIndicator(context))
                .setOnBannerListener { data, _ ->
                    if (data is BannerEntity) {
                        // Only BannerEntity items navigate. A null jumpType is passed as 0.
                        requireActivity().typeJump(
                            data.jumpType ?: 0,
                            data.params,
                            data.title
                        )
                    }
                }
        }
        // Initial load is page 1 of category 0. The other two calls fill the banner, top row, tab
        // strip and orders banner through createObserver.
        viewModel.goodsCategories(page, category_id)
        viewModel.dailyRecommend()
        viewModel.goodsCategoriesTab()
        mBottomAdapter.loadMoreModule.setOnLoadMoreListener {
            // page was already incremented by the previous result, so this requests the following
            // page.
            viewModel.goodsCategories(page, category_id)
        }

        mBottomAdapter.setOnItemClickListener { _, _, position ->
            NewProductDetailActivity.normalProduct(
                requireContext(),
                mBottomAdapter.data[position].id,
                true
            )
        }

        viewModel.collectGoods()
        mTopAdapter.setOnItemClickListener { _, _, position ->
            NewProductDetailActivity.normalProduct(
                requireContext(),
                mTopAdapter.data[position].id,
                true
            )
        }
    }

    override fun createObserver() {
        viewModel.goodsCategoriesTabData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { list ->
                val firstCate = GoodsCategoriesTabBean(0, "全部")
                // The list from the result is modified in place, so every server tab shifts one
                // index to the right.
                list.add(0, firstCate)
                initMagicIndicator(list)
            })
        })

        viewModel.dailyRecommendData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { info ->
                if (info.banner_list.isNotEmpty()) {
                    bannerAdapter.setDatas(info.banner_list)
                    bannerAdapter.notifyDataSetChanged()
                    mDatabind.banner.start()

                    mDatabind.banner.visibility = View.VISIBLE
                }
                mDatabind.tvTitle.text = info.title
                mTopAdapter.setNewInstance(info.goods_list)
            })
        })
        viewModel.collectGoodsData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { info ->
                val newestOrderBannerAdapter = NewestOrderBannerAdapter(info)
                mDatabind.bannerView.setAdapter(newestOrderBannerAdapter)
                mDatabind.bannerView.start()
            })
        })
        viewModel.goodsCategoriesData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { list ->
                val isRefresh = page == 1
                val size = list.size
                if (isRefresh) {
                    mBottomAdapter.setNewInstance(list)
                } else {
                    mBottomAdapter.addData(list)
                }
                // Fewer than 10 items is treated as the last page. For example, 7 items on page 3
                // are appended, load-more ends, and page becomes 4. 0 items on page 1 shows the
                // empty view.
                if (size < 10) {
                    if (size == 0 && isRefresh) {
                        // The !! throws if emptyView is null.
                        mBottomAdapter.setEmptyView(emptyView!!)
                    } else {
                        mBottomAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    mBottomAdapter.loadMoreModule.loadMoreComplete()
                }
                // Incremented after every result, including after loadMoreEnd.
                page++
            })
        })

    }

    private fun initMagicIndicator(list: MutableList<GoodsCategoriesTabBean>) {
        val mCommonNavigator = CommonNavigator(activity)
        mCommonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = list[index].name
                simplePagerTitleView.normalColor =
                    CommonUtil.getColor(context, R.color.app_999)
                simplePagerTitleView.selectedColor = CommonUtil.getColor(context, R.color.app_app)
                simplePagerTitleView.setOnClickListener {
                    // Picking a tab restarts paging at page 1 for that category. The page-1 result
                    // then replaces the list shown for the previous category.
                    category_id = list[index].id
                    page = 1
                    viewModel.goodsCategories(page, category_id)
                    // Moves the indicator to the tapped tab through the helper attached below.
                    mFragmentContainerHelper.handlePageSelected(index)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                val commonNavigatorHeight =
                    context.resources.getDimension(R.dimen.common_navigator_height)
                val lineHeight = UIUtil.dip2px(context, 1.0).toFloat()
                // The indicator spans the navigator height minus two line heights. For example, a
                // 120 px navigator with a 3 px line gives 114 px, with a 57 px corner radius,
                // which makes a pill shape.
                val lineMargin = commonNavigatorHeight - lineHeight * 2
                indicator.lineHeight = lineMargin
                indicator.roundRadius = lineMargin / 2
                indicator.yOffset = lineHeight
                indicator.setColors(Color.parseColor("#ffffff"))
                return indicator
            }
        }
        mDatabind.magic.navigator = mCommonNavigator
        // Without this attachment, handlePageSelected in the title click would not move this
        // indicator.
        mFragmentContainerHelper.attachMagicIndicator(mDatabind.magic)
    }
}
