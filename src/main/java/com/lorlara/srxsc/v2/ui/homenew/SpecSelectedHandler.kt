/*
 * Opens TheOrderDetailsAct for a confirmed spec choice, then dismisses the spec popup. The extras
 * come from the activity (ids, type, and the addressId set by AddressIdUpdater) plus the spec item
 * and quantity. TYPE_JION and TYPE_SELF differ only in record_id, and other buyType values do
 * nothing.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.content.Intent
import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.popup.product.GroupSpecPopupWindow
import com.lorlara.srxsc.v2.ui.act.group_buy.TheOrderDetailsAct

internal class  SpecSelectedHandler(private val detailsBean: GroupDetailsBean,private val activity : GroupDetailsActNew) : Function2<Long,Int,Unit>{
    override fun invoke(buyType: Long, goodsNum: Int) {
        // Single-spec goods send item_id "0". For multi-spec goods it becomes the selected spec
        // id, and a missing popup or selection gives null, which is sent as the string "null".
        var itemId : Int? = 0
        if (detailsBean.is_multiple == 1) {
            itemId = activity.specPopupWindow?.selectedSpec?.id
        }
        if (buyType == GroupSpecPopupWindow.TYPE_JION) {
            activity.startActivity(Intent(activity, TheOrderDetailsAct::class.java).apply {
                this.putExtra("goods_id", activity.goods_id)
                this.putExtra("activity_id", activity.activity_id)
                this.putExtra("type", activity.type)
                this.putExtra("item_id", itemId.toString())
                // Quantity and item id are sent as strings, so goodsNum 3 becomes "3".
                this.putExtra("goods_num", goodsNum.toString())
                this.putExtra("user_address_id", activity.addressId)
                this.putExtra("record_id", activity.record_id)
            })
            activity.specPopupWindow?.dismiss()
        } else if (buyType == GroupSpecPopupWindow.TYPE_SELF) {
            activity.startActivity(Intent(activity, TheOrderDetailsAct::class.java).apply {
                this.putExtra("goods_id", activity.goods_id)
                this.putExtra("activity_id", activity.activity_id)
                this.putExtra("type", activity.type)
                this.putExtra("item_id", itemId.toString())
                this.putExtra("goods_num", goodsNum.toString())
                this.putExtra("user_address_id", activity.addressId)
                // Buying alone keeps record_id only when type is 1; otherwise -1 is sent.
                this.putExtra("record_id", if (activity.type == 1) activity.record_id else -1)
            })
            activity.specPopupWindow?.dismiss()
        }
    }
}
