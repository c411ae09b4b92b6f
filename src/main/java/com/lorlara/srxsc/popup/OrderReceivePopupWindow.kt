/*
 * Asks the user to confirm a membership purchase in a centered dialog that ignores taps outside
 * it. setData stores an id and an amount, and setType switches the title and body text. Confirm
 * dismisses the dialog and passes the stored id and amount to onConfirm; cancel only dismisses.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.lorlara.srxsc.R
import razerdp.basepopup.BasePopupWindow

class OrderReceivePopupWindow(context: Context, val onConfirm: (id: Long, amount: String) -> Unit) :
    BasePopupWindow(context) {

    private var id = 0L
    private var type = 0
    private var amount = ""

    init {
        popupGravity = Gravity.CENTER
        // Outside taps are ignored, so only the two buttons close the dialog.
        setOutSideDismiss(false)
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_receive_confirm)

    override fun onViewCreated(contentView: View?) {
        contentView?.findViewById<View>(R.id.tvUserNicknameCancel)?.setOnClickListener {
            dismiss()
        }
        contentView?.findViewById<View>(R.id.tvUserNicknameConfirm)?.setOnClickListener {
            dismiss()
            // Reports the values from the last setData call, which are 0 and an empty string if it
            // was never called.
            onConfirm.invoke(id, amount)
        }
    }

    fun setData(id: Long, amount: String) {
        this.id = id
        this.amount = amount
    }

    /**
     * Type 1 shows text for someone who is already a member and asks whether to keep buying; any
     * other value shows the plain purchase prompt.
     */
    fun setType(type: Int) {
        this.type = type
        if (type == 1) {
            // The title id comes from the com.raltazo.mvvm R class, and the null-safe call skips
            // the update if the view isn't found.
            findViewById<TextView>(com.raltazo.mvvm.R.id.tvTitle)?.text = "你已经是会员"
            findViewById<TextView>(R.id.tvContent)?.text = "是否继续购买会员"
        } else {
            findViewById<TextView>(com.raltazo.mvvm.R.id.tvTitle)?.text = "会员购买"
            findViewById<TextView>(R.id.tvContent)?.text = "是否购买会员"
        }
    }

}
