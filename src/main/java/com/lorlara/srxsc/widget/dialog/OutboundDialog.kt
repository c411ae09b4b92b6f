/*
 * Builds one dialog from a layout that holds many numbered panels. setStatus shows the panel for a
 * type number, setMessage and setMessage14 fill that panel's text, and init wires every button in
 * all panels at once. Confirm buttons dismiss the dialog and report through ll.ok with two
 * integers. Cancel buttons only dismiss. The listener and status should be set before the user can
 * click, because clicks with no listener simply dismiss.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import android.text.Html
import android.view.View
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogMakerMessageBinding
import com.lorlara.srxsc.v2.listener.OutboundClickListener

class OutboundDialog(context: Context) : BaseMvvmDialog<DialogMakerMessageBinding>(context) {
    /**
     * Both radio groups write here, and tvSure14 passes the value as ok's first argument. It stays
     * 1 if the user never touches either group.
     */
    var sendTheWay: Int = 1;//寄出方式
    /**
     * Nullable, so clicks made before setOutboundClickListener still dismiss, and the ?. call
     * skips ok.
     */
    var ll: OutboundClickListener? = null
    /**
     * Most handlers dismiss. Confirm handlers also call ok, and the agreement-gated confirms
     * (tvSure4, tvSure6, tvSure7) stay open until their checkbox is ticked.
     */
    override fun init() {
        mDatabind.stvCancel.setSingleClickListener {
            dismiss()
        }
        mDatabind.tvSure1.setOnClickListener {
            dismiss()
            ll?.ok(1, 1)
        }
        mDatabind.tvSure2.setOnClickListener {
            dismiss()
            ll?.ok(1, 1)
        }
        mDatabind.tvSure3.setOnClickListener {
            dismiss()
            ll?.ok(1, 1)
        }
        mDatabind.tvSure8.setOnClickListener {
            // Here ok runs before dismiss, so the listener runs while the dialog is still showing.
            ll?.ok(1, 1)
            dismiss()
        }
        mDatabind.tvSure9.setOnClickListener {
            dismiss()
        }
        // Both groups share one field, so the last checked change wins. For example, picking rbB14
        // after rbA leaves 2.
        mDatabind.rgb.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbA -> {
                    sendTheWay = 1
                }
                R.id.rbB -> {
                    sendTheWay = 2
                }
            }
        }
        mDatabind.rgp14.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbA14 -> {
                    sendTheWay = 1
                }
                R.id.rbB14 -> {
                    sendTheWay = 2
                }
            }
        }
        mDatabind.stvCancel1.setOnClickListener {
            dismiss()
        }
        mDatabind.stvCancel14.setOnClickListener {
            dismiss()
        }
        // This is the only confirm whose first argument varies: 1 or 2 from the radio groups.
        mDatabind.tvSure14.setOnClickListener {
            dismiss()
            ll?.ok(sendTheWay, 1)
        }
        mDatabind.tvCancel9.setOnClickListener {
            dismiss()
        }
        mDatabind.stvCancel9.setOnClickListener {
            dismiss()
        }
        mDatabind.stvCancel6.setOnClickListener {
            dismiss()
        }
        mDatabind.stvCancel7.setOnClickListener {
            dismiss()
        }
        mDatabind.tvSure11.setOnClickListener {
            dismiss()
        }
        mDatabind.stvCancel10.setOnClickListener {
            dismiss()
        }
        mDatabind.stvCancel15.setOnClickListener {
            dismiss()
        }
        mDatabind.tvModify10.setOnClickListener {
            // The first argument 2 tells this modify action apart from tvSure10, which sends 1.
            ll?.ok(2, 1)
            dismiss()
        }
        mDatabind.tvSure10.setOnClickListener {
            ll?.ok(1, 1)
            dismiss()
        }
        mDatabind.tvSure15.setOnClickListener {
            ll?.ok(1, 1)
            dismiss()
        }
        mDatabind.tvSure4.setOnClickListener {
            // If ck is unchecked, the dialog stays open and shows a toast. If it is checked, the
            // dialog dismisses and reports ok(1, 1). tvSure6 with ck6 and tvSure7 with ck7 repeat
            // this.
            if (mDatabind.ck.isChecked) {
                dismiss()
                ll?.ok(1, 1)
            } else {
                ToastUtil.show("请勾选协议")
            }
        }
        mDatabind.tvSure6.setOnClickListener {
            if (mDatabind.ck6.isChecked) {
                dismiss()
                ll?.ok(1, 1)
            } else {
                ToastUtil.show("请勾选协议")
            }
        }
        mDatabind.tvSure7.setOnClickListener {
            if (mDatabind.ck7.isChecked) {
                dismiss()
                ll?.ok(1, 1)
            } else {
                ToastUtil.show("请勾选协议")
            }
        }

    }

    override fun getLayout(): Int = R.layout.dialog_maker_message
    /**
     * type uses the same numbers as setStatus. Other types, such as 1 or 3, are ignored. Types 10
     * and 11 wrap msg in u tags, so it renders underlined and any markup inside msg is parsed too.
     * Type 14 adds a prefix, so "99" shows as "￥99".
     */
    fun setMessage(type: Int, msg: String) {
        when (type) {
            2 -> mDatabind.tv2.text = msg
            8 -> mDatabind.tv8.text = msg
            9 -> mDatabind.tv9.text = msg
            10 -> mDatabind.tv10.text = Html.fromHtml("<u>$msg</u>")
            11 -> mDatabind.tv11.text = Html.fromHtml("<u>$msg</u>")
            14 -> mDatabind.tvPrice14.text = "￥$msg"
        }
    }

    /**
     * It only sets VISIBLE and never hides anything, so repeated calls leave several panels shown.
     * Types 3 and 4 share llType3, and 4 also relabels tvSure3. Type 12 and unlisted values do
     * nothing.
     */
    fun setStatus(type: Int) {
        when (type) {
            1 -> {
                mDatabind.llType1.visibility = View.VISIBLE
            }
            2 -> {
                // Type 2 also reveals tvUnsubscribe next to its panel.
                mDatabind.tvUnsubscribe.visibility = View.VISIBLE
                mDatabind.llType2.visibility = View.VISIBLE
            }
            3 -> {
                mDatabind.llType3.visibility = View.VISIBLE
            }
            4 -> {
                mDatabind.tvSure3.text = "确认寄出"
                mDatabind.llType3.visibility = View.VISIBLE
            }
            5 -> {
                mDatabind.llType4.visibility = View.VISIBLE
            }
            6 -> {
                mDatabind.llType6.visibility = View.VISIBLE
            }
            7 -> {
                mDatabind.llType7.visibility = View.VISIBLE
            }
            8 -> {
                mDatabind.llType8.visibility = View.VISIBLE
            }
            9 -> {
                mDatabind.llType9.visibility = View.VISIBLE
            }
            10 -> {
                mDatabind.llType10.visibility = View.VISIBLE
            }
            11 -> {

                mDatabind.llType11.visibility = View.VISIBLE
            }
            13 -> {
                mDatabind.llType13.visibility = View.VISIBLE
            }
            14 -> {
                mDatabind.llType14.visibility = View.VISIBLE
            }
            15 -> {
                mDatabind.llType15.visibility = View.VISIBLE
            }
        }
    }

    /**
     * message goes in unchanged between fixed text and a day-unit suffix, followed by a line
     * break, so a count such as "30" fits.
     */
    fun setMessage14(message: String) {
        mDatabind.tvHint14.text = ("365基础会员离到期仅剩" + message
                + " 天\n是否一起支付？")
    }

    /**
     * This replaces any earlier listener, the same as assigning ll directly.
     */
    fun setOutboundClickListener(listener: OutboundClickListener) {
        ll = listener
    }


}
