/*
 * Hosts a two-page ViewPager2 for one group id, with the hot page first and the start page second.
 * Three values are kept in step: the binding's isState flag, the state string ("1" or "2") and the
 * pager's current page. Tab clicks, the initial setup and the hot-list result all set these three
 * together. Each resume requests the hot list, and its observer then picks which page to show.
 */
package com.lorlara.srxsc.v2.ui.group

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrgGroupBuyHotBinding
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.GroupModel

class GroupBuyFrgType : BaseFragment<BaseModel, FrgGroupBuyHotBinding>() {

    val viewModel: GroupModel by viewModels()

    var id = "0"
    var state = "1"
    var mFragments: ArrayList<Fragment> = ArrayList()

    companion object {
        // The bundle is attached before it is filled, which is harmless because only initView
        // reads it.
        fun newInstance(id: String, state: String): GroupBuyFrgType {
            val args = Bundle()
            val fragment = GroupBuyFrgType()
            fragment.arguments = args
            args.putString("id", id)
            args.putString("state", state)
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        id = requireArguments().getString("id", "0")
        state = requireArguments().getString("state", "1")
        // Clearing first keeps the list at two pages if initView runs again on the same instance.
        mFragments.clear()
        mFragments.add(GroupBuyFrgTypeHot.newInstance(id, "1"))
        mFragments.add(GroupBuyFrgTypeStart.newInstance(id, "2"))
        // The pager's first child is its internal RecyclerView; the null-safe call skips this if
        // that child is not there yet.
        mDatabind.viewpager.getChildAt(0)?.apply { overScrollMode = View.OVER_SCROLL_NEVER }
        mDatabind.viewpager.adapter =
            object : FragmentStateAdapter(this@GroupBuyFrgType) {
                override fun getItemCount(): Int {
                    return mFragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return mFragments[position]
                }
            }
        mDatabind.tvHotBuy.setSingleClickListener {
            mDatabind.isState = false
            state = "1"
            mDatabind.viewpager.setCurrentItem(0)

        }
        mDatabind.tvToStart.setSingleClickListener {
            mDatabind.isState = true
            state = "2"
            mDatabind.viewpager.setCurrentItem(1)
        }
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild them.
        mDatabind.viewpager.offscreenPageLimit = 2
        mDatabind.viewpager.setCurrentItem(0)
        mDatabind.isState = false
        state = "1"
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a page switch made by the observer can override the tab
        // the user picked.
        viewModel.getGoodsListHot(id, "1", 1, "")
    }

    override fun layoutId(): Int = R.layout.frg_group_buy_hot

    override fun createObserver() {
        // For example, an empty or null list moves the pager to index 1 with state "2".
        viewModel.groupListDataHot.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { itData ->
                // Without hot group buys, show the upcoming tab instead
                if (itData.list.isNullOrEmpty()) {
                    mDatabind.isState = true
                    state = "2"
                    mDatabind.viewpager.setCurrentItem(1)
                } else {
                    mDatabind.isState = false
                    state = "1"
                    mDatabind.viewpager.setCurrentItem(0)
                }
            })
        }
    }
}
