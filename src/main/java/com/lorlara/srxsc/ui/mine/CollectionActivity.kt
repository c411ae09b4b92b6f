/*
 * Shows a collection list of either goods or shops in a single pager page, choosing which from the
 * index extra passed through open. The title bar's right button toggles the fragment's edit mode,
 * and the select-all row and cancel button forward to that same fragment. refreshTitleAndBottom
 * then syncs the title text, bottom bar and select-all state from it. Select-all changes raised by
 * the fragment arrive through the view model's check-status subscription and are applied only when
 * their type matches the shown index. index is set in initUI before the fragment getters are used,
 * since every lookup depends on it.
 */
package com.lorlara.srxsc.ui.mine

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.CollectionViewModel

/**
 * 收藏相关界面
 */
class CollectionActivity : ViewModelActivity<CollectionViewModel>(R.layout.activity_collection) {

    /**
     * 标记默认显示哪一项
     */
    private var index = 0

    /**
     * Both fields are lazy and reuse the first CollectionGoodsFragment already in the fragment
     * manager, if there is one; otherwise they create a fragment of the matching type.
     */
    private val goodsFragment by lazy { restoredFragment() ?: CollectionGoodsFragment.newInstance(CollectionGoodsFragment.TYPE_GOODS) }
    private val shopFragment by lazy { restoredFragment() ?: CollectionGoodsFragment.newInstance(CollectionGoodsFragment.TYPE_SHOPS) }

    /**
     * Returns null when the fragment manager holds no CollectionGoodsFragment.
     */
    private fun restoredFragment(): CollectionGoodsFragment? {
        return supportFragmentManager.fragments.filterIsInstance<CollectionGoodsFragment>().firstOrNull()
    }

    override fun setViewModel(): CollectionViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            CollectionViewModel::class.java
        )
    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleCollection)
    }

    override fun initUI() {
        // Defaults to 0 (goods) when the extra is missing; getCurrentFragment treats any other
        // value as shops.
        index = intent.getIntExtra(INDEX, 0)
        findViewById<TitleBar>(R.id.titleCollection).setRightClickListener {
            // Toggle first, then refresh, so the title text and bottom bar read the new edit mode.
            val currentFragment = getCurrentFragment(index)
            currentFragment.toggleEditMode()
            refreshTitleAndBottom(currentFragment)
        }
        // 全选
        findViewById<LinearLayout>(R.id.viewCheckAll).apply {
            setOnClickListener {
                // Flips the row's selected state and passes the new value to the fragment as the
                // select-all choice.
                isSelected = !isSelected
                getCurrentFragment(index).checkAll(this.isSelected)
            }
        }
        // 取消收藏
        findViewById<TextView>(R.id.tvCollectionCancel).setOnClickListener {
            getCurrentFragment(index).cancelCollect()
        }

        findViewById<ViewPager2>(R.id.vpCollection).apply {
            // The first child of a ViewPager2 is its internal RecyclerView, and turning off its
            // over-scroll removes the edge glow.
            getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
            offscreenPageLimit = 1
            adapter = object : FragmentStateAdapter(this@CollectionActivity) {
                override fun getItemCount(): Int {
                    // Only one page exists; which list it holds is decided by index, not by
                    // position.
                    return 1
                }

                override fun createFragment(position: Int): Fragment {
                    return getCurrentFragment(index)
                }
            }
        }
        findViewById<ViewPager2>(R.id.vpCollection).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Syncs the title and bottom bar with the fragment whenever the page is reported
                // as selected.
                refreshTitleAndBottom(getCurrentFragment(index))
            }
        })
        // The single tab gets its custom layout from index: the goods layout for 0 and the shop
        // layout otherwise.
        TabLayoutMediator(
            findViewById(R.id.tabCollection),
            findViewById<ViewPager2>(R.id.vpCollection)
        ) { tab: TabLayout.Tab, _: Int ->
            if (index == 0)
                tab.setCustomView(R.layout.item_collect_goods)
            else
                tab.setCustomView(R.layout.item_collect_shop)
        }.attach()
    }

    override fun initViewModel() {
        viewModel.checkStatusChangeSubscribe().observe(this, {
            // Maps the event type to a page index (TYPE_GOODS to 0, anything else to 1) and
            // ignores events for the list that is not shown.
            if (index == (if (it.type == CollectionGoodsFragment.TYPE_GOODS) 0 else 1)) {
                findViewById<LinearLayout>(R.id.viewCheckAll).isSelected = it.checkStatus.allCheck
            }
        })
    }

    /**
     * 刷新右侧按钮文字以及视图显示
     */
    fun refreshTitleAndBottom(fragment: CollectionGoodsFragment) {
        // 刷新右侧文字
        findViewById<TitleBar>(R.id.titleCollection).setRightTextContent(
            getString(
                if (fragment.isEditMode) {
                    R.string.done
                } else R.string.collection_manager
            )
        )
        // 底部视图显示
        findViewById<FrameLayout>(R.id.viewCollection).visibility =
            if (fragment.isEditMode) {
                View.VISIBLE
            } else View.GONE
        // 全选按钮状态
        findViewById<LinearLayout>(R.id.viewCheckAll).apply {
            // Keeps the row in step with the fragment so it reflects selections made inside the
            // list.
            isSelected = fragment.checkStatus.allCheck
        }
    }

    /**
     * 根据 index 获取当前使用的Fragment对象
     */
    fun getCurrentFragment(position: Int): CollectionGoodsFragment {
        // Only 0 maps to goods; any other position, e.g. 1 or 5, returns the shops fragment.
        return if (position == 0) {
            goodsFragment
        } else shopFragment
    }

    companion object {
        private const val INDEX = "index"
        /**
         * Passes the chosen index as the extra that initUI reads, and starts the activity through
         * singleTop.
         */
        fun open(context: Context, index: Int) {
            val intent = Intent(
                context,
                CollectionActivity::class.java
            ).putExtra(INDEX, index)
            context.startActivity(singleTop(intent))
        }
    }

}
