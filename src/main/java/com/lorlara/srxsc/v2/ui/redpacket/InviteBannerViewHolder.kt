/*
 * View holder for one invite banner page that looks up the background, QR code, card and invite
 * code views once; each is nullable and stays null if the inflated layout lacks that id.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R

class InviteBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imgBg : ImageView? = view.findViewById(R.id.imgBanner)
    val imgQRCode : ImageView? = view.findViewById(R.id.imgQRCode)
    val cardInvite : CardView? = view.findViewById(R.id.cardInvite)
    val tvInviteCode : TextView? = view.findViewById(R.id.tvInviteCode)
}
