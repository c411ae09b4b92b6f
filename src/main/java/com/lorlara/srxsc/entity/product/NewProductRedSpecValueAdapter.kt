/*
 * Draws one spec value cell. Its text, tvQH marker, and the item view's enabled and selected
 * states all come from the entity on each bind.
 */
package com.lorlara.srxsc.entity.product

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

class NewProductRedSpecValueAdapter: BaseQuickAdapter<SpecValueEntity, BaseViewHolder>(R.layout.item_product_spec_red_value_new) {

    override fun convert(helper: BaseViewHolder, item: SpecValueEntity) {
        helper
            .setText(R.id.btnSpecValue, item.value)
            .setGone(R.id.tvQH, item.isEnabled)// 不可选时才显示 tvQH
        Log.e("storeAdapter=", "id="+item.id+"=="+item.isEnabled)
        // A value shows as selected only while it is also enabled, so a disabled value flagged as
        // selected still looks unselected.
        helper.itemView.isSelected = item.isEnabled && item.selected
        helper.itemView.isEnabled = item.isEnabled
    }
}
