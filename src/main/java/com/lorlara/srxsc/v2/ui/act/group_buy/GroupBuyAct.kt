/*
 * Shows a tabbed group-buy screen. On start it asks GroupModel for the group list. When the
 * observed result arrives, it builds one GroupBuyFrg page and one tab title per group, links the
 * tab navigator to a ViewPager2 and opens the tab whose id matches the activity_id extra. The
 * search button and keyboard editor actions both post a GroupBuySearch with type 9999 and the
 * trimmed query to SharedFlowBus, then close the keyboard. The title bar's share text opens the
 * share dialog.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.SharedFlowBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcGroupBuyBinding
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.frg.group_buy.GroupBuyFrg
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.GroupModel
import com.lorlara.srxsc.widget.dialog.DialogGroupShare
import kotlinx.android.synthetic.main.ac_group_buy.*
import razerdp.util.KeyboardUtils

class GroupBuyAct : BaseActivity<BaseModel, AcGroupBuyBinding>() {
    /**
     * Tab to open once groups load; stays 0 when no group id matches activity_id, and if several
     * match, the last match wins.
     */
    var index = 0
    val viewModel: GroupModel by viewModels()

    override fun layoutId(): Int {
        return R.layout.ac_group_buy
    }

    /**
     * Filled from the launching intent's "activity_id" extra, or empty when that extra is absent.
     */
    var activity_id = ""
    val titleList = ArrayList<String>()
    /**
     * Lazy, so the dialog is only built on the first share tap.
     */
    val dialog by lazy {
        DialogGroupShare(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        rx_title.init("团购", this)
        rx_title.setRightText("分享")
        rx_title.setRightTextVisibility(true)
        rx_title.setRightTextOnClickListener {
            dialog.show()
        }
        // Read before getGroups is called, so the observer compares group ids against the intent
        // value.
        activity_id = intent.getStringExtra("activity_id") ?: ""

        viewModel.getGroups()

        mDatabind.ivMenber.setSingleClickListener {
            startActivity(MemberCenterActNew::class.java)
        }

        mDatabind.tvSearch.setSingleClickListener {
            // Posts the same event as the editor action below, so both ways of starting a search
            // send identical data.
            SharedFlowBus.with(GroupBuySearch::class.java)
                .tryEmit(GroupBuySearch(9999, mDatabind.etSearch.text.toString().trim()))
            KeyboardUtils.close(mDatabind.tvSearch)
        }

        // Any editor action triggers the search; only the search action is reported as handled
        mDatabind.etSearch.setOnEditorActionListener { v, actionId, event ->
            val handled = actionId == EditorInfo.IME_ACTION_SEARCH
            SharedFlowBus.with(GroupBuySearch::class.java)
                .tryEmit(GroupBuySearch(9999, mDatabind.etSearch.text.toString().trim()))
            KeyboardUtils.close(mDatabind.etSearch)
            handled
        }
    }

    /**
     * Backing list for the pager adapter; it is cleared and refilled on each non-empty result.
     */
    var mFragments: ArrayList<Fragment> = ArrayList()
    override fun createObserver() {
        super.createObserver()
        viewModel.groupData.observe(this) {
            parseState(it, {
                val size = it.size
                // An empty result leaves the existing tabs and pages untouched.
                if (it.isNotEmpty()) {
                    titleList.clear()
                    mFragments.clear()

                    for (i in 0 until size) {
                        if (it[i].id == activity_id) {
                            index = i
                        }

                        mFragments.add(
                            GroupBuyFrg.newInstance(
                                it[i].id
                            )
                        )
                        titleList.add(it[i].title)
                    }
                    val groupCommonNavigator = Tools.getGroupCommonNavigator(
                        this,
                        titleList,
                        object : CommonNavigatorClickListener {
                            // The tab position parameter shadows the index field; a tab click only
                            // moves the pager.
                            override fun ok(index: Int) {
                                mDatabind.viewpager.currentItem = index
                            }
                        })
                    // A new adapter is set on every rebuild, so the pager drops the pages it
                    // created from the old list.
                    mDatabind.viewpager.adapter = object : FragmentStateAdapter(this) {
                        override fun getItemCount(): Int {
                            return mFragments.size
                        }

                        override fun createFragment(position: Int): Fragment {
                            return mFragments[position]
                        }

                    }
                    // Keeps every page alive; for example, 4 groups give a limit of 4, so pages
                    // are not recreated while swiping.
                    mDatabind.viewpager.offscreenPageLimit = titleList.size
                    mDatabind.magic.navigator = groupCommonNavigator
                    Tools.bindViewPager2(mDatabind.magic, mDatabind.viewpager)
                    // Set after the navigator is bound so the tab strip follows. For example, ids
                    // [a, b, c] with activity_id "b" open tab 1.
                    mDatabind.viewpager.currentItem = index
                }
            })
        }
    }



}
