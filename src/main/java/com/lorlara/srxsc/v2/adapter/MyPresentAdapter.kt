/*
 * Lists member reward records with load-more. Each row shows the time, status tip, goods name,
 * express number, value and image. The logistics button is a registered child click, so the host
 * handles it.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.MemberRewardListBean

class MyPresentAdapter(layoutResId: Int) :
    BaseQuickAdapter<MemberRewardListBean, BaseViewHolder>(layoutResId),LoadMoreModule {
    init {
        // Taps on this view reach the adapter's child-click listener and not the item click.
        addChildClickViewIds(R.id.tv_get_log_express)
    }
    override fun convert(holder: BaseViewHolder, item: MemberRewardListBean) {
        holder.setText(R.id.tv_create_time,item.create_time)
            .setText(R.id.tv_status_tip,item.status_tip)
            .setText(R.id.tv_goods_name,item.goods.goods_name)
            .setText(R.id.tv_express_sn,"物流号："+item.express_sn)
            .setText(R.id.tv_goods_price,"价值："+item.goods.price)
            .getView<ImageView>(R.id.iv_goods_image).loadImage(item.goods.image)
        // The view shows unless status_tip is exactly "未发放". When hidden it becomes INVISIBLE, not
        // GONE, so it keeps its space in the layout.
        holder.setVisible(2131297360,item.status_tip != "未发放")
    }
}
