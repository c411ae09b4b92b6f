/*
 * Popup that collects a start date and an end date, each typed as separate year, month and day
 * fields, and reports them through onTime. onViewCreated binds the six fields and wires the
 * confirm button, which validates the input and then either calls onTime with two yyyy-MM-dd
 * strings and dismisses, or calls onTime with "0","0" and stays open. setClearData empties all six
 * fields, so it only has an effect once onViewCreated has bound them. The popup slides in
 * vertically over 400 ms and slides back out on dismiss.
 */
package com.lorlara.srxsc.v2.ui.safetycert

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.TextView

import com.lorlara.srxsc.R

import razerdp.basepopup.BasePopupWindow

class CertificationTimePopupWindow(
    context: Context,
    onTime: (startTime:String, endTime:String) -> Unit
): BasePopupWindow(context) {

    /**
     * Kept as a property so the confirm listener can invoke it.
     */
    val onTime = onTime
    /**
     * These stay null until onViewCreated binds them.
     */
    var tvStartYear: EditText? = null
    var tvStartMonth: EditText? = null
    var tvStartDay: EditText? = null
    var tvEndYear: EditText? = null
    var tvEndMonth: EditText? = null
    var tvEndDay: EditText? = null

    override fun onCreateContentView(): View =
        createPopupById(R.layout.dialog_certification_time)

    override fun onCreateShowAnimation(width: Int, height: Int): Animation =
        getTranslateVerticalAnimation(1f, 0f, 400)

    override fun onCreateDismissAnimation(): Animation =
        getTranslateVerticalAnimation(0f, 1f, 400)

    override fun onViewCreated(contentView: View) {
        tvStartYear = findViewById<EditText>(R.id.tvStartYear)
        tvStartMonth = findViewById<EditText>(R.id.tvStartMonth)
        tvStartDay = findViewById<EditText>(R.id.tvStartDay)
        tvEndYear = findViewById<EditText>(R.id.tvEndYear)
        tvEndMonth = findViewById<EditText>(R.id.tvEndMonth)
        tvEndDay = findViewById<EditText>(R.id.tvEndDay)
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            val startYearStr = tvStartYear?.getText().toString()
            val startMonthStr = tvStartMonth?.getText().toString()
            val startDayStr = tvStartDay?.getText().toString()
            val endYearStr = tvEndYear?.getText().toString()
            val endMonthStr = tvEndMonth?.getText().toString()
            val endDayStr = tvEndDay?.getText().toString()
            // 输入不完整或不合法时回调 "0","0"，合法时回调 yyyy-MM-dd 并关闭
            if(startYearStr.isNotEmpty() && startMonthStr.isNotEmpty() && startDayStr.isNotEmpty() &&
                endYearStr.isNotEmpty() && endMonthStr.isNotEmpty() && endDayStr.isNotEmpty()) {
                // The year is checked only by its length, so any four characters pass this step.
                if(startYearStr.length != 4 || endYearStr.length != 4) {
                    onTime.invoke("0","0")
                } else if(startMonthStr.toInt() > 12 || endMonthStr.toInt() > 12 || startMonthStr.toInt() <= 0 || endMonthStr.toInt() <= 0) {
                    onTime.invoke("0","0")
                } else if(startDayStr.toInt() > 31 || endDayStr.toInt() > 31 || startDayStr.toInt() <= 0 || endDayStr.toInt() <= 0) {
                    onTime.invoke("0","0")
                } else {
                    // Parsing and padding normalise the input, so "3" becomes "03" and "003" also
                    // becomes "03".
                    val startMonth = startMonthStr.toInt().toString().padStart(2, '0')
                    val startDay = startDayStr.toInt().toString().padStart(2, '0')
                    val endMonth = endMonthStr.toInt().toString().padStart(2, '0')
                    val endDay = endDayStr.toInt().toString().padStart(2, '0')
                    onTime.invoke("$startYearStr-$startMonth-$startDay","$endYearStr-$endMonth-$endDay")
                    // Only a valid date closes the popup, so after a rejected input the typed
                    // values stay in place for correction.
                    dismiss()
                }

            } else {
                onTime.invoke("0","0")
            }
        }
    }

    /**
     * Resets every field to empty text without invoking onTime.
     */
    fun setClearData() {
        tvStartYear?.setText("")
        tvStartMonth?.setText("")
        tvStartDay?.setText("")
        tvEndYear?.setText("")
        tvEndMonth?.setText("")
        tvEndDay?.setText("")
    }
}
