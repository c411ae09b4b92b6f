/*
 * Shows a popup listing coupons that slides in vertically over 400 ms and slides back out the same
 * way. Tapping the receive button on an unreceived coupon passes that coupon's id and list
 * position to onCouponGet. The caller then calls changeCouponStatus with that same position to
 * mark the row as received. setData and changeCouponStatus only work once onViewCreated has built
 * the adapter.
 */
package com.lorlara.srxsc.popup.product

import android.content.Context
import android.view.View
import android.view.animation.Animation

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.CouponAdapter
import com.lorlara.srxsc.entity.order.CouponEntity
import com.lorlara.srxsc.ui.home.CouponActivity

import razerdp.basepopup.BasePopupWindow

class ProductCouponPopupWindow(context: Context, private val onCouponGet:((couponId:Long, uiPosition:Int) -> Unit)) : BasePopupWindow(context) {
    /**
     * Null until onViewCreated runs, so setData and changeCouponStatus do nothing before then.
     */
    private var couponAdapter:CouponAdapter? = null
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_order_coupon)
    }

    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        return getTranslateVerticalAnimation(1f,0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f,1f, 400)
    }

    override fun onViewCreated(contentView: View?) {
        findViewById<View>(R.id.ivCouponClose).setOnClickListener {
            dismiss()
        }
        couponAdapter = CouponAdapter(CouponActivity.TYPE_CENTER).apply {
            addChildClickViewIds(R.id.tvCouponReceive)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tvCouponReceive){
                    val receivedCoupon = data[position]
                    // Received is nullable, so a null flag fails this check just like true and the
                    // tap is ignored.
                    if (receivedCoupon.received == false){
                        // A coupon with a null id is reported as 0.
                        onCouponGet(data[position].id ?: 0, position)
                    }

                }

            }
        }

        // Change animations are turned off so that marking one row received updates it in place
        // without the cross-fade.
        findViewById<RecyclerView>(R.id.rvCoupon).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = couponAdapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Replaces the whole list and returns this popup so it can be chained before showing.
     */
    fun setData(data:MutableList<CouponEntity>): ProductCouponPopupWindow {
        couponAdapter?.replaceData(data)
        return this
    }
     /**
      * uiPosition is the position that was earlier passed to onCouponGet.
      */
     fun changeCouponStatus(uiPosition:Int){
        couponAdapter?.changeCouponToReceived(uiPosition)
    }


}
