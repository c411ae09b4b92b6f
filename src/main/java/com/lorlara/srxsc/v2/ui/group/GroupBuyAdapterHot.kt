/*
 * Binds one group-buy listing from a GroupListBean to a recycled list row, for an adapter that
 * also supports load-more paging. convert fills the image, title, intro and price, and hides the
 * stock label when stock is zero. It starts the end-time countdown and then branches on type to
 * fill the progress bar from stock or participant counts. A second branch on join_status sets the
 * button's gradient, text colour and label, along with the participant line and stock text. A last
 * step redraws the title with an icon for VIP items, so the title set at the top is only kept for
 * non-VIP rows.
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
 * The row layout comes from the caller, and the base adapter calls convert once for each bound
 * position.
 */
class GroupBuyAdapterHot(layoutResId:Int) :BaseQuickAdapter<GroupListBean, BaseViewHolder>(layoutResId), LoadMoreModule {


    override fun convert(helper: BaseViewHolder, item: GroupListBean) {
        helper.getView<ImageView>(R.id.ivImage).loadImage(item.image)

        helper.setText(R.id.tvTitle, item.goods_name)
                .setText(R.id.tvIntro, Html.fromHtml(item.intro))
                .setText(R.id.tvPrice, "¥${setRemovePiont(item.group_price)}")
        // The stock label is hidden only when stock_num is exactly 0, so any other value, negative
        // included, shows it.
        if (item.stock_num!=0){
            helper.setGone(R.id.tv_stock_num,false)
        }else{
            helper.setGone(R.id.tv_stock_num,true)
        }

        val btn = helper.getView<ShapeTextView>(R.id.btn)
        if (item.type==1){
            //仅帮帮团显示成团状态
            helper.setGone(R.id.stvType,false)
        }else{
            helper.setGone(R.id.stvType,true)
        }
        val countdownView = helper.getView<Countdown2View>(R.id.countdownView)
        // end_time is multiplied by 1000, so it is read as epoch seconds, and the argument is the
        // milliseconds left; an item ending 90 s from now passes 90000.
        countdownView.start(item.end_time * 1000L - System.currentTimeMillis())


        val progressHorizontal = helper.getView<ZzHorizontalProgressBar>(R.id.progress_horizontal)
        val stvType = helper.getView<ShapeTextView>(R.id.stvType)
        //type 类型: 0=标准团BP,1=帮帮团,2=特惠拼
        when(item.type){
          0->{//标准团拼团
              //库存
              helper.setText(R.id.tv_stock_num,"库存仅剩${item.stock_num}")
              var progress = 0
              // Integer division truncates the percentage: stock 30 of 120 gives 3000 / 120 = 25,
              // while 1 of 3 gives 33. The zero check keeps the division from throwing.
              progress = try {
                  if (item.former_stock_num!=0){
                      item.stock_num*100/item.former_stock_num
                  }else{
                      0
                  }
              } catch (e: Exception) {
                  0
              }
              // The bar is scaled in raw units, with max set to the original stock and progress to
              // the remaining stock, while the text shows the rounded percentage computed above.
              progressHorizontal.max = item.former_stock_num
              progressHorizontal.setProgressText("库存仅剩${progress}%")
              progressHorizontal.progress = item.stock_num

          }
          1->{//帮帮团
              // join_number is a String, and this parse sits outside any try, so a non-numeric
              // value throws NumberFormatException from convert.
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
                  // Double division does not throw: 3 joined of 5 needed gives 60.0. A people_num
                  // of 0 gives Infinity, or NaN when join_number is also 0, rather than an
                  // exception.
                  item.join_number.toDouble() / item.people_num * 100
              } catch (e: Exception) {
                  0
              }
              // toLong truncates, so 2 of 3 (66.67) shows 66. Infinity becomes Long.MAX_VALUE and
              // NaN becomes 0.
              progressHorizontal.progress = progress.toLong()
          }
          2->{//特惠拼
              //库存
              var progress = 0
              // This is the same stock percentage as in type 0, but no stock text is set in this
              // branch; the join_status branches below set it.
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
            0->{//未参团/待开团
                btn.setStartColor(Color.parseColor("#FA6764"))
                btn.setEndColor(Color.parseColor("#F23C3C"))
                btn.setTextColor(Color.parseColor("#FFFFFF"))
                // The label reads 立即抢购 for type 0 and 立即拼团 for every other type.
                btn.text = if (item.type==0) "立即抢购" else "立即拼团"

                helper.setText(R.id.tvJoin, "${item.join_number}人已参团")
                helper.setVisible(R.id.tvJoin, true).setTextColor(R.id.tvJoin, Color.parseColor("#999999"))
                helper.setText(R.id.tv_stock_num,"库存仅剩${item.stock_num}")
                // into() is called last in each branch, after both gradient colours and the text
                // colour have been set.
                btn.into()
            }
            1->{//已参团
                btn.setStartColor(Color.parseColor("#D7D7D7"))
                btn.setEndColor(Color.parseColor("#D7D7D7"))
                btn.setTextColor(Color.parseColor("#F59A23"))
                helper.setVisible(R.id.tvJoin, true).setTextColor(R.id.tvJoin, Color.parseColor("#999999"))
                if (item.type==1){//帮帮团
                    // This shows how many more people are needed, for example people_num 5 with
                    // join_number "3" shows 仅剩2人即可成团.
                    helper.setText(R.id.tvJoin,"仅剩${item.people_num - item.join_number.toInt()}人即可成团")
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
                // The line is shown only while fewer people have joined than the group needs, but
                // its text is still filled, so a full group would compute a zero or negative count
                // behind the hidden view.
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
                // This branch prints people_num itself, not the difference from join_number.
                helper.setText(R.id.tvJoin,"仅剩${item.people_num}人即可成团")
                helper.setVisible(R.id.tvJoin, true).setTextColor(R.id.tvJoin, Color.parseColor("#999999"))
                helper.setText(R.id.tv_stock_num,"库存仅剩${item.stock_num}")
                btn.text = "拼团成功"
                btn.into()

            }
        }
        // The title set at the top is rebuilt here for VIP items, with the icon image followed by
        // a space and the name.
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
     * This splits a millisecond count into zero-padded hours, minutes and seconds, for example
     * 3725000 ms gives 1 h, 2 min and 5 s, which is "01:02:05".
     */
    private fun reSetTime(ms: Long): String {
        val tempS = 1000
        val tempM = tempS * 60
        val tempH = tempM * 60

        // Hours are not capped at 24, so 100 hours prints as "100".
        var hour = (ms / tempH).toInt()
        var minute = (ms % tempH / tempM).toInt()
        // The remaining milliseconds are divided as a Double and then truncated, so 5999 ms counts
        // as 5 seconds.
        var second = (ms % tempH % tempM / (tempS*1.0)).toInt()
        return "${if(hour>9) "$hour" else "0$hour"}:${if(minute>9) "$minute" else "0$minute"}:${if(second>9) "$second" else "0$second"}"

    }


}
