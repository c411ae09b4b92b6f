/*
 * Banner adapter that inflates item_banner_invite for each page and fills it from an
 * InviteQRGallery: background image and QR code loaded through ImageUtils with rounded corners,
 * plus the invite phone number shown as the invite code. It is constructed with null instead of a
 * data list.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.youth.banner.adapter.BannerAdapter

class InviteBannerAdapter : BannerAdapter<InviteQRGallery, InviteBannerViewHolder>(null) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): InviteBannerViewHolder {
        val viewItem = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_banner_invite, parent, false)
        return InviteBannerViewHolder(viewItem)
    }

    override fun onBindView(
        holder: InviteBannerViewHolder,
        data: InviteQRGallery?,
        position: Int,
        size: Int
    ) {
        // A null item leaves the recycled views untouched, so they may still show an earlier
        // page's content.
        if (data != null) {
            holder.imgBg?.apply {
                ImageUtils.loadRoundCornerImage(holder.itemView.context, this, data.invite_qrcode_bg)
            }

            holder.imgQRCode?.let {
                ImageUtils.loadRoundCornerImage(holder.itemView.context, it, data.qr_code)
            }
            holder.tvInviteCode?.let {
                it.text = "邀请码：" + data.invite_mobile
            }
        }

    }
}
