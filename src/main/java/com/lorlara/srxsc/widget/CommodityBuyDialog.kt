/*
 * A bottom dialog for choosing a product's spec options and quantity before buying. setData fills
 * in price, stock and image from the bean, then builds one option list per spec group. Tapping an
 * option records it on its group and joins every group's chosen id with "_" into a key. That key
 * is looked up in spec_goods_price to set item_id and refresh the price, stock, spec text and
 * image. Confirm passes item_id and the quantity to the listener and closes the dialog, but it
 * refuses while a product with specs has item_id "0".
 */
package com.lorlara.srxsc.widget

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.loadImage
import com.raltazo.mvvm.widget.BaseBottomMvvmDialog
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogCommodityBuyBinding
import com.lorlara.srxsc.entity.PurchaseGoodsDetailBean
import com.lorlara.srxsc.v2.adapter.CommodityBuyAdapter
import com.lorlara.srxsc.v2.listener.CommodityBuyClickListener

class CommodityBuyDialog(content: Context) :
    BaseBottomMvvmDialog<DialogCommodityBuyBinding>(content) {

    /**
     * Receives item_id and the quantity on confirm. It can be set directly or through
     * setCommodityBuyClickListener.
     */
    var ll: CommodityBuyClickListener? = null
    /**
     * "0" means no matching spec combination has been chosen yet.
     */
    var item_id: String = "0"
    override fun getLayout() = R.layout.dialog_commodity_buy

    override fun init() {}

    fun setData(bean: PurchaseGoodsDetailBean) {
        mDatabind.tvSure.setSingleClickListener(1000) {
            if (bean.spec.isNotEmpty()) {
                if (item_id == "0") {
                    ToastUtil.show("请选择规格！")
                    return@setSingleClickListener
                }
            }
            ll?.ok(item_id, mDatabind.numberView.number.toString())

            dismiss()
        }
        mDatabind.tvMarketPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        mDatabind.tvMarketPrice.text = bean.price
        mDatabind.tvStoreCount.text = "库存:${bean.store_count}"
        mDatabind.tvPrice.text = bean.price
        if (bean.images.isNotEmpty()) mDatabind.iv.loadImage(bean.images[0])
        // Clears the spec lists from an earlier setData call, so filling the dialog again does not
        // duplicate groups.
        findViewById<LinearLayoutCompat>(R.id.llContent).removeAllViews()
        if (bean.spec.isNotEmpty()) {
            mDatabind.view.visibility = View.VISIBLE
            bean.spec.forEach {
                val mAdapter = CommodityBuyAdapter(R.layout.item_rv_spec)

                val rvlayout = layoutInflater.inflate(R.layout.item_ll_specification, null)
                val tvTitle = rvlayout.findViewById<TextView>(com.raltazo.mvvm.R.id.tvTitle)
                tvTitle.text = it.name
                val rv = rvlayout.findViewById<RecyclerView>(R.id.rvCommodityBuy)
                rv.adapter = mAdapter
                rv.addItemDecoration(DividerItemDecoration(5, 30, false))
                // it is the spec group of this loop pass, so each adapter records its choice on
                // its own group.
                mAdapter.setOnItemClickListener { _, _, index ->
                    mAdapter.index = index
                    mAdapter.notifyDataSetChanged()
                    it.pitchOnId = mAdapter.data[mAdapter.index].id
                    val builder = StringBuilder()
                    // This loop variable shadows the bean parameter. bean.spec is read before the
                    // shadowing takes effect, so the loop walks the product's spec groups.
                    // Example: chosen ids 12 and 34 give "12_34_".
                    for (bean in bean.spec) {
                        builder.append(bean.pitchOnId).append("_")
                    }
                    if (builder.isNotEmpty()) {
                        // Drops the trailing "_", so "12_34_" becomes "12_34".
                        builder.deleteCharAt(builder.lastIndex)
                    }
                    val key = builder.toString()
                    // Reset before the search, so a combination with no price entry keeps confirm
                    // blocked.
                    item_id = "0"
                    for (item in bean.spec_goods_price) {
                        // Only an exact key match updates the price, stock and image; otherwise
                        // item_id stays "0".
                        if (item.spec_key == key) {
                            item_id = item.id
                            mDatabind.tvMarketPrice.text = item.market_price
                            mDatabind.tvStoreCount.text = "库存:${item.store_count}"
                            mDatabind.tvPrice.text = item.price
                            mDatabind.tvSpec.text = item.key_name
                            if (item.spec_img.isNotEmpty())
                                mDatabind.iv.loadImage(item.spec_img)
                        }
                    }
                }
                // Options are added after the click listener is set. Each tap stores the tapped
                // position in mAdapter.index and redraws the list.
                mAdapter.addData(it.spec_value)
                findViewById<LinearLayoutCompat>(R.id.llContent).addView(rvlayout)
            }
        }
    }

    fun setCommodityBuyClickListener(l: CommodityBuyClickListener) {
        this.ll = l
    }
}
