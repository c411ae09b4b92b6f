/*
 * Binds a customer row: name, mobile, avatar and total reward, plus two optional membership
 * blocks, level and e_level. Each block turns its create_time and end_time from seconds into
 * milliseconds for Tools.stampToDate, and level also shows its level number. A null block clears
 * its texts, so a reused row does not show the previous customer's dates.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.MyCustomerListBean
import com.lorlara.srxsc.utils.Tools

class MyClientAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<MyCustomerListBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: MyCustomerListBean) {
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_mobile, item.mobile)
        helper.getView<ImageView>(R.id.iv_avatar).loadImage(item.avatar)
        helper.setText(R.id.tv_totalReward, item.totalReward)
        val level = item.level
        if (level != null) {
            // Timestamps arrive in seconds. Multiplying by 1000L gives Long milliseconds, so 86400
            // becomes 86400000.
            helper.setText(
                R.id.tv_365_create_time,
                "成为时间：${Tools.stampToDate(level.create_time * 1000L)}"
            )
            helper.setText(R.id.tv_365_end_time, "到期时间：${Tools.stampToDate(level.end_time * 1000L)}")
            // The level shows as its number followed by a fixed suffix.
            helper.setText(R.id.tv_365_level, "${level.level}级")
        } else {
            helper.setText(R.id.tv_365_create_time, "")
            helper.setText(R.id.tv_365_end_time, "")
            helper.setText(R.id.tv_365_level, "")
        }
        val level1 = item.e_level
        // Same conversion for e_level. When it is null, these texts are cleared.
        if (level1 != null) {
            helper.setText(
                R.id.tv_e_level_create_time,
                "成为时间：${Tools.stampToDate(level1.create_time * 1000L)}"
            )
            helper.setText(R.id.tv_e_level_end_time, "到期时间：${Tools.stampToDate(level1.end_time * 1000L)}")
        } else {
            helper.setText(R.id.tv_e_level_create_time, "")
            helper.setText(R.id.tv_e_level_end_time, "")
        }
    }
}
