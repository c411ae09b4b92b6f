/*
 * Popup for picking a time filter. It slides in vertically and slides back out, and it reports the
 * chosen option to the caller's callback.
 */
package com.lorlara.srxsc.v2.ui.score

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.lorlara.srxsc.R
import razerdp.basepopup.BasePopupWindow

/**
 * selectTime receives 0 for all time and 1 for choosing another date, while cancel only dismisses
 * without calling it.
 */
class SelectTimePopupWindow(mContext: Context, private val selectTime:(Int)->Unit): BasePopupWindow(mContext) {
	
	override fun onCreateContentView(): View = createPopupById(R.layout.select_time_popup_window)
	override fun onCreateShowAnimation(width: Int, height: Int): Animation = getTranslateVerticalAnimation(1f, 0f, 400)
	override fun onCreateDismissAnimation(): Animation = getTranslateVerticalAnimation(0f, 1f, 400)
	override fun onViewCreated(contentView: View) {
		findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
		findViewById<TextView>(R.id.tvAllTime).setOnClickListener { dismiss()
			selectTime(0)}
		findViewById<TextView>(R.id.tvOtherDate).setOnClickListener {
			dismiss()
			selectTime(1)
	
		}
	}
}
