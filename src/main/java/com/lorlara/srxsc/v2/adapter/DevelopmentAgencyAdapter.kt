/*
 * Binds one MyRewardBean per row of a load-more list, showing level, formatted grant time,
 * nickname, avatar and a styled commission line.
 */
package com.lorlara.srxsc.v2.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.raltazo.mvvm.util.RxTextTool
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.MyRewardBean
import com.lorlara.srxsc.utils.Tools

class DevelopmentAgencyAdapter(layoutResId: Int) :
    BaseQuickAdapter<MyRewardBean, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: MyRewardBean) {
        helper.setText(R.id.tv_level, "等级：${item.level}")
            .setText(R.id.tv_grant_time,"发放时间：${Tools.stampToDate2(item.grant_time * 1000L)}")
            .setText(R.id.tv_nickname, item.nickname)
        // A null or empty avatar falls back to the logo resource, so loadImage receives either the
        // string or a drawable id.
        val avatar = if (item.avatar.isNullOrEmpty().not()) item.avatar else R.mipmap.icon_logo
        helper.getView<ImageView>(R.id.iv_avatar).loadImage(avatar)
        // Only the amount span is enlarged 1.2 times and coloured; the label before it stays
        // plain.
        RxTextTool.getBuilder("")
            .append("佣金：").append("${item.reward}元").setProportion(1.2f).setForegroundColor(Color.parseColor("#CC5F2C"))
            .into(helper.getView<TextView>(R.id.tv_reward))
    }
}
