/*
 * Debounced click listener that opens ShopActivity for the shop_id in the group details, using the
 * details bean fixed at construction.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.lastClickTime
import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.ui.product.ShopActivity

class ShopOpenClickListener(private val targetView : View, private val time : Long, private val activity : GroupDetailsActNew, private val detailsBean: GroupDetailsBean) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val mCurrentTime = System.currentTimeMillis()
        // This is the same debounce as the other listeners here: more than time ms since the last
        // accepted click, or a Checkable view.
        if (mCurrentTime - targetView.lastClickTime > time || targetView is Checkable) {
            targetView.lastClickTime = mCurrentTime
            targetView.run {
                // Opens the shop of the current goods.
                ShopActivity.open(activity, detailsBean.shop_id.toLong())
            }
        }
    }

}
