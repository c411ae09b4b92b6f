/*
 * Fills a load-more list of bound clients. Each row shows an avatar, the nickname and mobile
 * number on two lines, and a status label. The label text and its colour both come from the
 * client's integer status, through two helpers that share the same branches.
 */
package com.lorlara.srxsc.v2.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.BindingClientBean
import com.lorlara.srxsc.utils.loadImage

class BindingClientAdapter(layoutResId: Int) :
    BaseQuickAdapter<BindingClientBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: BindingClientBean) {
        helper.getView<ImageView>(R.id.iv_avatar).loadImage(item.avatar)
        // The name and mobile number share one TextView and are separated by a newline.
        helper.setText(R.id.tv_name, item.nickname + "\n" + item.mobile).setText(
            R.id.tvStatus,
            getStatus(item.status)
        ).setTextColor(
            R.id.tvStatus, getStatusColor(item.status)
        )
    }

    /**
     * Only statuses 0 and 1 get their own colours. Every other value gets the third colour, which
     * matches the fallback label in getStatus.
     */
    fun getStatusColor(status: Int): Int {
        when (status) {
            0 -> return Color.parseColor("#2C5ACC")
            1 -> return Color.parseColor("#2EC149")
        }
        return Color.parseColor("#FA6764")
    }

    fun getStatus(status: Int): String {
        when (status) {
            0 -> return "\u5df2\u9080\u8bf7"
            1 -> return "\u5df2\u7ed1\u5b9a"
        }
        return "\u5df2\u62d2\u7edd"
    }

}
