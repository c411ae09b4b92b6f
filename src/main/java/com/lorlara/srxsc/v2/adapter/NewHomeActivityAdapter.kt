/*
 * Shows home-page activity entries. Each entry has a rounded, fit-center banner, a title, and a
 * tips label whose background depends on the row's position.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.NovBannerEntity
import com.lorlara.srxsc.utils.ImageUtils

class NewHomeActivityAdapter(layoutResId: Int):BaseQuickAdapter<NovBannerEntity,BaseViewHolder>(layoutResId),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: NovBannerEntity) {
        ImageUtils.loadRoundCornerImageFitCenter(context, holder.getView<ImageView>(R.id.img_entrance), item.banner)
        holder.getView<TextView>(R.id.tv_name).text = item.title

        // A null tips value falls back to the literal text "tips", so the label is never left
        // empty.
        if (item.tips != null){
            holder.getView<TextView>(R.id.tv_tips).text = item.tips
        }else{
            holder.getView<TextView>(R.id.tv_tips).text = "tips"
        }
        // The choice uses layoutPosition, so any header rows shift which items match. Only
        // positions 1, 2 and 3 get a drawable. Position 0 and positions from 4 up get no
        // background here, so they keep whatever the view already has.
        when(holder.layoutPosition){
            1 -> holder.getView<TextView>(R.id.tv_tips).background = context.getDrawable(R.drawable.bg_tv_new)
            2 -> holder.getView<TextView>(R.id.tv_tips).background = context.getDrawable(R.drawable.bg_tv_pinzhi)
            3 -> holder.getView<TextView>(R.id.tv_tips).background = context.getDrawable(R.drawable.bg_tv_huodong)
        }
    }
}
