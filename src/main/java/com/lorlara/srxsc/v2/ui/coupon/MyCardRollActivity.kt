/*
 * Shows the user's coupons as two lists in one scroll view, one for goods coupons and one for
 * platform coupons, with tab labels that scroll to each section. initUI wires up the tab clicks
 * and both adapters and shows the empty view first. initData asks the view model for the coupons,
 * and the observer set up in initViewModel fills in the counts, switches between the empty view
 * and the lists, and gives each adapter its array. Buttons on an item either open the shared rule
 * popup with the coupon's desc or go to a product, shop or category screen, chosen from the
 * coupon's fields.
 */
package com.lorlara.srxsc.v2.ui.coupon

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.NewCouponCategoryEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.CategoryActivity
import com.lorlara.srxsc.ui.home.ProductListActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.CouponViewModel

/**
 * 我的卡卷
 */
class MyCardRollActivity : ViewModelActivity<CouponViewModel>(R.layout.activity_my_cardroll), View.OnClickListener {
	/**
	 * Set from the EXTRA_TYPE extra in initUI, and 0 when the extra is absent.
	 */
	private var type = 0                //进入类型

	private val shopAdapter by lazy { MyCardRollShopAdapter() }                    //商品卷adapter
	private val platfromAdapter by lazy { MyCardRollPlatfromAdapter() }            //平台卷adapter
	/**
	 * Lazy, so it is built on the first rule tap and then reused by both lists.
	 */
	private val rulePopupWindow by lazy { NewCouponRulePopupWindow(this) }        //优惠卷规则和限制弹框

	override fun setViewModel(): CouponViewModel {
		return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(CouponViewModel::class.java)
	}

	override fun statusTitleBar(): View {
		return findViewById<TitleBar>(R.id.titleCoupon)
	}

	override fun initUI() {
		type = intent.getIntExtra(EXTRA_TYPE, 0)
		findViewById<TextView>(R.id.tvALL).apply {
			setOnClickListener(this@MyCardRollActivity)
		}
		findViewById<TextView>(R.id.tvPlatformRoll).apply {
			setOnClickListener(this@MyCardRollActivity)
		}
		findViewById<TextView>(R.id.tvShopRoll).apply {
			setOnClickListener(this@MyCardRollActivity)
		}
		findViewById<TextView>(R.id.tvUsedRecord).apply {
			setOnClickListener(this@MyCardRollActivity)
		}
		findViewById<TextView>(R.id.tvCouponCenter).apply {
			setOnClickListener(this@MyCardRollActivity)
		}

		findViewById<TextView>(R.id.tvEmpty).apply {
			text = "暂无优惠劵信息"
			drawableTop(this, R.drawable.ic_referrer_empty)
		}

		// The empty view shows and the lists stay hidden until a successful response with data
		// arrives; any other status leaves this state as it is.
		findViewById<View>(R.id.emptyView).visibility = View.VISIBLE
		findViewById<NestedScrollView>(R.id.nestedScroll).visibility = View.GONE
		findViewById<RecyclerView>(R.id.recyclerMyCardRollShop).apply {
			layoutManager = LinearLayoutManager(this@MyCardRollActivity)
			adapter = shopAdapter.apply {
				//添加点击区域
				addChildClickViewIds(R.id.tvCouponRule, R.id.tvUse, R.id.relCouponStatus)
				setOnItemChildClickListener { _, view, position ->
					when (view.id) {
						//优惠卷详情
						R.id.relCouponStatus, R.id.tvUse -> {
							// Opens product detail only when goods_id is positive; a null or 0
							// goods_id does nothing.
							data[position].goods_id?.takeIf { it > 0L }?.let {
								NewProductDetailActivity.normalProduct(this@MyCardRollActivity, it, false)
							}
						}
						//优惠卷规则
						R.id.tvCouponRule -> {
							rulePopupWindow.setData(data[position].desc)
							rulePopupWindow.showPopupWindow()
						}
						else -> {}
					}
				}
			}
		}

		findViewById<RecyclerView>(R.id.recyclerMyCardRollPlatform).apply {
			layoutManager = LinearLayoutManager(this@MyCardRollActivity)
			adapter = platfromAdapter.apply {
				//添加点击区域
				addChildClickViewIds(R.id.tvCouponRule, R.id.tvUse)
				setOnItemChildClickListener { _, view, position ->
					when (view.id) {
						//优惠卷立即使用
						R.id.tvUse -> {
							data[position]?.let {
								if (it.shop_id != null && it.shop_id > 0L) {
									ShopActivity.open(this@MyCardRollActivity, it.shop_id)
								} else if (it.cat_level == 3) {
									if (it.goods_category_id != null && it.goods_category_id > 0L) {
										val title: String = it.coupon_show_name ?: "平台商品"
										ProductListActivity.categoryOpen(this@MyCardRollActivity, title, it.goods_category_id.toString())
									}
								} else if (it.cat_level == 2) {
									val cateId: Long? = it.goods_category_id
									// The Long id is narrowed with toInt(), and a null id stays
									// null in the event.
									RxBus.post(NewCouponCategoryEvent(cateId?.toInt()))
									startActivity(Intent(this@MyCardRollActivity, CategoryActivity::class.java))
								} else {
									RxBus.post(NewCouponCategoryEvent())
									startActivity(Intent(this@MyCardRollActivity, CategoryActivity::class.java))
								}
							}
						}
						//优惠卷规则
						R.id.tvCouponRule -> {
							rulePopupWindow.setData(data[position].desc)
							rulePopupWindow.showPopupWindow()
						}
						else -> {}
					}
				}
			}
		}
	}

