/*
 * Shows a product's reviews in a four-page pager, one NewCommentFragment per page, and highlights
 * whichever of four tab labels matches a page. Callers start it through open, which stores the
 * product id and a goods-or-package flag as extras. initUI installs the pager adapter, and that
 * adapter reads the extras again each time it builds a page. setColorTitle only recolours the
 * labels; nothing in this activity calls it.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorlara.lib.base.BaseActivity
import com.lorlara.srxsc.R
import kotlinx.android.synthetic.main.activity_product_tab_comment_new.*

class NewProductTabCommentActivity : BaseActivity(R.layout.activity_product_tab_comment_new) {

    // open writes these keys and createFragment reads them, so both sides must use the same
    // constants.
    companion object {
        internal const val EXTRA_ID = "productId"
        internal const val EXTRA_NORMAL = "normal"

        /**
         * Use this rather than a bare Intent: without the extras the pages fall back to product id
         * 0 and the goods branch.
         */
        fun open(activity: Activity, productId: Long, normalProduct: Boolean) {
            val intent = Intent(activity, NewProductTabCommentActivity::class.java)
                .putExtra(EXTRA_ID, productId)
                .putExtra(EXTRA_NORMAL, normalProduct)
            activity.startActivity(intent)
        }
    }

    // Only its size is read here, so it fixes the page count at four; it must stay in step with
    // the four cases in createFragment and setColorTitle.
    internal val titles by lazy { listOf("全部", "图片/视频", "追评", "差评") }

    override fun statusTitleBar(): View = titleCommentList


    override fun initUI() {
        // The pager opens on page 0, so the first label starts highlighted, the same state
        // setColorTitle(0) produces.
        tvComment.setTextColor(resources.getColor(R.color.RC3))
        vpComment.run {
            // The first child of a ViewPager2 is its internal RecyclerView, and turning off its
            // overscroll removes the edge glow; the safe call skips this if there is no child.
            getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
            adapter = object : FragmentStateAdapter(this@NewProductTabCommentActivity) {
                override fun getItemCount(): Int = titles.size

                override fun createFragment(position: Int): Fragment {
                    // A missing id reads as 0, and a missing flag reads as true, which gives
                    // "goods"; false gives "package".
                    val productId = intent.getLongExtra(EXTRA_ID, 0)
                    val extModel = if (intent.getBooleanExtra(EXTRA_NORMAL, true)) {
                        "goods"
                    } else {
                        "package"
                    }
                    // Positions 1, 2 and 3 map to TYPE_GOOD, TYPE_SOSO and TYPE_BAD, and every
                    // other position, such as 0, falls to TYPE_ALL.
                    return when (position) {
                        1 -> NewCommentFragment.newInstance(
                            productId,
                            extModel,
                            NewCommentFragment.TYPE_GOOD
                        )
                        2 -> NewCommentFragment.newInstance(
                            productId,
                            extModel,
                            NewCommentFragment.TYPE_SOSO
                        )
                        3 -> NewCommentFragment.newInstance(
                            productId,
                            extModel,
                            NewCommentFragment.TYPE_BAD
                        )
                        else -> NewCommentFragment.newInstance(
                            productId,
                            extModel,
                            NewCommentFragment.TYPE_ALL
                        )
                    }
                }
            }
        }

    }

    // Exactly one of the four labels gets RC3 and the other three get black_3d, so position 2
    // highlights only tvAppend; a position outside 0 to 3 leaves all colours unchanged.
    fun setColorTitle(position: Int) {
        when (position) {
            0 -> {
                tvComment.setTextColor(resources.getColor(R.color.RC3))
                tvImageVideoComment.setTextColor(resources.getColor(R.color.black_3d))
                tvAppend.setTextColor(resources.getColor(R.color.black_3d))
                tvBad.setTextColor(resources.getColor(R.color.black_3d))
            }
            1 -> {
                tvComment.setTextColor(resources.getColor(R.color.black_3d))
                tvImageVideoComment.setTextColor(resources.getColor(R.color.RC3))
                tvAppend.setTextColor(resources.getColor(R.color.black_3d))
                tvBad.setTextColor(resources.getColor(R.color.black_3d))
            }
            2 -> {
                tvComment.setTextColor(resources.getColor(R.color.black_3d))
                tvImageVideoComment.setTextColor(resources.getColor(R.color.black_3d))
                tvAppend.setTextColor(resources.getColor(R.color.RC3))
                tvBad.setTextColor(resources.getColor(R.color.black_3d))
            }
            3 -> {
                tvComment.setTextColor(resources.getColor(R.color.black_3d))
                tvImageVideoComment.setTextColor(resources.getColor(R.color.black_3d))
                tvAppend.setTextColor(resources.getColor(R.color.black_3d))
                tvBad.setTextColor(resources.getColor(R.color.RC3))
            }
        }
    }
}
