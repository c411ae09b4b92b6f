/*
 * A bottom popup listing coupons, with an empty-state view when there are none. The host fills it
 * with setData. Tapping the claim button or status area of a coupon not yet received calls
 * onCouponGet with its id and row. After claiming, the host calls changeCouponStatus with that row
 * to mark it received. The adapter exists only after onViewCreated, so both calls do nothing
 * before then.
 */
package com.lorlara.srxsc.popup.product

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.home.NewCouponAdapter
import com.lorlara.srxsc.entity.order.CouponEntity
import com.lorlara.srxsc.ui.home.CouponActivity
import razerdp.basepopup.BasePopupWindow

class NewProductCouponPopupWindow(context: Context, private val onCouponGet: (id: Long, position: Int) -> Unit) : BasePopupWindow(context) {

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.new_popup_order_coupon)
    }

    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }
    private var couponAdapter: NewCouponAdapter? = null
    override fun onViewCreated(contentView: View?) {
        findViewById<View>(R.id.ivCouponClose).setOnClickListener {
            dismiss()
        }

        couponAdapter = NewCouponAdapter(CouponActivity.TYPE_CENTER).apply {
            // The inflated empty view replaces the list whenever the adapter has no data.
            val empty = getContext().layoutInflater.inflate(R.layout.layout_empty_data_two,null)
            empty.findViewById<TextView>(R.id.tvDataEmpty).text = "暂无优惠劵"
            setEmptyView(empty)
            // Only these two child views are registered, so they are the only ones that reach the
            // listener below.
            addChildClickViewIds(R.id.tvCouponGet, R.id.relCouponStatus)
            setOnItemChildClickListener { _, view, uiPosition ->
                if ((view.id == R.id.relCouponStatus || view.id == R.id.tvCouponGet) && data[uiPosition].received == false) {
                    // A null id is reported as 0.
                    onCouponGet(data[uiPosition].id ?: 0L, uiPosition)
                }
            }
        }

        (findViewById<RecyclerView>(R.id.rvCoupon)).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = couponAdapter
            //局部刷新后动画效果去除
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Returns the popup so calls can be chained, for example setData(list).showPopupWindow().
     */
    fun setData(data: MutableList<CouponEntity>): NewProductCouponPopupWindow {
        couponAdapter?.replaceData(data)
        return this
    }

    /**
     * uiPosition is expected to be the same row index that onCouponGet reported.
     */
    fun changeCouponStatus(uiPosition: Int) {
        couponAdapter?.changeCouponToReceived(uiPosition)
    }
}
