/*
 * Looks up the views of a member-center banner page once. Every field is nullable, so the same
 * holder works with a layout that lacks any of these ids.
 */
package com.lorlara.srxsc.adapter.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R

class MemberCenterBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val ivBackground: ImageView? = view.findViewById(R.id.ivBackground)

    val tvMemberName: TextView? = view.findViewById(R.id.tvMemberName)

    val tvMemberDate: TextView? = view.findViewById(R.id.tvMemberDate)

    val tvTitle: TextView? = view.findViewById(R.id.tvTitle)

    val ivAvatar: ImageView? = view.findViewById(R.id.iv_avatar)

}
