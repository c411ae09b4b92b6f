/*
 * A title bar built in code as a FrameLayout. Its four children are layered by gravity, not laid
 * out side by side, and the setters only change text, listeners and visibility.
 */
package com.raltazo.mvvm.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes

/** A title bar: back button on the left, centred title, an optional text or icon on the right. */
class RxTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * 12 dp converted to pixels, used as padding around the touch targets.
     */
    private val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()

    private val ivLeft = ImageView(context).apply {
        // The back arrow comes from the AppCompat library's resources.
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        setPadding(pad, pad, pad, pad)
    }
    private val tvTitle = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(0xFF333333.toInt())
        isSingleLine = true
    }
    private val tvRight = TextView(context).apply {
        setPadding(pad, pad, pad, pad)
        visibility = View.GONE
    }
    private val ivRight = ImageView(context).apply {
        setPadding(pad, pad, pad, pad)
        visibility = View.GONE
    }

    init {
        addView(ivLeft, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        // The title is centred on the whole bar, whatever sits at either side.
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // tvRight and ivRight share the end slot, so if both are visible they draw on top of each
        // other; show only one.
        addView(tvRight, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
        addView(ivRight, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
        // Centres the text within its full-height box.
        tvRight.gravity = Gravity.CENTER
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    /**
     * The back button does nothing until a listener is set; RxTitle.init sets one that finishes
     * the activity.
     */
    fun setLeftOnClickListener(listener: OnClickListener) = ivLeft.setOnClickListener(listener)

    fun setRightText(text: String) {
        // Does not make the text visible; call setRightTextVisibility(true) for that.
        tvRight.text = text
    }

    fun setRightTextVisibility(visible: Boolean) {
        tvRight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightTextOnClickListener(listener: OnClickListener) = tvRight.setOnClickListener(listener)

    fun setRightIcon(@DrawableRes resId: Int) {
        // Unlike setRightText, setting an icon also makes it visible.
        ivRight.setImageResource(resId)
        ivRight.visibility = View.VISIBLE
    }

    fun setRightIconVisibility(visible: Boolean) {
        ivRight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightIconOnClickListener(listener: OnClickListener) = ivRight.setOnClickListener(listener)
}
