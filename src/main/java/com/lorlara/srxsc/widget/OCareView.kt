package com.lorlara.srxsc.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A selectable row of the deposit screen.
 */
class OCareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs)
