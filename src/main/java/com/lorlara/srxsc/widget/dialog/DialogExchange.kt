/*
 * Shows a centered, fixed-size dialog fragment holding cancel, confirm, modify and address views,
 * and fills the address text from an address entity passed back through onActivityResult.
 * onCreateView styles the dialog window first, then inflates the layout once and caches it, with
 * init looking up the views into nullable fields. setAddress and onActivityResult only change the
 * screen after that lookup; before it tvAddress is null and the update is dropped.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.AddressDetailEntity

/**
 * 码上汇兑 弹窗
 */
class DialogExchange : DialogFragment() {

    fun setOnDialogListener(mOnDialogListener: DialogListener) {
        this.mOnDialogListener = mOnDialogListener
    }

    var mOnDialogListener: DialogListener? = null

    var inflater_view: View? = null

    var stvCancel: ShapeTextView? = null
    var stvSure: ShapeTextView? = null
    var tvModify: TextView? = null
    var tvAddress: TextView? = null

    /**
     * Acts only when request code 1 comes back with result 999; the safe cast gives null for a
     * missing or differently typed "data" extra, and then the address stays unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == 999) {
            val addressEntity: AddressDetailEntity? =
                data?.getSerializableExtra("data") as? AddressDetailEntity
            addressEntity?.let {
                setAddress(it.full_user_address!!)
            }
        }
    }

    fun setAddress(address: String) {
        // Wrapping the address in u tags makes Html.fromHtml render it underlined.
        tvAddress?.text = Html.fromHtml("<u>$address</u>")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog!!.window //得到对话框窗口
        window?.let {
            val color = CommonUtil.getColor(requireContext(), R.color.picture_color_transparent)
            it.setBackgroundDrawable(ColorDrawable(color))
        }
        // With the transparent background, zero decor padding lets the layout fill the 300 by 300
        // dp window.
        window?.decorView?.setPadding(0, 0, 0, 0)
        val wl: WindowManager.LayoutParams? = window?.attributes
        wl?.width = ScreenUtil.dip(requireContext(), 300)
        wl?.height = ScreenUtil.dip(requireContext(), 300)
        wl?.gravity = Gravity.CENTER

        // Writing the attributes back is what applies the size and gravity to the window.
        window?.attributes = wl
        // The view is inflated and its fields looked up only once; later calls return the same
        // view, taken off the window it was last shown in, so the fields set in init stay valid.
        if (inflater_view == null) {
            inflater_view = inflater.inflate(R.layout.dialog_exchange, null)
            init(inflater_view!!)
        }
        (inflater_view?.parent as? ViewGroup)?.removeView(inflater_view)
        return inflater_view
    }

    /**
     * Runs once per cached view, so the four fields always point into the view that onCreateView
     * returns.
     */
    fun init(inflaterView: View) {
        stvCancel = inflaterView.findViewById(R.id.stvCancel)
        stvSure = inflaterView.findViewById(R.id.stvSure)
        tvModify = inflaterView.findViewById(R.id.tvModify)
        tvAddress = inflaterView.findViewById(R.id.tvAddress)
    }

    interface DialogListener {
        fun listener(number: String)
    }
}
