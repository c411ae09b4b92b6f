/*
 * Fills one customer row from a NewMyCustomerBean: name, mobile, reward figures, avatar, memo
 * count, the latest order, a flow layout of labels, membership expiry lines and the parent's
 * details. Each block is shown or hidden by a null or empty check on the bean, and the index field
 * decides whether the parent section takes part at all. Taps on the call, edit and memorandum
 * views go to the adapter's child click listener because init registers their ids.
 */
package com.lorlara.srxsc.v2.ui.distribution

import android.annotation.SuppressLint
import android.text.TextUtils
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

/**
 * 我的客户 adapter
 */
class MyClientV2AdapterNew : BaseQuickAdapter<NewMyCustomerBean, BaseViewHolder>(R.layout.item_rv_v2_my_client_new),LoadMoreModule{
    /**
     * Any value other than "0" hides stv_parent_info, and it also skips the visibility call on
     * ll_parent_info. That block then keeps whatever state the layout or a recycled row left it
     * in.
     */
    var index = "0";

    init {
        addChildClickViewIds(R.id. stvCall, R.id.tvEdit,R.id.stvMemorandum,R.id.stvCall1)
    }

    override fun convert(helper: BaseViewHolder, item: NewMyCustomerBean){
        // TextUtils.isEmpty treats null and "" alike, so the nickname is shown whenever name is
        // missing or blank.
        helper.setText(R.id.tvJuniorName,if(TextUtils.isEmpty(item.name))item.nickname else item.name)
            .setText(R.id.tvJuniorMobile,item.mobile)
            .setGone(R.id.stvCall,TextUtils.isEmpty(item.mobile))
            .setGone(R.id.llLevel,item.level==null&&item.e_level==null&&item.advanced_level==null)
            .setText(R.id.tvTotalReward, item.commission.toString() + "")
            .setText(R.id.tv_order_amount, item.totalReward.toString() + "")
            .setText(R.id.tv_client_amount, item.client_amount.toString()+ "")
            .setText(R.id.tvRegisterTime,"注册时间：${item.create_time}")
        ImageUtils.loadCircleImage(
            context,
            helper.getView<ImageView>(R.id.ivJunior),
            item.avatar
        )
        helper.getView<ShapeTextView>(R.id.stvMemo).text = item.memo.list.size.toString()
        // The order texts are written only when order_list exists. A recycled row without an order
        // keeps the stale texts, hidden under the gone block.
        helper.setGone(R.id.rlFactory, item.order_list == null)
        if (item.order_list != null){
            helper.setGone(R.id.rlFactory, false)
            helper.setText(
                R.id.tvFactory,
                if (!TextUtils.isEmpty(item.order_list.goods_name)) item.order_list.goods_name else ""
            )
            helper.setText(
                R.id.tv_create_at,
                if (!TextUtils.isEmpty(item.order_list.create_time)) "下单时间" + item.order_list.create_time else ""
            )
            helper.setText(
                R.id.tvOrderResult,
                if (item.order_list.deal_status) "已结算" else ""
            )
            ImageUtils.loadRoundCornerImage(
                context,
                helper.getView<ImageView>(R.id.imgFactory),
                item.order_list.image
            )
        }
        // A new TagAdapter is built on every bind, so each label view is inflated again whenever
        // the row is rebound.
        val tagAdapter = object : TagAdapter<Labels>(item.labels){
            override fun getView(parent: FlowLayout?, position: Int, t: Labels): View {
                // Inflating with a null parent means the root layout parameters declared in
                // item_flow_tag are not applied by the inflater.
                @SuppressLint("InflateParams") val view: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_flow_tag, null)
                val stv = view.findViewById<ShapeTextView>(R.id.stv)
                stv.text = t.label_name
                return view
            }
        }
        helper.getView<TagFlowLayout>(R.id.tag).adapter = tagAdapter
        helper.setGone(R.id.ll_level_365,item.level == null)
        helper.setGone(R.id.ll_e_level,item.e_level == null)
        helper.setGone(R.id.ll_advanced_level,item.advanced_level == null)
        helper.setGone(R.id.stvMemo,item.memo.list.isEmpty())
        // end_time is scaled by 1000 before formatting, e.g. 1700000000 becomes 1700000000000.
        if (item.level!=null) helper.setText(R.id.tv_level_time_365,Tools.stampToDate(item.level.end_time*1000) + "到期")
        if (item.advanced_level!=null) helper.setText(R.id.tv_advanced_level_time,Tools.stampToDate(item.advanced_level.end_time*1000) + "到期")
        if(index=="0") helper.setGone(R.id. ll_parent_info,item.parent_info == null)
        helper.setGone(R.id. stv_parent_info,index != "0")
        if (item.parent_info!=null){
            loadImage(helper.getView<ImageView>(R.id.ivJunior1),item.parent_info.avatar)
            helper.setText(R.id.tvJuniorName1,item.parent_info.name)
                .setText(R.id.tvJuniorMobile1,item.parent_info.mobile)
        }
        if (item.e_level!= null){
            // A u_type of 1 selects the first prefix and any other value selects the second. The
            // level number sits between the prefix and the star suffix.
            helper.setText(R.id.tv_e_level, if (item.e_level.u_type == 1) "创客" + item.e_level.level + "星" else "联创" + item.e_level.level + "星")
            helper.setText(R.id.tv_e_level_time,Tools.stampToDate(item.e_level.end_time*1000) + "到期")
        }
    }
}
