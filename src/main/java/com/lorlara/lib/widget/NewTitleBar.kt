/*
 * A title bar built in code: a FrameLayout holding a left TextView, a right TextView, a centred
 * title TextView and a thin bottom divider. init reads the TitleBar styleable attributes into the
 * fields, then styles and adds each child view. The fluent setters later update a field and its
 * TextView together and return this for chaining. All text sizes are applied in pixels. Hidden
 * parts are INVISIBLE rather than GONE, so they keep their space. By default the left view calls
 * onBackPressed when the context is an Activity.
 */
package com.lorlara.lib.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat
import com.lorlara.lib.R
import com.lorlara.lib.utils.ScreenUtil

class NewTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Fixed height of the title view. The left view matches the bar's height, and the right view
     * wraps its content.
     */
    private val defaultHeight: Int
    /**
     * Used as compound drawable padding on the left view and as horizontal padding around a right
     * icon.
     */
    private val defaultPadding: Int
    /**
     * Left margin of the left view, right margin of the right view, and the top padding applied by
     * setFragmentStatusBar.
     */
    private val defaultMargin: Int
    private val leftTextView: TextView
    private val titleTextView: TextView
    private val rightTextView: TextView
    private val bottomDivider: View

    /**
     * Each field below is set from attributes in init and later changed only by its matching
     * setter, where one exists. That setter also pushes the value to the TextView.
     */
    private var showLeft:Boolean
    private var leftTextSize: Float
    private var leftTextColor: ColorStateList?
    private var leftTextContent: String?
    private var leftDrawableResId: Int

    private var titleTextColor: ColorStateList?
    private var titleTextSize: Float
    private var titleTextContent: String?

    private var showRight: Boolean
    private var rightTextColor: ColorStateList?
    private var rightTextSize: Float
    private var rightTextContent: String?
    private var rightDrawableResId: Int
    private var rightBackgroundResId: Int

    private var showDivider: Boolean


    init {
        defaultHeight = ScreenUtil.dip(context, 48)
        defaultPadding = ScreenUtil.dip(context, 10)
        defaultMargin = ScreenUtil.dip(context, 16)
        leftTextView = TextView(context)
        titleTextView = TextView(context)
        rightTextView = TextView(context)

        bottomDivider = View(context)
        bottomDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_e))
        bottomDivider.visibility = View.INVISIBLE

        // With attrs null every value falls back to its default. array.recycle must stay after the
        // last read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        showLeft = array.getBoolean(R.styleable.TitleBar_tb_show_left, false)
        leftTextColor = array.getColorStateList(R.styleable.TitleBar_tb_left_text_color)
        // getDimension returns pixels. The default comes from ScreenUtil.sp(context, 12) and is
        // converted to Float to match.
        leftTextSize = array.getDimension(
            R.styleable.TitleBar_tb_left_text_size,
            ScreenUtil.sp(context, 12).toFloat()
        )
        leftTextContent = array.getString(R.styleable.TitleBar_tb_left_text)
        leftDrawableResId = array.getResourceId(R.styleable.TitleBar_tb_left_drawable, 0)

        titleTextContent = array.getString(R.styleable.TitleBar_tb_title_text)
        titleTextSize = array.getDimension(
            R.styleable.TitleBar_tb_title_text_size,
            ScreenUtil.sp(context, 17).toFloat()
        )
        titleTextColor = array.getColorStateList(R.styleable.TitleBar_tb_title_text_color)

        showRight = array.getBoolean(R.styleable.TitleBar_tb_show_right, false)
        rightTextColor = array.getColorStateList(R.styleable.TitleBar_tb_right_text_color)
        rightTextSize = array.getDimension(
            R.styleable.TitleBar_tb_right_text_size,
            ScreenUtil.sp(context, 12).toFloat()
        )
        rightTextContent = array.getString(R.styleable.TitleBar_tb_right_text)
        rightDrawableResId = array.getResourceId(R.styleable.TitleBar_tb_right_drawable, 0)
        rightBackgroundResId = array.getResourceId(R.styleable.TitleBar_tb_right_background, 0)
        showDivider = array.getBoolean(R.styleable.TitleBar_tb_show_divider, false)
        array.recycle()

        //left text
        leftTextView.gravity = Gravity.CENTER
        // The size is in pixels because getDimension has already scaled the attribute value.
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize)
        leftTextView.compoundDrawablePadding = defaultPadding
        // A null color means the attribute was not set, so the black_0a color resource is used
        // instead. The right and title views repeat the same fallback.
        if (leftTextColor == null) {
            leftTextView.setTextColor(ContextCompat.getColor(context, R.color.black_0a))
        } else {
            leftTextView.setTextColor(leftTextColor)
        }
        // Icon and text are exclusive here. With a drawable id set, leftTextContent is ignored and
        // the view gets 6 px of padding on each side. A resource id of 0 means the attribute was
        // not given.
        if (leftDrawableResId > 0) {
            setComponentDrawable(leftDrawableResId, leftTextView)
            leftTextView.setPadding(6, 6, 6, 6)
        } else {
            leftTextView.text = leftTextContent
        }
        leftTextView.visibility = if(showLeft) View.VISIBLE else View.INVISIBLE
        // Default action, replaced by setLeftClickListener. When the context is not an Activity
        // itself, such as a wrapper around one, the click does nothing.
        leftTextView.setOnClickListener {
            if (context is Activity) {
                context.onBackPressed()
            }
        }
        // Full height and wrapped width make the left touch area span the bar's height. leftMargin
        // is an absolute left margin, not a start margin.
        val leftLP = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL or Gravity.START
        )
        leftLP.leftMargin = defaultMargin
        addView(leftTextView, leftLP)

        //right
        rightTextView.gravity = Gravity.CENTER
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize)
        if (rightTextColor == null) {
            rightTextView.setTextColor(ContextCompat.getColor(context, R.color.black_0a))
        } else {
            rightTextView.setTextColor(rightTextColor)
        }
        // As on the left, a right icon replaces the text. It gets defaultPadding horizontally and
        // 8 px vertically.
        if (rightDrawableResId > 0) {
            setComponentDrawable(rightDrawableResId, rightTextView)
            rightTextView.setPadding(defaultPadding, 8, defaultPadding, 8)
        } else {
            rightTextView.text = rightTextContent
        }
        // The background is optional; 0 leaves the TextView's background unchanged.
        if (rightBackgroundResId > 0) {
            rightTextView.setBackgroundResource(rightBackgroundResId)
        }
        rightTextView.visibility = if(showRight) View.VISIBLE else View.INVISIBLE
        // Unlike the left view, the right view wraps its height, so a background covers only its
        // content and padding.
        val rightLP = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL or Gravity.END
        )
        rightLP.rightMargin = defaultMargin
        addView(rightTextView, rightLP)

        //title
        titleTextView.gravity = Gravity.CENTER
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        if (titleTextColor == null) {
            titleTextView.setTextColor(ContextCompat.getColor(context, R.color.black_0a))
        } else {
            titleTextView.setTextColor(titleTextColor)
        }
        titleTextView.text = titleTextContent
        // Added after the left and right views, so the title draws over them where they overlap.
        val titleLP = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            defaultHeight, Gravity.CENTER
        )
        addView(titleTextView, titleLP)

        //bottom divider
        bottomDivider.visibility = if (showDivider) View.VISIBLE else View.INVISIBLE
        // Added last, so the 2 px divider at the bottom draws over every other child.
        addView(
            bottomDivider, LayoutParams(
                LayoutParams.MATCH_PARENT, 2, Gravity.BOTTOM
            )
        )
    }

    /**
     * Drawables need bounds before setCompoundDrawables. The drawable goes in the left slot and
     * clears any other compound drawables on the target. If getDrawable returns null, nothing
     * changes.
     */
    private fun setComponentDrawable(drawableResId: Int, target: TextView) {
        val drawable = ContextCompat.getDrawable(context, drawableResId)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            target.setCompoundDrawables(drawable, null, null, null)
        }
    }

    fun showLeft(isShow: Boolean): NewTitleBar {
        showLeft = isShow
        leftTextView.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        return this
    }

    /**
     * Takes pixels; for example, 36f gives 36 px text on any screen density.
     */
    fun setLeftTextSize(@Dimension px: Float): NewTitleBar {
        leftTextSize = px
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize)
        return this
    }

    fun setLeftTextColor(color: ColorStateList?): NewTitleBar {
        leftTextColor = color
        leftTextView.setTextColor(leftTextColor)
        return this
    }

    fun setLeftTextContent(text: String?): NewTitleBar {
        leftTextContent = text
        leftTextView.text = text
        return this
    }

    /**
     * Unlike init, this keeps the existing text and padding, so the icon and text can show side by
     * side.
     */
    fun setLeftIcon(drawableResId: Int): NewTitleBar {
        leftDrawableResId = drawableResId
        setComponentDrawable(leftDrawableResId, leftTextView)
        return this
    }

    fun setTitleTextColor(color: ColorStateList?): NewTitleBar {
        titleTextColor = color
        titleTextView.setTextColor(titleTextColor)
        return this
    }

    fun setTitleTextSize(@Dimension px: Float): NewTitleBar {
        titleTextSize = px
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        return this
    }

    fun setTitleTextContent(text: String?): NewTitleBar {
        titleTextContent = text
        titleTextView.text = titleTextContent
        return this
    }

    fun showRight(isShow: Boolean): NewTitleBar {
        showRight = isShow
        rightTextView.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        return this
    }

    fun setRightTextSize(@Dimension px: Float): NewTitleBar {
        rightTextSize = px
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize)
        return this
    }

    fun setRightTextColor(color: ColorStateList?): NewTitleBar {
        rightTextColor = color
        rightTextView.setTextColor(rightTextColor)
        return this
    }

    fun setRightTextContent(text: String?): NewTitleBar {
        rightTextContent = text
        rightTextView.text = rightTextContent
        return this
    }

    fun setRightIcon(drawableResId: Int): NewTitleBar {
        rightDrawableResId = drawableResId
        setComponentDrawable(rightDrawableResId, rightTextView)
        return this
    }

    /**
     * Returns Unit, so unlike most setters it cannot be chained.
     */
    fun setRightButtonBackground(drawableResId: Int) {
        rightTextView.setBackgroundResource(drawableResId)
    }

    /**
     * Replaces the default back action set in init.
     */
    fun setLeftClickListener(click: OnClickListener): NewTitleBar {
        leftTextView.setOnClickListener(click)
        return this
    }

    fun setRightClickListener(click: OnClickListener): NewTitleBar {
        rightTextView.setOnClickListener(click)
        return this
    }

    fun setDividerVisible(isVisible: Boolean): NewTitleBar {
        bottomDivider.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        return this
    }

    /**
     * Gives direct access for changes the setters do not cover. Such changes are not copied into
     * the left-side fields.
     */
    fun getLeftTextView(): TextView {
        return this.leftTextView
    }

    /**
     * Sets a top padding of defaultMargin and zero on the other sides, replacing any existing
     * padding.
     */
    fun setFragmentStatusBar() {
        this.setPadding(0, defaultMargin, 0, 0)
    }

    /**
     * A disabled TextView takes no clicks, and a right ColorStateList can show its disabled color.
     */
    fun setRightButtonEnable(isEnable: Boolean) {
        this.rightTextView.isEnabled = isEnable
    }
}
