/*
 * Shows a coupon picker popup that slides vertically in and out over 400 ms and lists coupons
 * through NewOrderCouponAdapter. The adapter is built in onViewCreated, so setData only fills the
 * list once the adapter exists. A tap on a row's rule switch toggles its rule panel in place. A
 * tap on the row body reports the position and entity through onCouponGet, then closes the popup.
 * The text link calls onCancel and then closes, while the close icon just closes.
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
import com.lorlara.srxsc.v2.ui.coupon.NewCouponRulePopupWindow
import razerdp.basepopup.BasePopupWindow

class NewOrderCouponPopupWindow(context: Context, private val onCouponGet: ((position: Int, couponEntity: PlatformCouponArrEntity) -> Unit),
                                private val onCancel: (() -> Unit)) : BasePopupWindow(context) {
    private var couponAdapter: NewOrderCouponAdapter? = null
    private val rulePopupWindow by lazy { NewCouponRulePopupWindow(context) }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_order_coupon_new)
    }

    override fun onCreateShowAnimation(w: Int, h: Int): Animation? {
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    override fun onViewCreated(contentView: View) {
        val ivCouponClose = findViewById<ImageView>(R.id.ivCouponClose)
        val tvClickHere = findViewById<TextView>(R.id.tvClickHere)
        // Closing by the icon calls neither callback.
        ivCouponClose.setOnClickListener {
            dismiss()
        }
        tvClickHere.setOnClickListener {
            // The callback runs before dismiss, so the caller reacts while the popup is still
            // showing.
            onCancel.invoke()
            dismiss()
        }
        couponAdapter = NewOrderCouponAdapter()
        couponAdapter?.let { adapter ->
            adapter.addChildClickViewIds(R.id.tvRuleSwitch, R.id.relOrderPlatformRoll)
            adapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvRuleSwitch -> {
                        adapter.changeCouponToSelect(position)

                    }
                    R.id.relOrderPlatformRoll -> {
                        // The entity is read from the adapter's current data at the clicked
                        // position.
                        onCouponGet.invoke(position, adapter.data[position])
                        dismiss()
                    }
                }
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerCoupon)
        // Change animations are turned off so rows that are redrawn after toggling do not
        // cross-fade.
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = couponAdapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }

    }

    /**
     * Replaces the list and returns the popup for chaining. If the adapter is still null, the call
     * does nothing.
     */
    fun setData(data: MutableList<PlatformCouponArrEntity>): NewOrderCouponPopupWindow {
        couponAdapter?.replaceData(data)
        return this
    }
}
