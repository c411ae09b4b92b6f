/*
 * Toggles its own end drawable from a TextWatcher registered on itself, and treats touches over
 * that drawable as a clear action.
 */
package com.raltazo.mvvm.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/** An EditText that shows a clear icon at its end while it holds text; tapping the icon empties it. */
class ClearableEditTextWithIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), TextWatcher {

    /**
     * Sized to 1.2 times the text size, for example 48 px for 40 px text; setCompoundDrawables
     * uses these bounds.
     */
    private val clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)!!.apply {
        val size = (textSize * 1.2f).toInt()
        setBounds(0, 0, size, size)
    }

    init {
        addTextChangedListener(this)
        // clearIcon is declared above, so it already exists when this runs.
        showClearIcon(false)
    }

    private fun showClearIcon(show: Boolean) {
        // Keeps the start, top and bottom drawables as they are.
        val d = compoundDrawables
        setCompoundDrawables(d[0], d[1], if (show) clearIcon else null, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the finger lifting counts, and only inside the icon's strip: with width 600, right
        // padding 20 and a 48 px icon, x must be 532 or more.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null &&
            event.x >= width - paddingRight - clearIcon.bounds.width()
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun afterTextChanged(s: Editable?) = showClearIcon(!s.isNullOrEmpty())

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {}
}
