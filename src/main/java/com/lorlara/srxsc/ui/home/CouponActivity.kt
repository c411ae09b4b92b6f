/*
 * Shows a coupon screen with tabs in one of three modes: center, mine or history. The companion
 * helpers start it with the mode stored as an int extra. initUI reads the same extra, defaulting
 * to center. It then picks one title array for both the page count and the tab labels, and one
 * lazily built fragment list for the pages. Mine mode also shows a title-bar action that opens
 * this screen again in history mode.
 */
package com.lorlara.srxsc.ui.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorlara.lib.base.BaseActivity
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.singleTop

class CouponActivity : BaseActivity(R.layout.activity_coupon) {

    companion object {

        /**
         * These ints are stored under EXTRA_TYPE. Each one selects a title array and a fragment
         * list in initUI, and TYPE_CENTER is the fallback when the extra is absent.
         */
        val TYPE_CENTER = 0

        val TYPE_MINE = 1

        val TYPE_HISTORY = 2

        private const val EXTRA_TYPE = "type"

        /**
         * Starts center mode and passes the intent through singleTop before launching, as toMine
         * does but toHistory does not.
         */
        fun toCenter(activity: Activity) {
            val intent = Intent(activity, CouponActivity::class.java)
                .putExtra(EXTRA_TYPE, TYPE_CENTER)
            activity.startActivity(singleTop(intent))
        }

        fun toMine(activity: Activity) {
            val intent = Intent(activity, CouponActivity::class.java)
                .putExtra(EXTRA_TYPE, TYPE_MINE)
            activity.startActivity(singleTop(intent))
        }

        /**
         * Called from the title bar's right text in mine mode; this intent is launched without the
         * singleTop wrapper.
         */
        fun toHistory(activity: Activity) {
            val intent = Intent(activity, CouponActivity::class.java)
                .putExtra(EXTRA_TYPE, TYPE_HISTORY)
            activity.startActivity(intent)
        }
    }

    /**
     * Center and mine modes both label their tabs from this array, so its four entries must stay
     * in the same order as the four filter keys in centerFragments and mineFragments.
     */
    private val centerTitle by lazy {
        arrayOf(
            getString(R.string.all),
            getString(R.string.coupon_all),
            getString(R.string.coupon_shop),
            getString(R.string.coupon_product)
        )
    }

    private val historyTitle by lazy {
        arrayOf(
            getString(R.string.coupon_used),
            getString(R.string.coupon_expired)
        )
    }

    /**
     * Built once on first access and then reused by createFragment. Each fragment gets the launch
     * type plus a filter key, in tab order.
     */
    private val centerFragments by lazy {
        val type = intent.getIntExtra(EXTRA_TYPE, TYPE_CENTER)
        listOf(
            CouponFragment.newInstance(type, "ALL"),
            CouponFragment.newInstance(type, "COMMON"),
            CouponFragment.newInstance(type, "SHOP"),
            CouponFragment.newInstance(type, "GOODS"),
        )
    }

    private val mineFragments by lazy {
        val type = intent.getIntExtra(EXTRA_TYPE, TYPE_CENTER)
        listOf(
            CouponFragment.newInstance(type, "ALL"),
            CouponFragment.newInstance(type, "COMMON"),
            CouponFragment.newInstance(type, "SHOP"),
            CouponFragment.newInstance(type, "GOODS"),
        )
    }

    /**
     * Two pages matched by position to historyTitle: used first, expired second.
     */
    private val historyFragments by lazy {
        val type = intent.getIntExtra(EXTRA_TYPE, TYPE_CENTER)
        listOf(
            CouponFragment.newInstance(type, "USED"),
            CouponFragment.newInstance(type, "EXPIRED"),
        )
    }

    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleCoupon)
    }

    override fun initUI() {
        val type = intent.getIntExtra(EXTRA_TYPE, TYPE_CENTER)
        findViewById<TitleBar>(R.id.titleCoupon).apply {
            // The history shortcut is shown only in mine mode.
            setRightTextContent(getString(R.string.history)).showRight(type == TYPE_MINE)
            setRightClickListener {
                toHistory(this@CouponActivity)
            }
        }
        val vp = findViewById<ViewPager2>(R.id.vpCoupon)
        // The first child of ViewPager2 is its inner RecyclerView. The safe call skips the
        // overscroll setting if no child is present.
        vp.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        vp.adapter = object : FragmentStateAdapter(this) {
            // The page count comes from the title arrays: 4 for center and mine, 2 for history.
            override fun getItemCount(): Int {
                return if (type == TYPE_MINE) {
                    centerTitle.size
                } else if (type == TYPE_HISTORY) {
                    historyTitle.size
                } else {
                    centerTitle.size
                }
            }

            // Uses the same type branches as getItemCount. For example, TYPE_HISTORY at position 1
            // returns historyFragments[1], the "EXPIRED" page.
            override fun createFragment(position: Int): Fragment {
                return if (type == TYPE_MINE) {
                    mineFragments[position]
                } else if (type == TYPE_HISTORY) {
                    historyFragments[position]
                } else {
                    centerFragments[position]
                }
            }
        }
        TabLayoutMediator(
            findViewById(R.id.tabCoupon),
            vp
        ) { tab, position ->
            val customView = layoutInflater.inflate(R.layout.item_coupon_tab, null)
            // The label comes from the same array that sized the adapter, so the position always
            // stays within its bounds.
            customView.findViewById<TextView>(R.id.tvTab).text = if (type == TYPE_MINE) {
                centerTitle[position]
            } else if (type == TYPE_HISTORY) {
                historyTitle[position]
            } else {
                centerTitle[position]
            }
            tab.customView = customView
        }.attach()
    }
}
