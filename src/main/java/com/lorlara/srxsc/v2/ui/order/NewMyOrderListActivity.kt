/*
 * Shows the user's orders as four status tabs in a ViewPager2, each page a fragment filtered by
 * the matching `listTab` status. Searching from the keyboard or the search icon posts the trimmed
 * text as an `OrderSearchEvent` on RxBus. Picking a tab switches the page and posts an
 * `OrderListRefreshEvent` carrying the `Type` that `getType` maps from the tab position.
 */
package com.lorlara.srxsc.v2.ui.order

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorlara.lib.base.BaseActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.order.OrderListRefreshEvent
import com.lorlara.srxsc.ui.order.Type
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.act.maker.ShoppingTrolleyAct
import kotlinx.android.synthetic.main.activity_order_list_my_new.*
import razerdp.util.KeyboardUtils

/**
 * Status filter values passed to each order list page, in tab order.
 */
var listTab = arrayListOf("","pending_pay","pending_ship","pending_receive")

/*** 新版本订单列表页面*/
class NewMyOrderListActivity :
    BaseActivity(R.layout.activity_order_list_my_new) {

    companion object {
        private const val INDEX = "index"
        /**
         * The index extra selects the starting tab, which `initData` reads.
         */
        fun open(context: Context, index: Int) {
            val intent =
                Intent(context, NewMyOrderListActivity::class.java).putExtra(INDEX, index)
            context.startActivity(singleTop(intent))
        }
    }

    override fun initUI() {
        imgBack.setOnClickListener { finish() }
        // The search event is posted for every editor action, but true is returned only for
        // IME_ACTION_SEARCH, so other actions still get the default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            val keywords = actionId == EditorInfo.IME_ACTION_SEARCH
            RxBus.post(OrderSearchEvent(etSearch.text?.trim().toString()))
            KeyboardUtils.close(etSearch)
            return@setOnEditorActionListener keywords
        }
        imgSearch.setOnClickListener {
            RxBus.post(OrderSearchEvent(etSearch.text?.trim().toString()))
            KeyboardUtils.close(etSearch)
        }
        imgShopCart.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    ShoppingTrolleyAct::class.java
                )
            )
        }
    }

    override fun initData() {
        // Fragments are built once, in order, so page i gets `listTab[i]`; the titles and
        // `listTab` must stay the same length and order.
        val mFragments: MutableList<Fragment> = ArrayList()
        val mDataList = arrayListOf("  全部  ", " 待付款 ", " 待发货 ", " 待收货 ")
        for (i in mDataList.indices)
            mFragments.add(NewMyOrderListFragment.newInstance(listTab[i]))
        val commonNavigator6: net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator =
            Tools.getTitleCommonNavigator6(this, mDataList, object : CommonNavigatorClickListener {
                override fun ok(index: Int) {
                    vpOrderList.currentItem = index
                    // The refresh list holds just one Type, the one for the picked tab; for
                    // example, index 2 gives SEND.
                    RxBus.post(OrderListRefreshEvent(listOf(getType(index))))
                }
            }, 17f, R.color.app_666, R.color.colorOrange)
        vpOrderList.adapter = (object : FragmentStateAdapter(this) {
            override fun getItemCount() = mFragments.size

            override fun createFragment(position: Int) = mFragments[position]
        })
        // A limit equal to the tab count (4) keeps every page's fragment alive when switching
        // tabs.
        vpOrderList.offscreenPageLimit = mDataList.size
        commonNavigator6.setAdjustMode(true)
        magic.navigator = commonNavigator6
        Tools.bindViewPager2(magic, vpOrderList)
        // The extra is the tab's position (0 全部 ... 3 待收货); ViewPager2 clamps out-of-range items
        val index = intent.getIntExtra(INDEX, 0)
        vpOrderList.currentItem = index
    }
}

/**
 * Maps tab positions 0 to 3 onto order types; any other index, for example 5, falls back to ALL.
 */
fun getType(index: Int):Type{
    var type = Type.ALL
    when(index){
        0->type = Type.ALL
        1->type = Type.PAY
        2->type = Type.SEND
        3->type = Type.RECEIVE
    }
    return type
}
