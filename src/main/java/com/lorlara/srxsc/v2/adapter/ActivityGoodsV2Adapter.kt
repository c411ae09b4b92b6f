/*
 * Fills a load-more list of group-buy goods. Each row shows the image, name, intro, price and a
 * stock progress bar, and a button label that is chosen from the goods' join status.
 */
package com.lorlara.srxsc.v2.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.GoodsList
import com.lorlara.srxsc.utils.loadImage
import com.lorlara.srxsc.widget.ZzHorizontalProgressBar

class ActivityGoodsV2Adapter(layoutResId:Int): BaseQuickAdapter<GoodsList,BaseViewHolder>(layoutResId,null),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, data: GoodsList) {
        val zzp = holder.getView<ZzHorizontalProgressBar>(R.id.zzp)
        holder.getView<ImageView>(R.id.iv).loadImage(data.image)
        holder.setText(R.id.tvGoodName,data.goods_name)
            .setText(R.id.tvHint,data.intro)
            .setText(R.id.tvPrice,"\uffe5"+data.group_price)
        // The stock share is computed by integer division after scaling by 100, so 30 of 120 gives
        // 25.
        zzp.setProgressText("\u5e93\u5b58\u4ec5\u5269" + data.stock_num * 100 / data.former_stock_num + "%")
        zzp.setProgress(data.stock_num * 100 / data.former_stock_num)
        zzp.setBorderColor(Color.parseColor("#D8A03C"))
        holder.getView<View>(R.id.btn)
        // Status 0 and status 3 map to the same label, and statuses 1, 2 and 4 each have their own
        // label. Any other value, including a negative one, falls through to the last branch.
        holder.setText(R.id.btn,if (data.join_status==0){
          "\u7acb\u5373\u62fc\u56e2"
        }else if (data.join_status==1){
            "\u5df2\u53c2\u56e2"
        }else if (data.join_status==2){
            "\u5df2\u62a2\u5b8c"
        }else if (data.join_status==3){
            "\u7acb\u5373\u62fc\u56e2"
        }else if (data.join_status==4){
            "\u53d1\u8d77\u62fc\u56e2"
        }else{
            "\u62fc\u56e2\u6210\u529f"
        })
    }

}
