/*
 * Feeds member-level cards to a cover-flow view from the tips list. The card count is the list
 * size, and each card shows its background image, name and price. Every holder is created as
 * ViewHolder2, which bind relies on.
 */
package com.lorlara.srxsc.v2.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.MemberLevel
import com.selrolia.coverflowview.ACoverFlowAdapter

class MyCoverFlowAdapter: ACoverFlowAdapter<ACoverFlowAdapter.ViewHolder>() {
    
    /**
     * getCount and every bind read this list, and positions index straight into it.
     */
    var tips: ArrayList<MemberLevel> = arrayListOf()

    override fun getCount(): Int {
        return  tips.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // View.inflate with a non-null root attaches the layout to that fresh LinearLayout and
        // returns it, so the holder's itemView is this wrapper.
        return ViewHolder2(View.inflate(parent.context, R.layout.item_member_center_obtain_, LinearLayout(parent.context)))
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolder2.
        val holder = vh as ViewHolder2
        holder.ivBackground.loadImage(tips[position].background_image)
        holder.tvTitle.text= tips[position].name
        // The price is shown with a yen sign in front, so price 99 shows "￥99".
        holder.tvMemberDesc.text = "￥${tips[position].price}"
    }

    class ViewHolder2(itemView: View) : ViewHolder(itemView) {
        /**
         * tvTitle is looked up through the library's R class, while the other two ids come from
         * the app's R.
         */
        var tvTitle: TextView = itemView.findViewById(com.raltazo.mvvm.R.id.tvTitle)
        var tvMemberDesc: TextView = itemView.findViewById(R.id.tvMemberDesc)
        var ivBackground: ImageView = itemView.findViewById(R.id.ivBackground)
    }


}
