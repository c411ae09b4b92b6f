/*
 * Builds a toolbar-style header as a FrameLayout holding three TextViews (left button, centred
 * title, right button) and a thin bottom divider. The init block reads every `tb_*` attribute from
 * XML once, recycles the TypedArray, then styles each child and adds it in a fixed order: left,
 * right, title, divider. Each chainable setter stores the new value in its field and applies it to
 * the matching child at once, returning this. The left button calls `onBackPressed` on a hosting
 * Activity until `setLeftClickListener` replaces that handler.
 */
package com.lorlara.lib.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorlara.lib.R
import com.lorlara.lib.utils.ScreenUtil

class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Title height used in the title's LayoutParams, in pixels, taken from `ScreenUtil.dip` for
     * 48.
     */
    private val defaultHeight = ScreenUtil.dip(context, 48)

    private val defaultPadding = ScreenUtil.dip(context, 10)

    /**
     * Used as the left button's start margin, the right button's end margin and the top padding
     * set by `setFragmentStatusBar`.
     */
    private val defaultMargin = ScreenUtil.dip(context, 20)

    // left
    private var showLeft = false
    private var leftTextColor: ColorStateList? = null
    private var leftTextSize = 0f
    private var leftTextContent: String? = null
    private var leftDrawableResId: Int = 0
    /**
     * Public so callers can reach the view directly; the default listener does nothing when the
     * context is not an Activity, for example a wrapped context.
     */
    val leftTextView: TextView = TextView(context).apply {
        setOnClickListener {
            if (context is Activity) {
                context.onBackPressed()
            }
        }
    }

    // title
    private var titleTextContent: String? = null
    private var titleTextSize = 0f
    private var titleTextColor: ColorStateList? = null
    private val titleTextView: TextView = TextView(context)

    // right
    private var showRight = false
    private var rightTextColor: ColorStateList? = null
    private var rightTextSize = 0f
    private var rightTextContent: String? = null
    private var rightDrawableResId: Int = 0
    private var rightBackgroundResId: Int = 0
    private val rightTextView: TextView = TextView(context)

    // initialize bottom divider
    private var showDivider = false
    /**
     * Starts INVISIBLE; init resets visibility from `tb_show_divider`.
     */
    private val bottomDivider = View(context).apply {
        setBackgroundColor(ContextCompat.getColor(context, R.color.gray_e))
        visibility = View.INVISIBLE
    }

    init {
        // Attributes are read before any child is styled because the styling branches below depend
        // on them; `recycle` must come after the last read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        // Left
        showLeft = typedArray.getBoolean(R.styleable.TitleBar_tb_show_left, false)
        leftTextColor = typedArray.getColorStateList(R.styleable.TitleBar_tb_left_text_color)
        // `getDimension` returns pixels, so every size is later applied with COMPLEX_UNIT_PX to
        // avoid scaling twice; the fallback is the `ScreenUtil.sp` value for 12.
        leftTextSize = typedArray.getDimension(
            R.styleable.TitleBar_tb_left_text_size,
            ScreenUtil.sp(context, 12).toFloat()
        )
        leftTextContent = typedArray.getString(R.styleable.TitleBar_tb_left_text)
        // A resource id of 0 means the attribute was absent; the `> 0` checks below use this.
        leftDrawableResId = typedArray.getResourceId(R.styleable.TitleBar_tb_left_drawable, 0)
        // Title
        titleTextContent = typedArray.getString(R.styleable.TitleBar_tb_title_text)
        titleTextSize = typedArray.getDimension(
            R.styleable.TitleBar_tb_title_text_size,
            ScreenUtil.sp(context, 17).toFloat()
        )
        titleTextColor = typedArray.getColorStateList(R.styleable.TitleBar_tb_title_text_color)
        // right
        showRight = typedArray.getBoolean(R.styleable.TitleBar_tb_show_right, false)
        rightTextColor = typedArray.getColorStateList(R.styleable.TitleBar_tb_right_text_color)
        rightTextSize = typedArray.getDimension(
            R.styleable.TitleBar_tb_right_text_size,
            ScreenUtil.sp(context, 12).toFloat()
        )
        rightTextContent = typedArray.getString(R.styleable.TitleBar_tb_right_text)
        rightDrawableResId = typedArray.getResourceId(R.styleable.TitleBar_tb_right_drawable, 0)
        rightBackgroundResId = typedArray.getResourceId(R.styleable.TitleBar_tb_right_background, 0)
        // Bottom divider initialize
        showDivider = typedArray.getBoolean(R.styleable.TitleBar_tb_show_divider, false)

        typedArray.recycle()

        // Left button initialize
        leftTextView.gravity = Gravity.CENTER
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize)
        leftTextView.compoundDrawablePadding = defaultPadding
        // A missing colour falls back to `R.color.black_0a`; the title and right button use the
        // same rule.
        if (leftTextColor == null) {
            leftTextView.setTextColor(ContextCompat.getColor(context, R.color.black_0a))
        } else {
            leftTextView.setTextColor(leftTextColor)
        }
        // When an icon is given, the left text attribute is ignored, so the button shows the icon
        // only.
        if (leftDrawableResId > 0) {
            setComponentDrawable(leftDrawableResId, leftTextView)
            leftTextView.setPadding(6, 6, 6, 6)
        } else {
            leftTextView.text = leftTextContent
        }

        // INVISIBLE keeps the view measured and laid out, unlike GONE.
        leftTextView.visibility = if (showLeft) View.VISIBLE else View.INVISIBLE
        // Full-height, wrap-width view pinned to the start and centred vertically, so its touch
        // area spans the whole bar height.
        addView(leftTextView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL).apply {
            leftMargin = defaultMargin
        })

        // Right button initialize
        rightTextView.gravity = Gravity.CENTER

        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize)
        if (rightTextColor == null) {
            rightTextView.setTextColor(ContextCompat.getColor(context, R.color.black_0a))
        } else {
            rightTextView.setTextColor(rightTextColor)
        }
        // As on the left, an icon replaces the text; padding here is `defaultPadding` sideways and
        // 8 px vertically.
        if (rightDrawableResId > 0) {
            setComponentDrawable(rightDrawableResId, rightTextView)
            rightTextView.setPadding(defaultPadding, 8, defaultPadding, 8)
        } else {
            rightTextView.text = rightTextContent
        }

        if (rightBackgroundResId > 0) {
            rightTextView.setBackgroundResource(rightBackgroundResId)
        }

        rightTextView.visibility = if (showRight) View.VISIBLE else View.INVISIBLE
        // Unlike the left button, the right one wraps its height, so its background covers only
        // its content plus padding.
        addView(rightTextView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL).apply {
            rightMargin = defaultMargin
        })

        // Title text initialize
        titleTextView.gravity = Gravity.CENTER
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        if (titleTextColor == null) {
            titleTextView.setTextColor(ContextCompat.getColor(context, R.color.black_0a))
        } else {
            titleTextView.setTextColor(titleTextColor)
        }
        titleTextView.text = titleTextContent
        // Added after both buttons, so the title is drawn over them where they overlap; its fixed
        // height makes it set the bar's height when the bar wraps content.
        addView(
            titleTextView,
            LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                defaultHeight,
                Gravity.CENTER
            )
        )

        // bottom divider
        bottomDivider.visibility = if (showDivider) View.VISIBLE else View.INVISIBLE

        // Added last so it draws on top of every other child, as a 2 px line along the bottom
        // edge.
        addView(
            bottomDivider,
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                2,
                Gravity.BOTTOM
            )
        )
    }

    /**
     * `setCompoundDrawables` uses the drawable's existing bounds, so they are set to the intrinsic
     * size first; without this a freshly loaded drawable has empty bounds and does not appear. The
     * drawable always goes in the left slot, and any other compound drawables on the view are
     * cleared. If loading returns null, the view is left unchanged.
     */
    private fun setComponentDrawable(drawableResId: Int, target: TextView) {
        val drawable = ContextCompat.getDrawable(context, drawableResId)
        drawable?.let { drawable ->
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            target.setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * Toggles between VISIBLE and INVISIBLE, never GONE, so the layout does not shift.
     */
    fun showLeft(showLeft: Boolean): TitleBar {
        this.showLeft = showLeft
        this.leftTextView.visibility = if (showLeft) View.VISIBLE else View.INVISIBLE
        return this
    }

    /**
     * Size is in pixels, matching how init applies the XML dimension.
     */
    fun setLeftTextSize(px: Float): TitleBar {
        leftTextSize = px
        this.leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
        return this
    }

    fun setLeftTextColor(leftTextColor: ColorStateList?): TitleBar {
        this.leftTextColor = leftTextColor
        this.leftTextView.setTextColor(leftTextColor)
        return this
    }

    fun setLeftTextContent(content: String?): TitleBar {
        leftTextContent = content
        this.leftTextView.text = content
        return this
    }

    /**
     * Sets the icon without clearing any text already on the button, so both can show, separated
     * by `compoundDrawablePadding`.
     */
    fun setLeftIcon(resId: Int): TitleBar {
        leftDrawableResId = resId
        this.setComponentDrawable(resId, leftTextView)
        return this
    }

    fun setTitleTextColor(titleTextColor: ColorStateList?): TitleBar {
        this.titleTextColor = titleTextColor
        this.titleTextView.setTextColor(titleTextColor)
        return this
    }

    fun setTitleTextSize(px: Float): TitleBar {
        titleTextSize = px
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
        return this
    }

    fun setTitleTextContent(content: String?): TitleBar {
        titleTextContent = content
        titleTextView.text = content
        return this
    }

    fun showRight(showRight: Boolean): TitleBar {
        this.showRight = showRight
        rightTextView.visibility = if (showRight) View.VISIBLE else View.INVISIBLE
        return this
    }

    fun setRightTextSize(px: Float): TitleBar {
        rightTextSize = px
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
        return this
    }

    fun setRightTextColor(rightTextColor: ColorStateList?): TitleBar {
        this.rightTextColor = rightTextColor
        this.rightTextView.setTextColor(rightTextColor)
        return this
    }

    fun setRightTextContent(content: String?): TitleBar {
        rightTextContent = content
        rightTextView.text = content
        return this
    }

    fun setRightIcon(resId: Int): TitleBar {
        rightDrawableResId = resId
        this.setComponentDrawable(resId, rightTextView)
        return this
    }

    /**
     * Returns nothing, so it cannot sit in the middle of a setter chain.
     */
    fun setRightButtonBackground(resId: Int) {
        rightTextView.setBackgroundResource(resId)
    }

    /**
     * Replaces the default back-press handler set when `leftTextView` was created.
     */
    fun setLeftClickListener(onClickListener: OnClickListener): TitleBar {
        leftTextView.setOnClickListener(onClickListener)
        return this
    }

    fun setRightClickListener(onClickListener: OnClickListener): TitleBar {
        rightTextView.setOnClickListener(onClickListener)
        return this
    }

    /**
     * Changes only the view's visibility; `showDivider` keeps its init value.
     */
    fun setDividerVisible(visible: Boolean): TitleBar {
        this.bottomDivider.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        return this
    }

    /**
     * Overwrites all four paddings: top becomes `defaultMargin`, the others become 0, pushing the
     * content down.
     */
    fun setFragmentStatusBar() {
        setPadding(0, defaultMargin, 0, 0)
    }

    /**
     * Disabling also blocks clicks, and a ColorStateList text colour can render its disabled
     * state.
     */
    fun setRightButtonEnable(enable: Boolean) {
        rightTextView.isEnabled = enable
    }
}
