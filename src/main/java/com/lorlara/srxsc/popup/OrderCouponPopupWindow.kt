/*
 * Shows a list of coupons in a popup that slides up and down, and reports the tapped coupon to the
 * caller. The caller fills the list with setData and opens it with showPopupWindow(type,
 * uiPosition), which stores both values. A row tap marks that coupon on the adapter, dismisses the
 * popup, and passes the stored type and position with the coupon to onCouponSelect.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.order.OrderCouponSelectAdapter
import com.lorlara.srxsc.entity.order.CouponEntity
import razerdp.basepopup.BasePopupWindow

class OrderCouponPopupWindow(context: Context, private val onCouponSelect: (type: Long, position: Int, selected: CouponEntity) -> Unit) :
    BasePopupWindow(context) {

    /**
     * Callers pass these as type, and onCouponSelect hands the value back unchanged; type is
     * TYPE_PLATFORM until showPopupWindow sets it.
     */
    companion object {
        val TYPE_SHOP = 0L
        val TYPE_PLATFORM = 1L
    }

    /**
     * Assigned only in onViewCreated, so setData must run after that callback or the lateinit
     * access throws.
     */
    private lateinit var couponAdapter: OrderCouponSelectAdapter

    private var uiPosition = 0
    private var type = TYPE_PLATFORM

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_order_coupon)

    override fun onCreateShowAnimation(w: Int, h: Int): Animation {
        // Translates from 1f to 0f over 400 ms; the dismiss animation runs the same path in
        // reverse.
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    override fun onViewCreated(contentView: View?) {
        findViewById<View>(R.id.ivCouponClose).setOnClickListener {
            dismiss()
        }
        couponAdapter = OrderCouponSelectAdapter().apply {
            setOnItemClickListener { _, _, position ->
                selectedCoupon = data[position]
                dismiss()
                // The callback runs after dismiss and reads the type and uiPosition stored by the
                // most recent showPopupWindow call.
                onCouponSelect.invoke(type, uiPosition, data[position])
            }
        }
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = couponAdapter
        }
    }

    fun setData(selectedCoupon: CouponEntity?, data: List<CouponEntity>): OrderCouponPopupWindow {
        couponAdapter.selectedCoupon = selectedCoupon
        // A blank coupon entry is always placed at the top of the list
        val arrayList = arrayListOf<CouponEntity>().apply {
            addAll(data)
            // Inserted after addAll, so every coupon shifts down one row; with 3 coupons there are
            // 4 rows, and the first coupon sits at position 1.
            add(0, CouponEntity())
        }
        couponAdapter.replaceData(arrayList)
        return this
    }

    /**
     * Stores both values before showing, so the click listener reports the values for this
     * showing.
     */
    fun showPopupWindow(type: Long, uiPosition: Int) {
        this.type = type
        this.uiPosition = uiPosition
        super.showPopupWindow()
    }
}
