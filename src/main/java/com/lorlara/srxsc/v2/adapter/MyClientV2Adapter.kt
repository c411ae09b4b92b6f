/*
 * Binds one customer per row: name, mobile, reward, order and client counts, a round avatar, a
 * memo count, a flow of label tags, and up to three membership level blocks with their expiry
 * text. Each level block is shown only when its level object is non-null, and the surrounding
 * llLevel only when at least one is present. The index field switches the parent-info area between
 * two modes. Click views are registered once in init, so the host receives taps through the
 * adapter's child-click listener.
 */
package com.lorlara.srxsc.v2.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.Labels
import com.lorlara.srxsc.entity.NewMyCustomerBean
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.loadImage
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class MyClientV2Adapter: BaseQuickAdapter<NewMyCustomerBean,BaseViewHolder>(R.layout.item_rv_v2_my_client),LoadMoreModule {
    init {
        // Taps on these four views go to the child-click listener, not the item click, so the host
        // must tell them apart by view id.
        addChildClickViewIds(R.id.stvCall, R.id.tvEdit,R.id.stvMemorandum,R.id.stvCall1)
    }

    /**
     * Only compared with "0" in convert. A change affects only rows bound after it, so rows
     * already on screen keep their old state until they are rebound.
     */
    var index: String = "0"

    override fun convert(holder: BaseViewHolder, item: NewMyCustomerBean) {

        // The call button hides only when mobile is empty. llLevel hides only when all three level
        // objects are null.
        holder.setText(R.id.tvJuniorName, item.name)
            .setText(R.id.tvJuniorMobile, item.mobile)
            .setGone(R.id.stvCall, item.mobile.isEmpty())
            .setGone(R.id.llLevel,item.level == null && item.e_level == null && item.advanced_level == null)
            .setText(R.id.tvTotalReward, item.totalReward.toString() + "")
            .setText(R.id.tv_order_amount, item.order_amount.toString() + "")
            .setText(R.id.tv_client_amount, item.client_amount.toString() + "")
        ImageUtils.loadCircleImage(
            context,
            holder.getView(R.id.ivJunior),
            item.avatar ?: ""
        )
        // Shows how many entries memo.list holds. The same badge is hidden further down when the
        // list is empty.
        holder.getView<ShapeTextView>(R.id.stvMemo).text=item.memo.list.size.toString()

        val labels = item.labels
        // A new TagAdapter over item.labels is built on every bind. Its getView inflates one
        // item_flow_tag view per label and sets label_name on it.
        val adapter: TagAdapter<Labels> = object: TagAdapter<Labels>(labels) {



            override fun getView(parent: FlowLayout, position: Int, t: Labels): View {
                val tv = LayoutInflater.from(context).inflate(R.layout.item_flow_tag, null) as View
                tv.findViewById<ShapeTextView>(R.id.stv).text = t.label_name

                return tv
            }
        }

        holder.getView<TagFlowLayout>(R.id.tag).adapter = adapter

        holder.setGone(R.id.ll_level_365,item.level == null)
            .setGone(R.id.ll_e_level,item.e_level == null)
            .setGone(R.id.ll_advanced_level,item.advanced_level == null)
            .setGone(R.id.stvMemo,item.memo.list.isEmpty())
        // end_time is in seconds and is scaled to milliseconds for stampToDate, so end_time 1000
        // becomes 1,000,000 ms. This text never carries the expired check.
        item.level?.let { holder.setText(R.id.tv_level_time_365, "${Tools.stampToDate(it.end_time * 1000)}到期") }
        item.advanced_level?.let {
            holder.setText(R.id.tv_advanced_level_time, "${Tools.stampToDate(it.end_time * 1000)}到期")
            // When advanced_level is present the 365 label set above is rewritten from the level's
            // own end time, and the text switches to "已到期" once that time has passed.
            item.level?.let { l -> holder.setText(R.id.tv_level_time_365, "${Tools.stampToDate(l.end_time * 1000)}" + if (l.end_time * 1000 > System.currentTimeMillis()) "到期" else "已到期") }
        }
        // Runs after the block above and writes tv_advanced_level_time again, so this expiry-aware
        // text is the one the row ends up showing.
        item.advanced_level?.let {
            // The suffix is "到期" while end_time*1000 is later than now, and "已到期" otherwise. An
            // end_time equal to now already counts as expired.
            holder.setText(R.id.tv_advanced_level_time, "${Tools.stampToDate(it.end_time * 1000)}" + if (it.end_time * 1000 > System.currentTimeMillis()) "到期" else "已到期")
        }

        if (index == "0"){
            holder.setGone(R.id.ll_parent_info,item.parent_info == null)
        }

        // The parent marker shows only when index is not "0".
        holder.setGone(R.id.stv_parent_info,index != "0")
        holder.setText(R.id.tvJuniorMobile, item.mobile)
        // Parent avatar, name and mobile are written only when parent_info is present. When it is
        // null these views are not touched on this bind.
        item.parent_info?.let {
            holder.getView<ImageView>(R.id.ivJunior1).loadImage(it.avatar)
            holder.setText(R.id.tvJuniorName1,it.name)
                .setText(R.id.tvJuniorMobile1,it.mobile)
        }
        item.e_level?.let {
            // u_type 1 gives "创客" and any other value gives "联创", followed by the level and "星".
            // For example, u_type 1 with level 3 shows "创客3星".
            holder.setText(R.id.tv_e_level, "${if (it.u_type == 1) "创客" else "联创"}${it.level}星")
            holder.setText(R.id.tv_e_level_time, "${Tools.stampToDate(it.end_time * 1000)}" + if (it.end_time * 1000 > System.currentTimeMillis()) "到期" else "已到期")
        }


    }


}
