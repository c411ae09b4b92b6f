/*
 * Popup listing shipping companies in a RecyclerView. setData fills the list, and tapping a row
 * forwards its DeliveryEntity to onSelect without dismissing, which leaves closing to the caller
 * or the close icon.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.order.ShippingCompanyAdapter
import com.lorlara.srxsc.entity.order.DeliveryEntity

import razerdp.basepopup.BasePopupWindow

class ShippingCompanyPopupWindow(context: Context, private val onSelect: (DeliveryEntity) -> Unit) :
    BasePopupWindow(context) {

    /**
     * Assigned in onViewCreated. Calling setData before then, or when rvShippingCompany is
     * missing, throws because the lateinit is unset.
     */
    private lateinit var adapter: ShippingCompanyAdapter

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_refund_shipping)

    override fun onCreateShowAnimation(): Animation = getTranslateVerticalAnimation(1f, 0f, 300)

    override fun onCreateDismissAnimation(): Animation = getTranslateVerticalAnimation(0f, 1f, 300)

    override fun onViewCreated(contentView: View?) {
        contentView?.findViewById<View>(R.id.ivClose)?.setOnClickListener {
            dismiss()
        }
        contentView?.findViewById<RecyclerView>(R.id.rvShippingCompany)?.apply {
            layoutManager = LinearLayoutManager(this@ShippingCompanyPopupWindow.context)
            // Inside apply the plain name adapter means the RecyclerView's property, so the
            // qualified receiver reaches this class's field.
            this@ShippingCompanyPopupWindow.adapter = ShippingCompanyAdapter {
                onSelect(it)
            }
            adapter = this@ShippingCompanyPopupWindow.adapter
        }
    }

    fun setData(companyList: List<DeliveryEntity>) {
        adapter.setList(companyList)
    }
}
