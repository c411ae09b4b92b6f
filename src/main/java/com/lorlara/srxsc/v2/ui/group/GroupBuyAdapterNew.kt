/*
 * Binds a GroupListBean to a list row for a load-more capable adapter, with both an end countdown
 * and a start countdown. convert fills the basic fields and starts both countdowns, then uses
 * is_start to choose which of them, and whether the action button, is visible. A branch on type
 * fills the progress bar, either as remaining stock or as the share of people joined. A branch on
 * join_status styles the button and fills the participant and stock texts. VIP items finally get
 * their title rebuilt with a leading icon.
 */
package com.lorlara.srxsc.v2.ui.group

import android.graphics.Color
import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.SpanUtils
import com.raltazo.mvvm.util.loadImage
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.GroupListBean
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.widget.ZzHorizontalProgressBar
import com.lorlara.srxsc.widget.countdownview.Countdown2View

/**
 * The caller supplies the row layout, and the base adapter calls convert for each visible
 * position.
 */
class GroupBuyAdapterNew(layoutResId:Int) :BaseQuickAdapter<GroupListBean, BaseViewHolder>(layoutResId), LoadMoreModule {


    override fun convert(helper: BaseViewHolder, item: GroupListBean) {
        helper.getView<ImageView>(R.id.ivImage).loadImage(item.image)

        helper.setText(R.id.tvTitle, item.goods_name)
                .setText(R.id.tvIntro, Html.fromHtml(item.intro))
                .setText(R.id.tvPrice, "¥${setRemovePiont(item.group_price)}")

        val btn = helper.getView<ShapeTextView>(R.id.btn)
        if (item.type==1){
            //仅帮帮团显示成团状态
            helper.setGone(R.id.stvType,false)
        }else{
            helper.setGone(R.id.stvType,true)
        }
        val countdownView = helper.getView<Countdown2View>(R.id.countdownView)
        // end_time is in seconds, so it is scaled to milliseconds before the current time is
        // subtracted, giving the time left until the item ends.
        countdownView.start(item.end_time * 1000L - System.currentTimeMillis())

        val progressHorizontal = helper.getView<ZzHorizontalProgressBar>(R.id.progress_horizontal)
        val countdownCzTime = helper.getView<Countdown2View>(R.id.tvSureCountdownTime)
        // This counts down to start_time the same way, so an item starting in 2 minutes passes
        // 120000.
        countdownCzTime.start(item.start_time * 1000L - System.currentTimeMillis())
        //开售倒计时

        helper.setVisible(R.id.tvAA,item.is_start==true)
        helper.setVisible(R.id.countdownView,item.is_start==true)
        // When the item has started, the button, tvAA and the end countdown show, and both
        // start-countdown views are gone. Before the start, the button is gone, tvAA and the end
        // countdown keep their space but are hidden, and the start countdown shows.
        helper.setGone(R.id.btn,item.is_start!=true)
        helper.setGone(R.id.tvSureCountdownTime,item.is_start==true)
        helper.setGone(R.id.sllCountdownTime,item.is_start==true)


        val stvType = helper.getView<ShapeTextView>(R.id.stvType)
        //type 类型: 0=标准团BP,1=帮帮团,2=特惠拼
        when(item.type){
            0->{//标准团拼团
                //库存
                helper.setText(R.id.tv_stock_num,"库存仅剩${item.stock_num}")
                var progress = 0
                progress = try {
                    if (item.former_stock_num!=0){
                        // The percentage is truncated by integer division, so 45 left of 200 gives
                        // 4500 / 200 = 22. The check on former_stock_num avoids division by zero.
                        item.stock_num*100/item.former_stock_num
                    }else{
                        0
                    }
                } catch (e: Exception) {
                    0
                }
                // The bar's max and progress are raw stock counts, while its text carries the
                // percentage.
                progressHorizontal.max = item.former_stock_num
                progressHorizontal.setProgressText("库存仅剩${progress}%")
                progressHorizontal.progress = item.stock_num

            }
            1->{//帮帮团
                // join_number is held as a String, and this toInt is not inside the try, so a
                // non-numeric value makes convert throw.
                if (item.join_number.toInt()>=item.people_num){
                    //已成团
                    stvType.text = "已成团"
                }else{
                    //暂未成团
                    stvType.text = "暂未成团"
                }
                //已组团人数
                progressHorizontal.max = 100
                progressHorizontal.setProgressText("${item.join_number}人已参团")
                var progress: Number = 0
                progress = try {
                    // For example, 4 joined of 8 gives 50.0. Division by a people_num of 0 is done
                    // in Double and yields Infinity or NaN instead of throwing.
                    item.join_number.toDouble() / item.people_num * 100
                } catch (e: Exception) {
                    0
                }
                // The fraction is dropped, so 33.3 becomes 33. Infinity maps to Long.MAX_VALUE and
                // NaN maps to 0.
                progressHorizontal.progress = progress.toLong()
            }
            2->{//特惠拼
                //库存
                var progress = 0
                // This computes the same stock percentage as type 0, but the stock label text is
                // only set later in the join_status branches.
                progress = try {
                    if (item.former_stock_num!=0){
                        item.stock_num*100/item.former_stock_num
                    }else{
                        0
                    }
                } catch (e: Exception) {
                    0
                }
                progressHorizontal.max = item.former_stock_num
                progressHorizontal.setProgressText("库存仅剩${progress}%")
                progressHorizontal.progress = item.stock_num
            }
        }


        // Rows are recycled, so every branch sets the button's colours, the join label's colour and
        // visibility and the stock text, leaving nothing from the row's earlier item.
        when(item.join_status){
            0->{ //未参团/待开团
                btn.setStartColor(Color.parseColor("#FA6764"))
                btn.setEndColor(Color.parseColor("#F23C3C"))
                btn.setTextColor(Color.parseColor("#FFFFFF"))
                // Only type 0 reads 立即抢购; the other types read 立即拼团.
                btn.text = if (item.type==0) "立即抢购" else "立即拼团"

                helper.setText(R.id.tvJoin, "${item.join_number}人已参团")
                helper.setVisible(R.id.tvJoin, true).setTextColor(R.id.tvJoin, Color.parseColor("#999999"))
                helper.setText(R.id.tv_stock_num,"库存仅剩${item.stock_num}")
                // Each branch calls into() after setting the start colour, end colour and text
                // colour.
                btn.into()
            }
            1->{//已参团
                btn.setStartColor(Color.parseColor("#D7D7D7"))
                btn.setEndColor(Color.parseColor("#D7D7D7"))
                btn.setTextColor(Color.parseColor("#F59A23"))
                helper.setVisible(R.id.tvJoin, true).setTextColor(R.id.tvJoin, Color.parseColor("#999999"))
                if (item.type==1){//帮帮团
                    // For type 1 this prints people_num as is, not people_num minus join_number.
                    helper.setText(R.id.tvJoin,"仅剩${item.people_num}人即可成团")
                }else{
                    helper.setText(R.id.tvJoin, "${item.join_number}人已参团")
                }
                helper.setText(R.id.tv_stock_num,"库存仅剩${item.stock_num}")
                btn.text = "已参团"
                btn.into()

            }
            2->{//已抢完
                btn.setStartColor(Color.parseColor("#D7D7D7"))
                btn.setEndColor(Color.parseColor("#D7D7D7"))
                btn.setTextColor(Color.parseColor("#999999"))
                btn.text = "已抢完"
                helper.setText(R.id.tvJoin, "${item.join_number}人已参团")
                helper.setVisible(R.id.tvJoin, true).setTextColor(R.id.tvJoin, Color.parseColor("#999999"))
                helper.setText(R.id.tv_stock_num,"库存仅剩${item.stock_num}")
                btn.into()
            }
            3->{//参团中
                helper.setText(R.id.tv_stock_num, "库存仅剩${item.stock_num}")
                // The remaining-count line is visible only while join_number is below people_num.
                // For example, 3 of 5 shows 仅剩2人即可成团.
                helper.setVisible(R.id.tvJoin,Integer.parseInt(item.join_number) < item.people_num)

                helper.setText(R.id.tvJoin,"仅剩${item.people_num - item.join_number.toInt()}人即可成团")
                helper.setTextColor(R.id.tvJoin, Color.parseColor("#999999"))
                btn.setStartColor(Color.parseColor("#FA6764"))
                btn.setEndColor(Color.parseColor("#F23C3C"))
                btn.setTextColor(Color.parseColor("#FFFFFF"))
                btn.text = "立即拼团"
                btn.into()
            }
            4->{//发起拼团
                helper.setText(R.id.tvJoin,"${item.join_number}人已参团")
                helper.setVisible(R.id.tvJoin, true).setTextColor(R.id.tvJoin, Color.parseColor("#FA6764"))
                btn.setStartColor(Color.parseColor("#FA6764"))
                btn.setEndColor(Color.parseColor("#F23C3C"))
                btn.setTextColor(Color.parseColor("#FFFFFF"))
                btn.text = "发起拼团"
                helper.setText(R.id.tv_stock_num,"库存仅剩${item.stock_num}")
                btn.into()
            }
            // join_status  5 是已成团
            5->{
                btn.setStartColor(Color.parseColor("#D7D7D7"))
                btn.setEndColor(Color.parseColor("#D7D7D7"))
                btn.setTextColor(Color.parseColor("#F59A23"))
                // This prints people_num unchanged rather than a remaining count.
                helper.setText(R.id.tvJoin,"仅剩${item.people_num}人即可成团")
                helper.setVisible(R.id.tvJoin, true).setTextColor(R.id.tvJoin, Color.parseColor("#999999"))
                helper.setText(R.id.tv_stock_num,"库存仅剩${item.stock_num}")
                btn.text = "拼团成功"
                btn.into()

            }
        }
        // For VIP items the title text set at the top is replaced by a span made of an icon, a
        // space and the goods name.
        if (item.is_vip == 1) {
            SpanUtils.with(helper.getView(R.id.tvTitle))
                    .appendImage(R.mipmap.ic_group_2)
                    .append(" ${item.goods_name}")
                    .create()
        } else {
            helper.setText(R.id.tvTitle, item.goods_name)
        }
    }

    /**
     * This formats milliseconds as HH:MM:SS with zero padding, for example 45296000 ms gives 12 h,
     * 34 min and 56 s, which is "12:34:56".
     */
    private fun reSetTime(ms: Long): String {
        val tempS = 1000
        val tempM = tempS * 60
        val tempH = tempM * 60

        // Hours are not wrapped at a day, so long durations give more than two hour digits.
        var hour = (ms / tempH).toInt()
        var minute = (ms % tempH / tempM).toInt()
        // The seconds come from Double division and truncation, so 59999 ms of remainder counts as
        // 59 seconds.
        var second = (ms % tempH % tempM / (tempS*1.0)).toInt()
        return "${if(hour>9) "$hour" else "0$hour"}:${if(minute>9) "$minute" else "0$minute"}:${if(second>9) "$second" else "0$second"}"

    }


}
