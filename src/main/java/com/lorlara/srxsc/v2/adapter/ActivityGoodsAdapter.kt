/*
 * Binds group-buy goods into a banner: each page is inflated from an item layout and filled with
 * the goods image, name, intro, price and a stock progress bar.
 */
package com.lorlara.srxsc.v2.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.GoodsList
import com.lorlara.srxsc.utils.loadImage
import com.lorlara.srxsc.widget.BannerV2Adapter

class ActivityGoodsAdapter(val context: Context) :
    BannerV2Adapter<GoodsList, ViewHolder>() {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.item_v2_home_activity_goods, parent, false)
        // The inflated root gets RecyclerView MATCH_PARENT layout params, so each page fills the
        // whole banner whatever the layout file declares.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewHolder(view)
    }

    override fun onBindView(holder: ViewHolder, data: GoodsList, position: Int, size: Int) {
        holder.zzp.setBorderColor(Color.parseColor("#D8A03C"))
        holder.iv.loadImage(data.image)
        holder.tvGoodName.text = data.goods_name
        holder.tvHint.text = data.intro
        holder.tvPrice.text = "\uffe5" + data.group_price
        // The percentage uses integer math with the multiplication first, so 7 left of 30 gives
        // 700 / 30 = 23; the same value sets both the bar text and its progress.
        holder.zzp.setProgressText("\u5e93\u5b58\u4ec5\u5269" + data.stock_num * 100 / data.former_stock_num + "%")
        holder.zzp.setProgress(data.stock_num * 100 / data.former_stock_num)
    }

}
