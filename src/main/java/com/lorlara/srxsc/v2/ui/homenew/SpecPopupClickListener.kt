/*
 * Debounced buy listener that does nothing when stock is zero. It opens the membership dialog when
 * activity.is_vip is 1 and isUserVip is false, and otherwise shows the spec popup in TYPE_SELF
 * mode.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.lastClickTime
import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.popup.product.GroupSpecPopupWindow

//打开规格弹窗并判断是否要购买会员
class SpecPopupClickListener (private val targetView : View, private val time : Long, private val detailsBean: GroupDetailsBean,private val activity : GroupDetailsActNew) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val mCurrentTime = System.currentTimeMillis()
        if (mCurrentTime - targetView.lastClickTime > time || targetView is Checkable) {
            targetView.lastClickTime = mCurrentTime
            targetView.run {
                // A stock_num of 0 makes the click a no-op, although lastClickTime has already
                // been restamped.
                if (detailsBean.stock_num.toInt() != 0) {
                    // Both conditions are needed: with is_vip other than 1, or a user whose
                    // isUserVip is true, the click goes straight to the popup.
                    if (activity.is_vip == 1 && !activity.isUserVip) {
                        activity.openMemberDialog.show()
                        activity.openMemberDialog.setStatus(15)
                        activity.openMemberDialog.setOutboundClickListener(MemberCenterOutboundListener(activity))
                    } else {
                        // If specPopupWindow is still null, nothing is shown.
                        activity.specPopupWindow?.showPopupWindow(GroupSpecPopupWindow.TYPE_SELF)
                    }
                }
            }
        }
    }

}
