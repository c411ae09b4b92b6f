/*
 * Shows each junior's name, mobile, purchase time, expiry time and round avatar. Taps on the
 * memorandum area go to a listener that the host registers through
 * setOnDistributionJuniorClickListener.
 */
package com.lorlara.srxsc.adapter.mine

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.widget.ShapeRelativeLayout
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.MineJuniorEntity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.listener.DistributionJuniorClickListener

/**
 * 描述 :  我的下级适配器
 */

class DistributionJuniorAdapter : BaseQuickAdapter<MineJuniorEntity, BaseViewHolder>(R.layout.item_distribution_junior), LoadMoreModule {


    /**
     * Stays null until the setter runs; until then the safe call drops taps.
     */
    var ll: DistributionJuniorClickListener? = null

    override fun convert(helper: BaseViewHolder, item: MineJuniorEntity) {
        helper.setText(R.id.tvJuniorName, item.nickname)
            .setText(R.id.tvJuniorMobile, item.mobile)
            .setText(R.id.tvJuniorBuyTime, "购买时间：${item.buyTime}")
            .setText(R.id.tvJuniorUpTime, "到期时间：${item.endTime}")

        // A null avatar is passed as an empty string, so the loader never receives null.
        ImageUtils.loadCircleImage(context, helper.getView<ImageView>(R.id.ivJunior),item.avatar?:"")


        helper.getView<ShapeRelativeLayout>(R.id.stvMemorandum).setOnClickListener {
            // The listener gets only the tapped view and an empty string, not the item or its
            // position.
            ll?.ok(it,"")
        }

    }


    fun setOnDistributionJuniorClickListener(lll: DistributionJuniorClickListener) {
        ll = lll
    }
}
