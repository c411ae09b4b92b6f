package com.lorlara.srxsc.utils

import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * Static form of TextView.drawableTop, as the base screens call it: the top drawable only is replaced.
 */
fun drawableTop(view: TextView, @DrawableRes resId: Int) = view.setCompoundDrawablesWithIntrinsicBounds(
    view.compoundDrawables[0], view.context.getDrawable(resId), view.compoundDrawables[2], view.compoundDrawables[3]
)
