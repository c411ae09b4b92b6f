/*
 * Shows one row per contact, with a name line and a nested vertical list of that contact's phone
 * numbers held by ContactDataChildViewHolder. Each nested list is wired once, when its holder is
 * created. After that, convert only swaps the phone data, listener and selected state, so a
 * recycled row shows the new contact's numbers.
 */
package com.lorlara.srxsc.v2.ui.live

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.live.model.ContactDataBean

class ContactDataAdapter(private val listener: OnContactItemListener) :
    BaseQuickAdapter<ContactDataBean, ContactDataChildViewHolder>(R.layout.item_contact_data) {

    /**
     * All rows' nested lists share this pool, so phone item views scrolled off with one contact
     * can be reused by another contact's list.
     */
    private val pool = RecyclerView.RecycledViewPool()

    override fun onItemViewHolderCreated(viewHolder: ContactDataChildViewHolder, viewType: Int) {
        val childRecycle = viewHolder.getView<RecyclerView>(R.id.rvContactPhoneList)
        childRecycle.setRecycledViewPool(pool)
        val layoutManager = LinearLayoutManager(childRecycle.context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // When the outer list prefetches a contact row, its nested list lays out up to four phone
        // rows ahead.
        layoutManager.initialPrefetchItemCount = 4
        childRecycle.layoutManager = layoutManager
        childRecycle.adapter = viewHolder.childAdapter
    }

    /**
     * A null name clears the name view, so a recycled row does not keep the previous text.
     */
    override fun convert(helper: ContactDataChildViewHolder, item: ContactDataBean) {
        item.name?.let {
            helper.setText(R.id.tvContactName, "姓名： ${it.display_name}")
        } ?: helper.setText(R.id.tvContactName, "")
        helper.callback = listener
        helper.childAdapter.setNewInstance(item.phone)
        helper.itemView.isSelected = item.isSelected
    }

    /**
     * Single selection: only the item at uiPosition stays selected and every other item is
     * cleared, then all rows redraw. A position at or past the list size changes nothing, while -1
     * passes the check and clears every selection.
     */
    fun changeCouponToReceived(uiPosition: Int) {
        if (this.data.size > uiPosition) {
            this.data.forEachIndexed { index, bean ->
                bean.isSelected = index == uiPosition
            }
            notifyDataSetChanged()
        }
    }
}
