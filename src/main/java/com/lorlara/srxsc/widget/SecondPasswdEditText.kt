package com.lorlara.srxsc.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Password field of the change-password screen.
 */
class SecondPasswdEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : PasswdEditText(context, attrs)
