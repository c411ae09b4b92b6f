/*
 * Lists shipped-goods records with load-more. Each row shows the express number, quantity, ship
 * time and a property label, all with Chinese prefixes, plus the goods image. The caller passes in
 * the row layout, which must contain these ids.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.DeliveryListBean

class MyGoodsAdapter(layoutResId: Int) :
    BaseQuickAdapter<DeliveryListBean, BaseViewHolder>(layoutResId),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DeliveryListBean) {
        holder.setText(R.id.tv_express_sn,"单号："+item.express_sn)
        holder.setText(R.id.tv_goods_num,"数量："+item.goods_num)
        holder.setText(R.id.tv_create_time,"出货时间："+item.create_time)
        // is_self 2 gives "寄给客户". Any other value, including unexpected ones, gives "商品出库".
        holder.setText(R.id.tv_is_self,"属性："+if(item.is_self == 2)"寄给客户" else "商品出库")
        holder.getView<ImageView>(R.id.img).loadImage(item.goods_image)

    }
}
