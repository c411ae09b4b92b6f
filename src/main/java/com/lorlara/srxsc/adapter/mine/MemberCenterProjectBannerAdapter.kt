/*
 * Shows each MemberLevel as a banner page with its background image, name and price, all inflated
 * from one fixed layout.
 */
package com.lorlara.srxsc.adapter.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.MemberLevel
import com.lorlara.srxsc.utils.loadImage
import com.youth.banner.adapter.BannerAdapter

class MemberCenterProjectBannerAdapter :
    BannerAdapter<MemberLevel, MemberCenterProjectBannerViewHolder>(null) {

    override fun onCreateHolder(
        parent: ViewGroup?,
        viewType: Int
    ): MemberCenterProjectBannerViewHolder {
        val inflate =
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_member_center_obtain_, parent, false)

        return MemberCenterProjectBannerViewHolder(inflate)
    }

    /**
     * Holder and data are declared non-null here, so binding has no null guard.
     */
    override fun onBindView(
        holder: MemberCenterProjectBannerViewHolder,
        data: MemberLevel,
        position: Int,
        size: Int
    ) {
        // This uses background_image, not the image field that the other member banner uses.
        holder.ivBackground?.loadImage(data.background_image)
        holder.tvTitle?.text = data.name
        // The price is shown after a yuan sign, e.g. a price of 99 appears as "￥99".
        holder.tvMemberDesc?.text = "￥${data.price}"
    }

}
