/*
 * Shows a list of group-buy goods and keeps a live countdown on each row. Binding stores each
 * row's end time in milliseconds as the tag of its time TextView. Every holder ever created is
 * registered as an OnTickAble observer. While the adapter is attached to a RecyclerView,
 * IntervalHandler puts the current wall-clock time in millsCounted once a second and pushes it to
 * every observer. Each observer then recomputes its remaining time from its tag.
 */
package com.lorlara.srxsc.v2.adapter

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.ext.util.logd
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.GoodsList
import com.lorlara.srxsc.utils.Tools
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.widget.ZzHorizontalProgressBar

class GoodsAdapter : ListAdapter<GoodsList, GoodsAdapter.ViewHolder>(Differ) {
    var itemClickListener: OnItemClickListener? = null
    /**
     * Filled by onCreateViewHolder only, so each created holder gets ticks whether or not it is
     * currently bound; nothing here removes entries.
     */
    private val mObservers by lazy { arrayListOf<OnTickAble>() }
    /**
     * Zero from attach until the first tick, then the wall-clock milliseconds of the latest tick;
     * both binding and onTick measure against it.
     */
    internal var millsCounted: Long = 0
    /**
     * Bound to the main looper, so tick callbacks update row views on the main thread.
     */
    private val intervalHandler by lazy { IntervalHandler(Looper.getMainLooper()) }

    companion object {
        private const val INTERVAL_WHAT = 1
    }

    private object Differ : DiffUtil.ItemCallback<GoodsList>() {
        override fun areItemsTheSame(oldItem: GoodsList, newItem: GoodsList) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: GoodsList, newItem: GoodsList) =
            oldItem == newItem
    }

    interface OnItemClickListener {
        fun onItemClick(orderBean: GoodsList)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), OnTickAble {
        val goodsLeftTimeTv = itemView.findViewById<TextView>(R.id.tvTime)
        val tvJoin: TextView = itemView.findViewById(R.id.tvJoin)
        val tvType: TextView = itemView.findViewById(R.id.tvType)
        val zzp: ZzHorizontalProgressBar = itemView.findViewById(R.id.zzp)
        val iv: ImageView = itemView.findViewById(R.id.iv)
        val tvGoodName: TextView = itemView.findViewById(R.id.tvGoodName)
        val llLayout: ConstraintLayout = itemView.findViewById(R.id.llLayout)
        val tvHint: TextView = itemView.findViewById(R.id.tvHint)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        val btn: ShapeTextView = itemView.findViewById(R.id.btn)
        /**
         * A holder that was never bound has no Long tag and is skipped. Example: tag 1,000,005,000
         * and mills 1,000,000,000 leave 5,000 ms, shown as 00:00:05; zero or less shows the ended
         * text.
         */
        override fun onTick(mills: Long) {
            val tag = goodsLeftTimeTv.tag
            if (tag !is Long) {
                return
            }

            var leftTime = tag - mills
            leftTime = if (leftTime > 0L) leftTime else 0L
            if (leftTime > 0) {
                goodsLeftTimeTv.text = reSetTime(leftTime)
            } else {
                goodsLeftTimeTv.text="抢购结束"
            }
        }

        /**
         * Takes seconds, not milliseconds; hours are not wrapped at 24, so 90,000 gives 25:00:00,
         * and 3,725 gives 01:02:05.
         */
        fun getTime(time: Long): String {
            val hours = time / 60 / 60
            val minutes = time / 60 % 60
            val second = time % 60
            return (if (hours > 9) hours.toString() else "0$hours") + ":" + (if (minutes > 9) minutes.toString() else "0$minutes") + ":" + if (second > 9) second.toString() else "0$second"
        }
        /**
         * Same layout from milliseconds, dropping the sub-second part: 3,725,999 gives hours 1,
         * minutes 125,999 / 60,000 = 2, seconds 5, so 01:02:05.
         */
        private fun reSetTime(ms: Long): String {
            val hours = (ms / (60 * 60 * 1000)).toInt()
            val minutes = ((ms % (60 * 60 * 1000)) / (60 * 1000)).toInt()
            val second = (ms % (60 * 1000) / 1000).toInt()
            return (if (hours > 9) hours.toString() else "0$hours") + ":" + (if (minutes > 9) minutes.toString() else "0$minutes") + ":" + if (second > 9) second.toString() else "0$second"
        }
    }

    interface OnTickAble {
        fun onTick(mills: Long)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_v2_home_activity_goods, parent, false)
        val viewHolder = ViewHolder(view)
        mObservers.add(viewHolder)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // end_time is in seconds; the tag and all countdown math use milliseconds.
        val endMills = 1000L * item.end_time
        holder.tvType.text=if(item.type==0) "秒杀团" else if(item.type == 1) "超级团" else "用户发起团"
        val endMillsLong: Long = endMills
        // Shadows the field: before the first tick the field is 0, so this holds the whole end
        // time; afterwards it holds the remaining time, clamped at 0.
        var millsCounted = millsCounted
        millsCounted = if (endMillsLong - millsCounted > 0) endMillsLong - millsCounted else 0

        logd(Tools.stampToDate4(millsCounted), "-----time---->")
        // Rebinding a recycled holder overwrites the previous item's end time, so the next tick
        // counts down the new item.
        holder.goodsLeftTimeTv.tag = endMills
        if (millsCounted > 0)
            holder.goodsLeftTimeTv.text = Tools.stampToDate4(millsCounted)
        holder.tvJoin.text = item.join_number.toString() + "人参团"
        holder.iv.loadImage(item.image)
        holder.tvGoodName.text = item.goods_name
        holder.tvHint.text = Html.fromHtml(item.intro)
        holder.tvPrice.text = "¥" + item.group_price

        if(item.former_stock_num == 0){
            holder.zzp.setProgressText("库存仅剩0%")
            holder.zzp.setProgress(0)
        }else{
            // Integer division truncates: 37 left of 200 gives 3700 / 200 = 18 percent.
            holder.zzp.setProgressText("库存仅剩" + item.stock_num * 100 / item.former_stock_num + "%")
            holder.zzp.setProgress(((item.stock_num * 100 / item.former_stock_num)).toLong())
        }
        holder.zzp.setBorderColor(Color.parseColor("#D8A03C"))
        holder.zzp.invalidate()
        holder.llLayout.setSingleClickListener(1000) {
            itemClickListener?.onItemClick(item)
        }
        holder.btn.text=if(item.type == 0) "立即抢购" else "立即拼团"
    }

    fun setOnItemClickListener(ll: OnItemClickListener) {
        itemClickListener = ll
    }


    /**
     * Rows bound before the first tick measure against 0; that tick is posted one second later.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        millsCounted = 0
        intervalHandler.sendEmptyMessageDelayed(INTERVAL_WHAT, 1000)
    }

    /**
     * Removing the pending message ends the loop, because handleMessage reschedules itself only
     * when it runs.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        intervalHandler.removeMessages(INTERVAL_WHAT)
    }

    internal fun onTick() {
        for (observer in mObservers)
            observer.onTick(millsCounted)
    }

    // Updates the current time every second and notifies all view holders
    private inner class IntervalHandler(looper: Looper) : Handler(looper) {
        /**
         * Reposting after each run keeps the loop going until the message is removed.
         */
        override fun handleMessage(msg: Message) {
            millsCounted = System.currentTimeMillis()
            onTick()
            sendEmptyMessageDelayed(INTERVAL_WHAT, 1000)
        }
    }
}
