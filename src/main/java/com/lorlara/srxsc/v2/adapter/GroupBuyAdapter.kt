/*
 * Binds each group-buy listing card: image, title, HTML intro, price, stock line and a countdown
 * to the end time. The item's type decides how the progress bar is scaled and labelled.
 * join_status then sets the action button's gradient and text and the join line beneath it. The
 * VIP check runs last, so its title replaces the plain title set at the start. LoadMoreModule adds
 * load-more paging to the list.
 */
package com.lorlara.srxsc.v2.adapter

import android.graphics.Color
import android.text.Html
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.SpanUtils
import com.raltazo.mvvm.util.loadImage
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.GroupListBean
import com.lorlara.srxsc.widget.ZzHorizontalProgressBar
import com.lorlara.srxsc.widget.countdownview.Countdown2View

class GroupBuyAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<GroupListBean, BaseViewHolder>(layoutResId),
    LoadMoreModule {

    /**
     * Every view is set again on each call because holders are reused, and a skipped view would
     * keep the previous item's value.
     */
    override fun convert(helper: BaseViewHolder, item: GroupListBean) {
        helper.getView<ImageView>(R.id.ivImage).loadImage(item.image)
        helper.setText(R.id.tvTitle, item.goods_name).setText(R.id.tvDesc, Html.fromHtml(item.intro))
            .setText(R.id.tvPrice, "¥" + item.group_price)
            .setGone(R.id.tv_stock_num, item.stock_num == 0)
        val btn = helper.getView<ShapeTextView>(R.id.btn)
        // The type badge shows only for type 1, where the branch below fills in its text.
        helper.setGone(R.id.stvType, item.type != 1)
        // end_time is in seconds, so it is turned into milliseconds and the current time is
        // subtracted to get the time left: an end 90 s from now starts the countdown at 90000 ms.
        helper.getView<Countdown2View>(R.id.countdown2View)
            .start(item.end_time * 1000L - System.currentTimeMillis())
        val progressBar = helper.getView<ZzHorizontalProgressBar>(R.id.progress_horizontal)

        val stvType = helper.getView<ShapeTextView>(R.id.stvType)
        // A type other than 0, 1 or 2 matches no branch, so the progress bar keeps whatever the
        // recycled view last showed.
        when (item.type) {
            0 -> {
                helper.setText(R.id.tv_stock_num, "库存仅剩${item.stock_num}")
                var d = 0
                try {
                    // Remaining stock as a whole percentage of the starting stock, truncated by
                    // integer division: 7 left of 20 gives 35. A starting stock of 0 gives 0
                    // instead of dividing by zero.
                    d = if (item.former_stock_num != 0) {
                        (item.stock_num * 100) / item.former_stock_num
                    } else {
                        0
                    }
                } catch (e: Exception) {
                }
                // Here the bar uses a 0 to 100 scale, so the progress it finally shows is the
                // percentage d.
                progressBar.setMax(100)
                progressBar.setProgressText("库存仅剩${d}%")
                progressBar.setProgress(item.stock_num)
                progressBar.setProgress(d)
            }
            1 -> {
                // The badge compares join_number with people_num: 5 joined of 5 needed reads as
                // formed, and 4 of 5 reads as not yet formed.
                stvType.text = if (item.join_number.toInt() >= item.people_num) "已成团" else "暂未成团"
                progressBar.setProgressText("${item.join_number}人已参团")
                var d = 0L
                try {
                    // The share of the group already filled, as a percentage truncated to a Long:
                    // 3 joined of 5 gives 60. If the conversion throws, d stays 0.
                    d = (item.join_number.toDouble() / item.people_num * 100).toLong()
                } catch (e: Exception) {
                }
                progressBar.setMax(100)
                progressBar.setProgress(d)
            }
            2 -> {
                var d = 0
                try {
                    // This is the same percentage as in type 0, but here it is used only for the
                    // bar's text.
                    d = if (item.former_stock_num != 0) {
                        (item.stock_num * 100) / item.former_stock_num
                    } else {
                        0
                    }
                } catch (e: Exception) {
                }
                // The bar is scaled by the starting stock and given the raw count, so 7 left of 20
                // fills 7/20 of it, which matches the 35% text.
                progressBar.setMax(item.former_stock_num)
                progressBar.setProgressText("库存仅剩${d}%")
                progressBar.setProgress(item.stock_num)
            }
        }

        // join_status picks the button text and the join line. Cards are recycled, so every status sets
        // the button's colours (grey for 1, 2 and 5) and calls into(), and sets the join line's colour
        // and visibility and the stock text.
        when (item.join_status) {
            0 -> {
                btn.startColor = Color.parseColor("#FA6764")
                btn.endColor = Color.parseColor("#F23C3C")
                btn.setTextColor(Color.parseColor("#FFFFFF"))
                btn.text = if (item.type == 0) "立即抢购" else "立即拼团"
                helper.setText(R.id.tvJoin, "${item.join_number}人已参团")
                helper.setVisible(R.id.tvJoin, true).setTextColor(R.id.tvJoin, Color.parseColor("#999999"))
                helper.setText(R.id.tv_stock_num, "库存仅剩${item.stock_num}")
                btn.into()
            }
            1 -> {
                btn.startColor = Color.parseColor("#D7D7D7")
                btn.endColor = Color.parseColor("#D7D7D7")
                btn.setTextColor(Color.parseColor("#F59A23"))
                helper.setVisible(R.id.tvJoin, true).setTextColor(R.id.tvJoin, Color.parseColor("#999999"))
                // For type 1 the join line counts the members still needed, people_num minus
                // join_number: 5 needed with 3 joined shows 2.
                if (item.type == 1) {
                    helper.setText(R.id.tvJoin, "仅剩${item.people_num - item.join_number.toInt()}人即可成团")
                } else {
                    helper.setText(R.id.tvJoin, "${item.join_number}人已参团")
                }
                helper.setText(R.id.tv_stock_num, "库存仅剩${item.stock_num}")

                btn.text = "已参团"
                btn.into()
            }
            2 -> {
                btn.startColor = Color.parseColor("#D7D7D7")
                btn.endColor = Color.parseColor("#D7D7D7")
                btn.setTextColor(Color.parseColor("#999999"))
                btn.text = "已抢完"
                helper.setText(R.id.tvJoin, "${item.join_number}人已参团")
                helper.setVisible(R.id.tvJoin, true).setTextColor(R.id.tvJoin, Color.parseColor("#999999"))
                helper.setText(R.id.tv_stock_num, "库存仅剩${item.stock_num}")
                btn.into()
            }

            3 -> {
                helper.setText(R.id.tv_stock_num, "库存仅剩${item.stock_num}")
                // The join line shows only while join_number is below people_num.
                helper.setVisible(R.id.tvJoin, item.join_number.toInt() < item.people_num)
                helper.setText(R.id.tvJoin, "仅剩${item.people_num - item.join_number.toInt()}人即可成团")
                helper.setTextColor(R.id.tvJoin, Color.parseColor("#999999"))
                btn.startColor = Color.parseColor("#FA6764")
                btn.endColor = Color.parseColor("#F23C3C")
                btn.setTextColor(Color.parseColor("#FFFFFF"))
                btn.text = "立即拼团"
                btn.into()
            }

            4 -> {
                helper.setText(R.id.tvJoin, "${item.join_number}人已参团")
                helper.setVisible(R.id.tvJoin, true).setTextColor(R.id.tvJoin, Color.parseColor("#FA6764"))
                btn.startColor = Color.parseColor("#FA6764")
                btn.endColor = Color.parseColor("#F23C3C")
                btn.setTextColor(Color.parseColor("#FFFFFF"))

                btn.text = "发起拼团"
                helper.setText(R.id.tv_stock_num, "库存仅剩${item.stock_num}")
                btn.into()
            }

            5 -> {
//                拼团成功
                btn.startColor = Color.parseColor("#D7D7D7")
                btn.endColor = Color.parseColor("#D7D7D7")
                btn.setTextColor(Color.parseColor("#F59A23"))
                helper.setText(R.id.tvJoin, "仅剩${item.people_num}人即可成团")
                helper.setVisible(R.id.tvJoin, true).setTextColor(R.id.tvJoin, Color.parseColor("#999999"))
                helper.setText(R.id.tv_stock_num, "库存仅剩${item.stock_num}")
                btn.text = "拼团成功"
                btn.into()
            }
        }

        // VIP items get an image placed before the name. Other items get the plain name again, so
        // a reused view does not keep a VIP title.
        if (item.is_vip == 1) {
            SpanUtils.with(helper.getView(R.id.tvTitle)).appendImage(R.mipmap.ic_group_2).append(" " + item.goods_name)
                .create()
        } else {
            helper.setText(R.id.tvTitle, item.goods_name)
        }
    }

    private fun reSetTime(ms: Long): String {
        var x: String
        val hour = ms / (1000 * 60 * 60)
        var minute = (ms - hour * (1000 * 60 * 60)) / (1000 * 60)
        var second = (ms - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000
        x = if (hour > 9) hour.toString() else "0$hour"
        x += ":" + if (minute > 9) minute.toString() else "0$minute"
        x += ":" + if (second > 9) second.toString() else "0$second"
        return x

    }
}
