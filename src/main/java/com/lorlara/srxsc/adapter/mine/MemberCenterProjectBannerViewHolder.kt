/*
 * Caches the background, title and description views of a project banner page. Each is nullable,
 * so a missing id yields null instead of failing.
 */
package com.lorlara.srxsc.adapter.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R

class MemberCenterProjectBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val ivBackground: ImageView? = view.findViewById(R.id.ivBackground)

    val tvMemberDesc: TextView? = view.findViewById(R.id.tvMemberDesc)

    val tvTitle: TextView? = view.findViewById(R.id.tvTitle)

}
