/*
 * Binds each sent red packet record to one item_send_redpack_new row, showing its title, its
 * labelled creation time and its yen-prefixed price beside a fixed red packet icon.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

/**
 * 红包发送记录适配器
 */
class RedpackSendAdapter :
    BaseQuickAdapter<RedpackSendRecordBean, BaseViewHolder>(R.layout.item_send_redpack_new),
    LoadMoreModule {


    override fun convert(helper: BaseViewHolder, item: RedpackSendRecordBean) {

        // String concatenation renders a null create_time as "null" after the label.
        helper.setText(R.id.tvUserName, item.red_pack_title)
            .setText(R.id.tvTime,"创建时间："+item.create_time)
        val builder = SpannableStringBuilder()
        // The yen sign is drawn at 70% size, and the exclusive span end leaves the price appended
        // after it at full size.
        builder.append("\u00a5", RelativeSizeSpan(0.7f), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(item.red_pack_price.toString())
        helper.setText(R.id.tvIntegral, SpannedString(builder))
            .setImageResource(R.id.ivHead, R.mipmap.icon_redpack_max)

    }
}
