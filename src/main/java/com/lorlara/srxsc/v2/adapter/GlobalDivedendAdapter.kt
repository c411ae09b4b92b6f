/*
 * Binds a MyRewardBean into a paged dividend row showing agent count, grant date, total days,
 * formatted income and reward. The status appears both as a colour swatch and as a text label.
 */
package com.lorlara.srxsc.v2.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.MyRewardBean
import com.lorlara.srxsc.utils.Tools

class GlobalDivedendAdapter(layoutResId: Int) : BaseQuickAdapter<MyRewardBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: MyRewardBean) {
        helper.setText(R.id.tv_countAgent, item.countAgent)
        // `grant_time` is in seconds and is turned into milliseconds for `stampToDate2`.
        helper.setText(R.id.tv_grant_time, "发放时间：" + Tools.stampToDate2((item.grant_time * 1000L)))
        helper.setText(R.id.tv_totalDay, item.totalDay)
        helper.setText(R.id.tv_totalIncome, Tools.formatDataNumber(item.totalIncome))
        helper.setText(R.id.tv_reward, item.reward)
        // setSolidColor expects a color value, so the resource id is resolved first
        helper.getView<ShapeTextView>(R.id.stvColor).setSolidColor(if (item.status == 1) ContextCompat.getColor(context, R.color.app_app) else Color.parseColor("#2EC149"))
        // This must follow the same rule as the colour: status 1 reads 未发放, and any other value,
        // such as 0 or 2, reads 已发放.
        helper.setText(R.id.tv_status, if (item.status == 1) "未发放" else "已发放")
    }
}
