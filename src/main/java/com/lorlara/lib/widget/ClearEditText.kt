/*
 * An EditText that shows a delete icon at its right end while it has focus and holds text.
 * Touching that icon clears the field, and shake plays a short horizontal wobble. Focus changes
 * and text changes both go through setDeleteIconVisible, which swaps the right compound drawable
 * and records the result in showDeleteIcon. onTouchEvent reads showDeleteIcon to decide whether to
 * test for a tap on the icon.
 */
package com.lorlara.lib.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.lorlara.lib.R

class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle), View.OnFocusChangeListener, TextWatcher {

    /**
     * Loaded once. Its bounds must be set here because setCompoundDrawables draws a drawable at
     * the bounds it already has.
     */
    private val deleteIcon: Drawable
    /**
     * Tracks whether deleteIcon is currently the right drawable; only setDeleteIconVisible changes
     * it.
     */
    private var showDeleteIcon = false

    init {
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.cet_delete)!!.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        setDeleteIconVisible(false)
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            setDeleteIconVisible(!TextUtils.isEmpty(text))
        } else {
            setDeleteIconVisible(false)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * This signature also overrides TextView's own protected onTextChanged, so the view calls it
     * as well as the watcher. Each call works out visibility from the text alone, so clearing the
     * text through the icon also hides the icon.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        setDeleteIconVisible(!TextUtils.isEmpty(text))
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!showDeleteIcon) {
            return super.onTouchEvent(event)
        }
        if (event != null) {
            if (event.action == MotionEvent.ACTION_UP) {
                // the touch lands on the delete icon at the end of the field
                val afterIconStart = event.x > (width - paddingEnd - deleteIcon.intrinsicWidth)
                val beforeIconEnd = event.x < (width - paddingEnd)
                // Example: width 600, paddingEnd 20 and an icon 48 wide give a hit range of x from
                // 532 to 580, with both ends excluded. Only ACTION_UP is tested, and super still
                // runs afterwards, so normal focus and cursor handling go on.
                if (afterIconStart && beforeIconEnd) {
                    setText("")
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setDeleteIconVisible(visible: Boolean) {
        val newIcon = if (visible) deleteIcon else null
        // The existing left, top and bottom drawables are kept, falling back to the relative
        // start, top and bottom ones, so only the right slot changes.
        val left = compoundDrawables[0] ?: compoundDrawablesRelative[0]
        val top = compoundDrawables[1] ?: compoundDrawablesRelative[1]
        val bottom = compoundDrawables[3] ?: compoundDrawablesRelative[3]
        setCompoundDrawables(left, top, newIcon, bottom)
        showDeleteIcon = visible
    }

    fun shake(count: Float) {
        // Moves from 0 to 10 px on x. CycleInterpolator(count) turns progress into a sine wave, so
        // the view swings between -10 and +10 px count times within 500 ms; for example, 3 gives
        // about 167 ms per swing.
        val translateAnimation = TranslateAnimation(0f, 10f, 0f, 0f)
        translateAnimation.interpolator = CycleInterpolator(count)
        translateAnimation.duration = 500
        startAnimation(translateAnimation)
    }

}
