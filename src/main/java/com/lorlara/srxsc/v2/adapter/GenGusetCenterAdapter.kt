/*
 * Binds a DistributionGood into a row showing its image, name, ¥ price and quantity. It also
 * registers `tvSure` so that taps on it arrive through the adapter's child-click listener.
 */
package com.lorlara.srxsc.v2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.DistributionGood

class GenGusetCenterAdapter(layoutResId: Int) : BaseQuickAdapter<DistributionGood, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: DistributionGood) {
        item.run {
            loadImage(helper.getView(R.id.iv), image)
            helper.setText(R.id.tv_goods_name, goods_name)
            helper.setText(R.id.tv_price, "¥" + price)
            helper.setText(R.id.tv_store_count, "数量：" + store_count)
            addChildClickViewIds(R.id.tvSure)
        }


    }

}
