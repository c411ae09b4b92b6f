/*
 * Feeds a banner carousel of MemberLevel pages and picks one of two layouts based on whether
 * userInfo is set. With userInfo present, each page shows the level name, the user's nickname, an
 * expiry line and a circular avatar; without it, only the level name. Every page loads the level's
 * image as its background. userInfo is read when holders are created and when view types are
 * queried, so set it before the banner builds its pages; the adapter does not refresh itself when
 * it changes.
 */
package com.lorlara.srxsc.adapter.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.MemberLevel
import com.lorlara.srxsc.entity.mine.UserInfo
import com.lorlara.srxsc.utils.ImageUtils
import com.youth.banner.adapter.BannerAdapter

class MemberCenterBannerAdapter : BannerAdapter<MemberLevel, MemberCenterBannerViewHolder>(null) {

    /**
     * getItemViewType returns this value (0) when userInfo is set, and typeNotMember (1)
     * otherwise.
     */
    var typeMember = 0
        private set
    val typeNotMember = 1

    var userInfo: UserInfo? = null

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MemberCenterBannerViewHolder {
        // The layout is chosen from userInfo directly, not from viewType, so both methods must
        // agree on the same userInfo at creation time.
        val layoutId =
            if (userInfo == null) R.layout.item_member_center_obtain else R.layout.item_member_center_upgrade
        val inflate = LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)
        return MemberCenterBannerViewHolder(inflate)
    }

    override fun onBindView(
        holder: MemberCenterBannerViewHolder?,
        data: MemberLevel?,
        position: Int,
        size: Int
    ) {
        // A null holder or item ends binding with no views touched.
        if (data == null || holder == null) {
            return
        }
        if (userInfo != null) {
            holder.tvTitle?.text = data.name
            holder.tvMemberName?.text = userInfo?.nickname
            // The date line is filled only when end_time exists, and end_time becomes the argument
            // of the out_of_date_format string.
            if (userInfo?.end_time != null) {
                holder.tvMemberDate?.text =
                    holder.itemView.context.getString(
                        R.string.out_of_date_format,
                        userInfo?.end_time
                    )
            }
            holder.ivAvatar?.let {
                // A missing avatar is passed as an empty string rather than null.
                ImageUtils.loadCircleImage(holder.itemView.context, it, userInfo?.avatar ?: "")
            }
        } else {
            holder.tvTitle?.text = data.name
        }
        holder.ivBackground?.let {
            ImageUtils.loadImage(holder.itemView.context, it, data.image ?: "")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (userInfo != null) {
            typeMember
        } else {
            typeNotMember
        }
    }


}
