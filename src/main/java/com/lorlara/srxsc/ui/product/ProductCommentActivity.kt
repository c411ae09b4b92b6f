/*
 * Shows a product's comments in four swipeable tabs: all, good, middle and bad. The activity is
 * started through open, which puts the product id and a normal-product flag in the intent. Each
 * page's fragment reads both values back and gets a comment filter chosen by its position.
 * TabLayoutMediator links the tab strip to the pager and builds each tab from a custom layout.
 * Each tab's title and icon come from the titles and icons lists at the same index.
 */
package com.lorlara.srxsc.ui.product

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
import com.lorlara.srxsc.utils.drawableEnd

class ProductCommentActivity : BaseActivity(R.layout.activity_product_comment) {

    companion object {
        const val EXTRA_ID = "productId"
        const val EXTRA_NORMAL = "normal"
        fun open(activity: Activity, productId: Long, normalProduct: Boolean) {
            val intent = Intent(activity, ProductCommentActivity::class.java).putExtra(EXTRA_ID, productId).putExtra(EXTRA_NORMAL, normalProduct)
            activity.startActivity(intent)
        }
    }

    private val titles by lazy {
        listOf(getString(R.string.all), getString(R.string.comment_good), getString(R.string.comment_middle), getString(R.string.comment_bad))
    }
    /**
     * Indexed in step with titles; the 0 at index 0 is never read because the all tab gets no
     * icon.
     */
    private val icons by lazy { listOf(0, R.drawable.ic_comment_good, R.drawable.ic_comment_middle, R.drawable.ic_comment_bad) }

    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleCommentList)
    }

    override fun initUI() {
        val vp = findViewById<ViewPager2>(R.id.vpComment)
        // The pager's first child is its inner scrolling view, so this turns off its edge glow;
        // the ?. skips it when no child exists yet.
        vp.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        vp.adapter = object : FragmentStateAdapter(this@ProductCommentActivity) {
            override fun createFragment(position: Int): Fragment {
                val productId = intent.getLongExtra(EXTRA_ID, 0L)
                // A missing flag defaults to true, so comments load as "goods" unless open was
                // given false, which gives "package".
                val productType = if (intent.getBooleanExtra(EXTRA_NORMAL, true)) "goods" else "package"
                return when (position) {
                    1 -> CommentFragment.newInstance(productId, productType, CommentFragment.TYPE_GOOD)
                    2 -> CommentFragment.newInstance(productId, productType, CommentFragment.TYPE_SOSO)
                    3 -> CommentFragment.newInstance(productId, productType, CommentFragment.TYPE_BAD)
                    else -> CommentFragment.newInstance(productId, productType, CommentFragment.TYPE_ALL)
                }
            }

            // The page count follows titles, so icons must be at least as long; any position other
            // than 1 to 3 falls to TYPE_ALL.
            override fun getItemCount(): Int = titles.size
        }
        TabLayoutMediator(findViewById(R.id.tabComment), findViewById(R.id.vpComment)) { tab, position ->
            val view = layoutInflater.inflate(R.layout.item_comment_tab, null)
            val tv = view.findViewById<TextView>(R.id.tvTab)
            tv.text = titles[position]
            if (position > 0) {
                tv.drawableEnd(icons[position])
            }
            tab.customView = view
        }.attach()
    }
}
