/*
 * Handles the confirm button of a DialogGroup for a group record. The dialog is read through a
 * shared Ref, so it must be stored there before onSure fires.
 */
package com.lorlara.srxsc.v2.ui.homenew

import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.entity.GroupRecordInfoBean
import com.lorlara.srxsc.popup.product.GroupSpecPopupWindow
import com.lorlara.srxsc.widget.dialog.DialogGroup
import kotlin.jvm.internal.Ref

class JoinShareListener(
    private val dialog: Ref.ObjectRef<DialogGroup>,
    private val bean: GroupRecordInfoBean,
    private val activity: GroupDetailsActNew,
    private val detail: GroupDetailsBean
) :
    DialogGroup.OnDialogGroupClickListener {
    override fun onSure() {
        dialog.element.dismiss()
        // A user who already joined gets the share flow; anyone else gets the spec popup in join
        // mode.
        if (bean.is_join) {
            activity.share(detail)
        } else {
            // If the spec popup has not been built yet, the safe call makes this a no-op.
            activity.specPopupWindow?.showPopupWindow(GroupSpecPopupWindow.TYPE_JION)
        }
    }
}