	override fun initData() {
		viewModel.myCardRoll()
	}

	override fun initViewModel() {
		viewModel.myCardRollLiveData.observe(this) {
			when (it.status) {
				HttpResponseStatus.Status.SUCCESS -> {
					// Any other response type, or a null data, gives null here and leaves the
					// empty view showing.
					val data = (it.response as? MyCardRollResponse)?.data

					findViewById<View>(R.id.emptyView).visibility = if (data == null) View.VISIBLE else View.GONE
					findViewById<NestedScrollView>(R.id.nestedScroll).visibility = if (data == null) View.GONE else View.VISIBLE
					data ?: return@observe
					// Overrides the null check above: a response whose allCount is 0 also shows
					// the empty view.
					findViewById<View>(R.id.emptyView).visibility = if (data.allCount == 0) View.VISIBLE else View.GONE
					findViewById<NestedScrollView>(R.id.nestedScroll).visibility = if (data.allCount == 0) View.GONE else View.VISIBLE
					findViewById<TextView>(R.id.tvALL).text = "全部(${data.allCount})"
					findViewById<TextView>(R.id.tvPlatformRoll).text = "平台卷(${data.platCount})"
					findViewById<TextView>(R.id.tvShopRoll).text = "商品卷(${data.goodsCount})"
					// A null or zero count hides the section header, and these headers are what
					// the tabs scroll to.
					findViewById<TextView>(R.id.tvPlatformItem).visibility = if ((data.platCount ?: 0) > 0) View.VISIBLE else View.GONE
					findViewById<TextView>(R.id.tvShopItem).visibility = if ((data.goodsCount ?: 0) > 0) View.VISIBLE else View.GONE

					// Replaces each adapter's whole list on every successful response.
					shopAdapter.setNewInstance(data.goodsCouponArr)
					platfromAdapter.setNewInstance(data.platCouponArr)
				}
				else -> {

				}
			}
		}
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.relUsedRecord, R.id.tvUsedRecord -> {
				NewCouponHistoryActivity.toStarts(this)
			}
			R.id.relCouponCenter, R.id.tvCouponCenter -> {
				NewCouponActivity.toCenter(this)
			}
			R.id.tvALL -> {
				findViewById<NestedScrollView>(R.id.nestedScroll).smoothScrollTo(0, 0)
			}
			R.id.tvPlatformRoll -> {
				// The platform offset takes off the title bar height, so a header top of 800 with
				// a 120 px bar scrolls to 680. The shop tab below uses the raw top.
				val platFromY = findViewById<TextView>(R.id.tvPlatformItem).top - findViewById<TitleBar>(R.id.titleCoupon).height
				findViewById<NestedScrollView>(R.id.nestedScroll).smoothScrollTo(0, platFromY)
			}
			R.id.tvShopRoll -> {
				findViewById<TextView>(R.id.tvShopItem).top.let {
					findViewById<NestedScrollView>(R.id.nestedScroll).smoothScrollTo(0, it)
				}
			}
			else -> {}
		}
	}

	companion object {
		private const val EXTRA_TYPE = "type"

		/**
		 * The intent is passed through singleTop before it is started, and type defaults to 0.
		 */
		fun toStarts(activity: Activity, type: Int = 0) {
			activity.startActivity(singleTop(Intent(activity, MyCardRollActivity::class.java).putExtra(EXTRA_TYPE, type)))
		}
	}
}
