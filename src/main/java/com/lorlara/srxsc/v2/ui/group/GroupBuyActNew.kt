/*
 * Shows group-buy categories as swipeable tabs and lets the user search them. initView requests
 * the group list from GroupModel, and createObserver rebuilds the pages when the result arrives.
 * Each group becomes a GroupBuyFrgType page and a tab title. The tab strip is bound to a
 * ViewPager2, and the page whose id matches the activity_id extra is preselected. Both the
 * keyboard action and the search button open SearchGroupBuyAct with the trimmed query.
 */
package com.lorlara.srxsc.v2.ui.group

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.lib.utils.SPUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcGroupBuyBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.GroupModel
import com.lorlara.srxsc.widget.dialog.DialogGroupShare
import razerdp.util.KeyboardUtils

class GroupBuyActNew: BaseActivity<BaseModel,AcGroupBuyBinding>() {
    val viewModel by viewModels<GroupModel>()
    /**
     * Read from the intent extra, or empty when the extra is missing; it is only used to pick the
     * opening tab.
     */
    var activity_id = ""
    /**
     * Passed unchanged to every page fragment; no shown code reassigns it.
     */
    var state = "1"
    val titleList = ArrayList<String>()
    val dialog: DialogGroupShare by lazy { DialogGroupShare(this) }

    /**
     * Index-aligned with titleList: page i and tab title i come from the same group.
     */
    var mFragments = ArrayList<Fragment>()
    /**
     * Selected page index, set by an id match on load and by tab clicks.
     */
    var mIndex = 0

    override fun layoutId(): Int {
        return R.layout.ac_group_buy
    }

    override fun initView(savedInstanceState: Bundle?) {
        val isFist = SPUtil.getInstance("isFirstMain")
        isFist.putBoolean("isFirstMain", false);
        findViewById<RxTitle>(R.id.rx_title).init("团购", this)
        findViewById<RxTitle>(R.id.rx_title).setRightText("分享")
        findViewById<RxTitle>(R.id.rx_title).setRightTextVisibility(true)
        findViewById<RxTitle>(R.id.rx_title).setRightTextOnClickListener {
            dialog.show()
        }
        activity_id = intent.getStringExtra("activity_id") ?: ""

        viewModel.getGroups()

        mDatabind.ivMenber.setSingleClickListener {
            startActivity(MemberCenterActNew::class.java)
        }
        //搜索
        mDatabind.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Starts a search on any editor action, not just search.
            override fun onEditorAction(view: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
                val searchAction = i == EditorInfo.IME_ACTION_SEARCH
                SearchGroupBuyAct.start(this@GroupBuyActNew, mDatabind.etSearch.text.toString().trim())
                KeyboardUtils.close(mDatabind.etSearch)
                // Returns true only for IME_ACTION_SEARCH, so other actions still get their
                // default handling.
                return searchAction
            }
        })
        mDatabind.tvSearch.setSingleClickListener {
            SearchGroupBuyAct.start(this@GroupBuyActNew, mDatabind.etSearch.text.toString().trim())
            KeyboardUtils.close(mDatabind.tvSearch)
        }
    }

    override fun createObserver() {
        viewModel.groupData.observe(this, Observer {resultState ->
            parseState(resultState, {
                // An empty result leaves the existing pages and adapter as they were.
                if (it.isNotEmpty()){
                    titleList.clear()
                    mFragments.clear()
                    for (i in it.indices) {
                        // If several groups match, the last match wins. If none match, mIndex
                        // keeps its previous value (0 on first load).
                        if (it[i].id==activity_id){
                            mIndex = i
                        }
                        mFragments.add(
                            GroupBuyFrgType.newInstance(it[i].id, state)
                        )
                        titleList.add(it[i].title)
                    }
                    val commonNavigator =
                        Tools.getGroupCommonNavigator(this,titleList,object : CommonNavigatorClickListener {
                            override fun ok(index: Int) {
                                mIndex = index
                                // Switching tabs clears any typed query.
                                mDatabind.etSearch.setText("")
                                mDatabind.viewpager.currentItem=index
                            }
                        })

                    // A new adapter is set on every emission; it hands out the prebuilt fragments
                    // instead of creating them on demand.
                    mDatabind.viewpager.adapter=object :FragmentStateAdapter(this){
                        override fun getItemCount(): Int {
                            return mFragments.size
                        }
                        override fun createFragment(position: Int): Fragment {
                            return mFragments[position]
                        }
                    }
                    // Keeps every page alive; for 4 groups the limit is 4. The list is non-empty
                    // here, so the value is always at least 1, as ViewPager2 requires.
                    mDatabind.viewpager.offscreenPageLimit=titleList.size
                    mDatabind.magic.navigator = commonNavigator
                    Tools.bindViewPager2(mDatabind.magic, mDatabind.viewpager)
                    // Applied after the indicator is bound so the tab strip follows the initial
                    // selection.
                    mDatabind.viewpager.currentItem=mIndex
                }
            })
        })
    }
}
