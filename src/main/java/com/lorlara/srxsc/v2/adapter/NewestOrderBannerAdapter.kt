/*
 * Feeds recent-order entries to a VerticalBannerView: getView inflates an empty row, and setItem
 * fills that row from one NewestOrderBean. The row text is one styled line with the buyer, the
 * goods, and the price or a points label, followed by the pay time. The buyer avatar is loaded
 * only while the hosting activity is still alive.
 */
package com.lorlara.srxsc.v2.adapter

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.raltazo.mvvm.util.RxTextTool
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.NewestOrderBean
import com.lorlara.srxsc.widget.BaseBannerAdapter
import com.lorlara.srxsc.widget.VerticalBannerView

class NewestOrderBannerAdapter(datas: List<NewestOrderBean>) : BaseBannerAdapter<NewestOrderBean>(datas) {
    override fun getView(parent: VerticalBannerView): View {
        // The view is inflated with a null parent, so the root layout params from XML are not
        // applied.
        return LayoutInflater.from(parent.context).inflate(R.layout.item_scrolling_advertising, null)
    }

    /**
     * A null bean leaves the view untouched.
     */
    override fun setItem(view: View, bean: NewestOrderBean?) {
        bean?.apply {
            var textMoney = "¥$actual_amount"
            // Any deduct_score other than the string "0" replaces the price with the
            // points-payment label.
            if (deduct_score != "0") textMoney = "积分支付"
            val mText: TextView = view.findViewById<View>(R.id.tv_text) as TextView
            // A null or empty pay_time appends an empty string, so the line then ends after the
            // price and its trailing spaces.
            RxTextTool.getBuilder("")
                .append("用户" + name + "已购")
                .append(goods_name + textMoney + "    ")
                .setForegroundColor(Color.parseColor("#CC5F2C"))
                .append(if (pay_time?.isNotEmpty() == true) pay_time else "")
                .into(mText)
            // The activity is taken from the avatar view's own context, not from the banner passed
            // to getView.
            val imageView = view.findViewById<ImageView>(R.id.iv_avatar)
            // This cast throws if the view's context is not an Activity, such as a wrapped
            // context.
            val activity = imageView.context as Activity
            // Skips loading the image once the activity is finishing or destroyed. isDestroyed
            // only exists from API 17, which is why the check is gated on the SDK version.
            if (!isDestroy(activity)) {
                // A null or empty avatar passes an empty string to loadImage, so the avatar view
                // is still handed to the loader.
                loadImage(imageView, if (avatar?.isNotEmpty() == true) avatar else "")
            }

        }

    }

    private fun isDestroy(mActivity: Activity?) =
        mActivity == null || mActivity.isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed)
}
