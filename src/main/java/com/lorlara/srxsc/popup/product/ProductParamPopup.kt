/*
 * Shows a popup listing product parameters in a RecyclerView. The adapter is created in
 * onViewCreated, and setData then gives it a new list and returns the popup for chaining.
 */
package com.lorlara.srxsc.popup.product

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.product.ProductParamAdapter
import com.lorlara.srxsc.entity.product.BasicInfo

import razerdp.basepopup.BasePopupWindow

class ProductParamPopup(context: Context) : BasePopupWindow(context) {
    /**
     * Null until onViewCreated runs, so setData does nothing before then.
     */
    private var paramsAdapter:ProductParamAdapter? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_product_params)
    }

    override fun onViewCreated(contentView: View?) {
        paramsAdapter = ProductParamAdapter()
        // If contentView or rvParam is missing, the adapter is still created but attached to no
        // list.
        contentView?.findViewById<RecyclerView>(R.id.rvParam)?.adapter = paramsAdapter
    }


    fun setData(list:MutableList<BasicInfo>):ProductParamPopup{
        paramsAdapter?.setNewData(list)
        return this
    }
}
