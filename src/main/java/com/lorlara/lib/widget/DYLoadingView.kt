package com.lorlara.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The loading spinner of the loading_douyin layout.
 */
class DYLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ProgressBar(context, attrs)
