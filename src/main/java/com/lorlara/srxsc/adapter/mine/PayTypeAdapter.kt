/*
 * Lists payment or withdrawal methods with single selection. A tap sets selectedPosition, whose
 * setter redraws the list only when the value actually changes, and payType returns the chosen
 * entry. In withdraw mode, rows that need an account bound show a bind prompt, and the others show
 * their account name.
 */
package com.lorlara.srxsc.adapter.mine

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.PayType
import com.lorlara.srxsc.utils.ImageUtils

class PayTypeAdapter(private val withdraw: Boolean = false) :
    BaseQuickAdapter<PayType, BaseViewHolder>(R.layout.item_pay_type) {

    /**
     * Starts at 0, so the first row is selected by default.
     */
    var selectedPosition: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }


    init {
        // tvBindAccount is registered for child clicks; its handler is attached by whoever uses
        // this adapter.
        addChildClickViewIds(R.id.tvBindAccount)
        setOnItemClickListener { _, _, position ->
            selectedPosition = position
        }
    }

    /**
     * This requires a non-empty list with selectedPosition in range, since it indexes data
     * directly.
     */
    val payType get() = data[selectedPosition]

    override fun convert(helper: BaseViewHolder, item: PayType) {
        // With withdraw false, the account name is hidden and the bind text is empty. The divider
        // is hidden on the last row: with 3 items, lastIndex is 2, so only rows 0 and 1 show it.
        helper.setVisible(R.id.tbAccountName, withdraw && !item.needBindAccount())
            .setText(
                R.id.tvBindAccount,
                if (withdraw && item.needBindAccount()) context.getString(R.string.bind_account) else ""
            )
            .setText(R.id.tvPayName, item.name)
            .setText(R.id.tbAccountName, item.accountName)
            .setVisible(R.id.line, helper.layoutPosition < data.lastIndex)
        ImageUtils.loadCircleImage(context, helper.getView<ImageView>(R.id.ivPayType), item.img)

        // The selected row is marked through the item view's selected state.
        helper.itemView.isSelected = selectedPosition == helper.layoutPosition
    }
}
