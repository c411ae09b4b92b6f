/*
 * Builds a 3-column GridLayout of twelve TextView keys in code and reports each tap through one
 * optional listener. Digits go to click, the confirm key to confirm and the delete key to cancel.
 */
package com.lorlara.srxsc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView

/**
 * Number pad: 1-9, 确认, 0, 删除.
 */
class CustomKeyboard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : GridLayout(context, attrs) {

    interface CustomerKeyboardClickListener {
        fun click(number: String?)
        fun cancel()
        fun confirm()
    }

    /**
     * Null until set, so taps before then do nothing.
     */
    private var listener: CustomerKeyboardClickListener? = null

    init {
        columnCount = 3
        // Three columns fill row by row: 1 2 3, 4 5 6, 7 8 9, then confirm, 0, delete. Width 0
        // with column weight 1 shares the width equally among the columns.
        listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", KEY_CONFIRM, "0", KEY_DELETE).forEach { key ->
            addView(TextView(context).apply {
                text = key
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    when (key) {
                        KEY_CONFIRM -> listener?.confirm()
                        // Delete is reported as cancel; the interface has no separate delete
                        // callback.
                        KEY_DELETE -> listener?.cancel()
                        else -> listener?.click(key)
                    }
                }
            }, LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f)).apply { width = 0 })
        }
    }

    fun setOnCustomerKeyboardClickListener(listener: CustomerKeyboardClickListener) {
        this.listener = listener
    }

    companion object {
        private const val KEY_CONFIRM = "确认"
        private const val KEY_DELETE = "删除"
    }
}
