/*
 * Feeds product-detail banner pages, one image per BannerUIEntity. onCreateHolder builds a bare
 * ImageView for each page, and onBindView loads imageUrl into it with rounded corners. The adapter
 * is constructed with null data, so pages come only from data supplied to it later.
 */
package com.lorlara.srxsc.adapter.home

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.entity.product.BannerUIEntity
import com.lorlara.srxsc.utils.ImageUtils
import com.youth.banner.adapter.BannerAdapter

class NewProductDetailBannerAdapter(val context: Context) :
    BannerAdapter<BannerUIEntity, NewProductDetailBannerViewHolder>(null) {
    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewProductDetailBannerViewHolder {
        // The page view is created in code rather than inflated. Its MATCH_PARENT size in both
        // directions makes the image fill the banner page.
        val imageView = ImageView(context)
        imageView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView
                .LayoutParams.MATCH_PARENT
        )
        // The holder casts its view to ImageView, so this must stay an ImageView.
        return NewProductDetailBannerViewHolder(imageView)
    }

    override fun onBindView(
        holder: NewProductDetailBannerViewHolder,
        data: BannerUIEntity,
        position: Int,
        size: Int
    ) {
        // The position and size arguments are not used. Every page gets the same radius from
        // ScreenUtil.dip(context, 2).
        ImageUtils.loadRoundCornerImage(
            context,
            holder.imageView,
            data.imageUrl,
            ScreenUtil.dip(context, 2)
        )
    }

}
