/*
 * Binds each goods line of an order into an item_order_goods_new row: name, spec text, price with
 * money symbol, a count such as "x2", an after-sale status badge, an upload-tracking-number button
 * and a rounded product image. BaseQuickAdapter calls convert for each row it binds, and convert
 * sets every one of these views each time, so a recycled row keeps no value from its previous
 * item.
 */
package com.lorlara.srxsc.v2.ui.order

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.lib.utils.SpanUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderGoodEntity
import com.lorlara.srxsc.utils.ImageUtils

class NewMyOrderListGoodsAdapter: BaseQuickAdapter<OrderGoodEntity, BaseViewHolder>(R.layout.item_order_goods_new) {

    var mType: Int = 0

    override fun convert(holder: BaseViewHolder, item: OrderGoodEntity) {
        // Spec text falls back to default_spec_value when spec_key_name is null or empty. The
        // badge is green for return_status_code 4 or 5 and red for any other code, and it is
        // hidden when return_status is null or empty, so the "null" text the template would give
        // is never seen.
        holder.setText(R.id.tvGoodName, item.goods_name)
            .setText(
                R.id.tvGoodSpecDesc,
                if (item.spec_key_name?.isNotEmpty() == true) item.spec_key_name else context.getString(R.string.default_spec_value)
            )
            .setText(R.id.tvGoodPrice, SpanUtil.setMoneySymbol("${item.price}", false))
            .setText(R.id.tvGoodCount, "x${item.goods_num}")
            .setText(
                R.id.tvReturnStatus,
                "${item.return_status}",
            )
            .setBackgroundColor(
                R.id.tvReturnStatus,
                CommonUtil.getColor(
                    context,
                    if (item.return_status_code == 4) R.color.green_4c else if (item.return_status_code == 5) R.color.green_4c else R.color.red_ff
                )
            )
            .setGone(
                R.id.tvReturnStatus,
                TextUtils.isEmpty(item.return_status)
            )
        // The upload button shows only when return_type is 1 and return_status_code is also 1;
        // return_type 1 with code 4 hides it. The image view fetched here receives item.image at
        // the end.
        val imageView: ImageView = holder.getView(R.id.ivImg)
        // 售后上传物流单号
        holder.setGone(R.id.tvUploadOrderNumber, !(item.return_type == 1 && item.return_status_code == 1))
        ImageUtils.loadRoundCornerImage(context, imageView, item.image)
    }
}
