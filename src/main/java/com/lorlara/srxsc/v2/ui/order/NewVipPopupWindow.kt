/*
 * Shows a bottom popup that lists VIP goods and lets the user pick one. Confirming passes the pick
 * to onCouponGet, and cancelling calls onCancelGet. onViewCreated wires up the list and the
 * buttons, then setData fills the list and preselects its first entry. The row tap handler,
 * setData and the confirm button all share the pick held in vipGoodsEntity.
 */
package com.lorlara.srxsc.v2.ui.order

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlara.srxsc.R

import razerdp.basepopup.BasePopupWindow

class NewVipPopupWindow(
    context: Context,
    private val onCouponGet: (VipGoodsEntity) -> Unit,
    private val onCancelGet: () -> Unit
) : BasePopupWindow(context) {


    /**
     * Null until onViewCreated runs; before that, setData fills no list.
     */
    private var couponAdapter: NewVipAdapter? = null

    /**
     * The current pick; it stays null for an empty list, and confirming then does nothing.
     */
    private var vipGoodsEntity: VipGoodsEntity? = null

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_order_vip_new)


    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    override fun onViewCreated(contentView: View) {
        // Only the buttons close the popup; touches outside it do not.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        findViewById<View>(R.id.ivCouponClose).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tvCouponCancel).setOnClickListener {
            dismiss()
        }
        val adapter = NewVipAdapter()
        adapter.addChildClickViewIds(R.id.imgSel)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.imgSel) {
                vipGoodsEntity = adapter.data[position]
                adapter.changeCouponToReceived(position)
            }
        }
        couponAdapter = adapter
        findViewById<RecyclerView>(R.id.rvCoupon).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = couponAdapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            vipGoodsEntity?:return@setOnClickListener
            onCouponGet(vipGoodsEntity!!)
            dismiss()
        }
        // This replaces the listener set above for the same view, so cancelling calls onCancelGet
        // before closing.
        findViewById<TextView>(R.id.tvCouponCancel).setOnClickListener {
            onCancelGet()
            dismiss()
        }
    }

    fun setData(data: VipArrEntity): NewVipPopupWindow {
        couponAdapter?.replaceData(data.vip_goods)
        if (!data.vip_goods.isNullOrEmpty()) {
            vipGoodsEntity = data.vip_goods[0]
        }
        return this
    }

}
