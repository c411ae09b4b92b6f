/*
 * Turns an edit text into one that shows a clear icon in the right compound slot while it has
 * text, and empties the field when that icon is tapped. The class registers itself as its own
 * focus listener and text watcher in init. Focus changes and text edits both route through
 * `setDeleteIconVisible`, which records the state in `showDeleteIcon` for `onTouchEvent` to check.
 * Clearing the text fires `onTextChanged` again, which hides the icon. `shake` adds a short
 * horizontal wobble.
 */
package com.lorlara.lib.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

class WhiteClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), View.OnFocusChangeListener, TextWatcher {

    /**
     * Bounds are set once here because `setCompoundDrawables` draws with the drawable's own
     * bounds; `!!` throws during construction if the drawable cannot be loaded.
     */
    private val deleteIcon =
        ContextCompat.getDrawable(context, com.lorlara.lib.R.drawable.icon_edit_white_delete)!!.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    private var showDeleteIcon = false

    init {
        setDeleteIconVisible(false)
        // Setting another focus listener or removing this watcher later would stop the icon from
        // updating.
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        setDeleteIconVisible(hasFocus && !TextUtils.isEmpty(text))
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        setDeleteIconVisible(!TextUtils.isEmpty(s))
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (showDeleteIcon && event != null && event.action == MotionEvent.ACTION_UP) {
            // The hit zone is the band one icon wide just inside the end padding; for example,
            // with width 300, paddingEnd 20 and icon width 40, a release at x between 240 and 280
            // clears the text. Height is not checked.
            if (event.x > width - paddingEnd - deleteIcon.intrinsicWidth && event.x < width - paddingEnd) {
                text = null
            }
        }
        // Always passes the event on, so cursor placement and focus still work after a clear.
        return super.onTouchEvent(event)
    }

    private fun setDeleteIconVisible(visible: Boolean) {
        val drawableEnd = if (visible) deleteIcon else null
        // Keeps the current left, top and bottom drawables, and falls back to the relative
        // (start/top/bottom) set when an absolute slot is empty. The right slot is always
        // replaced.
        setCompoundDrawables(
            compoundDrawables[0] ?: compoundDrawablesRelative[0],
            compoundDrawables[1] ?: compoundDrawablesRelative[1],
            drawableEnd,
            compoundDrawables[3] ?: compoundDrawablesRelative[3]
        )
        showDeleteIcon = visible
    }

    /**
     * 控件晃动动画
     *
     * @param count 500毫秒内晃动多少下
     */
    fun shake(count: Float) {
        // CycleInterpolator makes the 0 to 10 px offset swing as a sine wave, so the view moves
        // between -10 and +10 px horizontally.
        val translateAnimation = TranslateAnimation(0f, 10f, 0f, 0f).apply {
            interpolator = CycleInterpolator(count)
            duration = 500
        }
        startAnimation(translateAnimation)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
