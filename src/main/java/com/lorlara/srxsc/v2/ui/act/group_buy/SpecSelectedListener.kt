/*
 * Receives the purchase type and quantity chosen in the spec popup and opens TheOrderDetailsAct
 * with goods, activity, spec, count and address values taken from the activity. Join and self
 * purchases send the same extras except for record_id, and any other type does nothing. After the
 * order screen starts, the popup is dismissed.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import android.content.Intent
import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.popup.product.GroupSpecPopupWindow

internal class SpecSelectedListener(
    private val bean: GroupDetailsBean,
    private val act: GroupDetailsAct
) : (Long, Int) -> Unit {

    override fun invoke(type: Long, count: Int) {
        // For multi-spec goods the id comes from the popup's selected spec. It is null when there
        // is no popup or no selection, and toString then gives the text "null". Single-spec goods
        // use 0.
        val specsId = if (bean.is_multiple == 1) {
            act.specPopupWindow?.selectedSpec?.id
        } else {
            0
        }
        // Joining an existing group always forwards the activity's record_id unchanged.
        if (type == GroupSpecPopupWindow.TYPE_JION) {
            val intent = Intent(act, TheOrderDetailsAct::class.java)
            intent.putExtra("goods_id", act.goods_id)
            intent.putExtra("activity_id", act.activity_id)
            intent.putExtra("type", act.type)
            intent.putExtra("item_id", specsId.toString())
            // The count is sent as text; for example, 2 becomes "2".
            intent.putExtra("goods_num", count.toString())
            // addressId holds whatever the activity last stored, such as the first address kept by
            // AddressIdUpdater.
            intent.putExtra("user_address_id", act.addressId)
            intent.putExtra("record_id", act.record_id)
            act.startActivity(intent)
            act.specPopupWindow?.dismiss()
        } else if (type == GroupSpecPopupWindow.TYPE_SELF) {
            val intent = Intent(act, TheOrderDetailsAct::class.java)
            intent.putExtra("goods_id", act.goods_id)
            intent.putExtra("activity_id", act.activity_id)
            intent.putExtra("type", act.type)
            intent.putExtra("item_id", specsId.toString())
            intent.putExtra("goods_num", count.toString())
            intent.putExtra("user_address_id", act.addressId)
            // Only type 1 keeps the record id; otherwise -1 is passed
            intent.putExtra("record_id", if (act.type == 1) act.record_id else -1)
            act.startActivity(intent)
            act.specPopupWindow?.dismiss()
        }
    }

}
