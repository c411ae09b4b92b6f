/*
 * Binds each receive record to one item_receive_redpack_new row, filling nickname, time, a
 * yen-prefixed amount and a circular avatar, while LoadMoreModule lets the list page in further
 * records.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils

/**
 * 红包领取记录适配器
 */
class RedpackReceiveAdapter :
    BaseQuickAdapter<RedpackReceiveRecordResponseBean, BaseViewHolder>(R.layout.item_receive_redpack_new),
    LoadMoreModule {


    override fun convert(helper: BaseViewHolder, item: RedpackReceiveRecordResponseBean) {
        // A null create_time or money is shown as the text "null", since toString is called on the
        // nullable value.
        helper.setText(R.id.tvUserName, item.nickname)
            .setText(R.id.tvTime, item.create_time.toString())

        val builder = SpannableStringBuilder()
        // The yen sign is drawn at 70% size, and the exclusive span end keeps the amount appended
        // next at full size.
        builder.append("\u00a5", RelativeSizeSpan(0.7f), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(item.money.toString())
        helper.setText(R.id.tvIntegral, SpannedString(builder))
        val imageView = helper.getView<ImageView>(R.id.ivHead)
        // A null avatar is passed on as an empty string.
        ImageUtils.loadCircleImage(context, imageView, item.avatar ?: "")
    }
}
