/*
 * Lets the user pick a membership level from a list and then opens a second popup to confirm
 * payment. getLevelList fills the list and stores a status. Tapping a row updates the selected
 * level id and amount. The button passes these values and the status to OrderReceivePopupWindow,
 * or shows a toast when no level is selected. When that inner popup reports a choice, this popup
 * closes and forwards the id and payment value to PaySelect.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.MemberGradeAdapter
import com.lorlara.srxsc.entity.mine.LevelEntity
import razerdp.basepopup.BasePopupWindow

class MemberBuyPopupWindow(
        context: Context,
        private val PaySelect: (Long, String) -> Unit,
) : BasePopupWindow(context) {
    var btnDredge: Button? = null

    /**
     * Built on first use, so the payment popup is only created once the button is pressed with a
     * level selected.
     */
    private val receivePopupWindow: OrderReceivePopupWindow by lazy {
        OrderReceivePopupWindow(
            context,
            { aLong, pay ->
                dismiss()
                PaySelect.invoke(aLong, pay)
            }
        )
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_member_buy)
    }

    private var myAdapter: MemberGradeAdapter? = null
    override fun onViewCreated(contentView: View?) {
        if (contentView != null) {
            btnDredge = contentView.findViewById(R.id.btn_dredge)
            val adapter = MemberGradeAdapter()
            // updatePosition may leave nothing selected (selectPosition -1); in that case levelId
            // goes back to -1 so the button refuses to continue.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.updatePosition(position)
                if (adapter.selectPosition != -1) {
                    // The position indexes levelList, so the list given to getLevelList must be
                    // the same one, in the same order, that the adapter shows.
                    levelList?.get(position)?.id?.let {
                        levelId = it
                        amount = levelList?.get(position)?.price.toString()
                    }
                } else {
                    levelId = -1
                }
            }
            myAdapter = adapter
            findViewById<RecyclerView>(R.id.rvMemberGrade).let {
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = myAdapter
            }
            contentView.findViewById<Button>(R.id.btn_dredge).setOnClickListener {
                if (levelId != -1) {
                    receivePopupWindow.setData(levelId.toLong(), amount)
                    receivePopupWindow.setType(status)
                    receivePopupWindow.showPopupWindow()
                } else {
                    ToastUtil.show("请先选择会员")
                }
            }
        }
    }

    private var status = 0
    private var levelList: List<LevelEntity>? = null

    /**
     * The status is kept here and only read when the button opens the payment popup.
     */
    fun getLevelList(level: List<LevelEntity>, status: Int) {
        this.levelList = level
        this.status = status
        (findViewById<RecyclerView>(R.id.rvMemberGrade)?.adapter as? MemberGradeAdapter)?.setList(level)
    }

    /**
     * -1 marks that no level is selected.
     */
    private var levelId: Int = -1
    private var amount: String = ""
}
