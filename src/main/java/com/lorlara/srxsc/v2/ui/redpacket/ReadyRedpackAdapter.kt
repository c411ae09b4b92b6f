/*
 * Binds red-packet items of two view types into a list, filling a received/total count and a
 * countdown only for data rows. Each item's countdown end is fixed on its first bind in a map
 * keyed by the item object, so rebinding a scrolled view resumes the countdown rather than
 * restarting it. Any countdown that finishes notifies the single registered listener.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.os.SystemClock
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.widget.countdownview.Countdown2View
import java.util.IdentityHashMap

class ReadyRedpackAdapter : BaseMultiItemQuickAdapter<ReadyRedpackResponseBean, BaseViewHolder>(null) {
    interface OnItemTimeListener{
        fun onEndTime()
    }
    private var listener:OnItemTimeListener?=null
    /**
     * Keyed by object identity, not data-class equality, so two equal beans keep separate end
     * times and a reloaded list starts fresh; this class never removes entries.
     */
    private val endTimes = IdentityHashMap<ReadyRedpackResponseBean, Long>()
    init {
        addItemType(ReadyRedpackResponseBean.TYPE_DATA, R.layout.item_ready_redpack)

        addItemType(ReadyRedpackResponseBean.TYPE_ADD, R.layout.item_ready_create_redpack)
    }

    override fun convert(helper: BaseViewHolder, item: ReadyRedpackResponseBean) {

        // TYPE_ADD rows get no binding, so their layout shows unchanged.
        if (helper.itemViewType == ReadyRedpackResponseBean.TYPE_DATA) {



            helper.setText(R.id.tvRedAllNum,"${item.receive_num}/${item.red_pack_num}")
            val view: Countdown2View = helper.getView(R.id.cvCountdownView)
            // Countdown length in ms on first bind: less_time in seconds times 1000, plus 3000. A missing
            // less_time counts as 0, so 60 gives 63000 and null gives 3000. Later binds continue to the same end.
            val endAt = endTimes.getOrPut(item) { SystemClock.elapsedRealtime() + 3000 + (item.less_time?:0L)*1000 }
            // Clamped to zero, so a row rebound after its end time starts at 0 rather than a
            // negative length.
            view.start((endAt - SystemClock.elapsedRealtime()).coerceAtLeast(0L))
            // Each bind replaces the view's end listener, and the listener field is read when the
            // countdown fires, so one set later is still called.
            view.setOnCountdownEndListener {
                listener?.onEndTime()
            }
        }

    }

    fun setTimeListener(mListener:OnItemTimeListener){
        listener=mListener
    }

}
