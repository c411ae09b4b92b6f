/*
 * Popup that slides a coupon list in and out over 400 ms. The close icon only dismisses. The done
 * button calls onCancel and then dismisses. In the list, tapping tvCouponGet toggles which
 * coupon's rule text is shown. Tapping relOrderPlatformRoll passes the position and entity to
 * onCouponGet and then closes the popup. couponAdapter exists only after onViewCreated, so setData
 * before that does nothing through the safe call.
 */
package com.lorlara.srxsc.v2.ui.order

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import razerdp.basepopup.BasePopupWindow

class NewOrderShopCouponPopupWindow(
    context: Context,
    private val onCouponGet: (position: Int, data: PlatformCouponArrEntity) -> Unit,
    private val onCancel: () -> Unit
) : BasePopupWindow(context) {
    private var couponAdapter: NewOrderShopCouponAdapter? = null

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_order_coupon_new)

    override fun onCreateShowAnimation(width: Int, height: Int): Animation? {
        // The translation runs from 1 to 0, entering from below; dismissal reverses it.
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation? {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    override fun onViewCreated(contentView: View) {
        findViewById<ImageView>(R.id.ivCouponClose).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btnCouponDone).setOnClickListener {
            // onCancel runs before dismiss, while the popup is still showing.
            onCancel.invoke()
            dismiss()
        }
        couponAdapter = NewOrderShopCouponAdapter().apply {
            addChildClickViewIds(R.id.tvCouponGet, R.id.relOrderPlatformRoll)
            setOnItemChildClickListener { _, view, position ->
                when(view.id) {
                    R.id.tvCouponGet -> changeCouponToSelect(position)
                    R.id.relOrderPlatformRoll -> {
                        // The entity is read from the adapter's current data at the tapped
                        // position, before the popup closes.
                        onCouponGet.invoke(position, data[position])
                        dismiss()
                    }
                }
            }
        }
        // Change animations are turned off, so the notifyDataSetChanged calls from toggling rebind
        // rows without a cross-fade.
        findViewById<RecyclerView>(R.id.recCoupon).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = couponAdapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Returns this so the call can be chained, for example before showing the popup.
     */
    fun setData(data: MutableList<PlatformCouponArrEntity>): NewOrderShopCouponPopupWindow {
        couponAdapter?.replaceData(data)
        return this
    }
}
