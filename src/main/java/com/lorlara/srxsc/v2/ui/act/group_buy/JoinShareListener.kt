/*
 * Confirm handler for a DialogGroup: dismisses the dialog held in the shared Ref, then shares the
 * group details if the user has already joined, else opens the spec popup in join mode.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.entity.GroupRecordInfoBean
import com.lorlara.srxsc.popup.product.GroupSpecPopupWindow
import com.lorlara.srxsc.widget.dialog.DialogGroup
import kotlin.jvm.internal.Ref

class JoinShareListener(
    private val dialog: Ref.ObjectRef<DialogGroup>,
    private val bean: GroupRecordInfoBean,
    private val activity: GroupDetailsAct,
    private val details: GroupDetailsBean
) : DialogGroup.OnDialogGroupClickListener {

    override fun onSure() {
        dialog.element.dismiss()
        // When the user has not joined and specPopupWindow is null, confirming only closes the
        // dialog.
        if (bean.is_join) {
            //直接分享出去
            activity.share(details)
        } else {
            //打开参团那里
            activity.specPopupWindow?.showPopupWindow(GroupSpecPopupWindow.TYPE_JION)
        }
    }
}
