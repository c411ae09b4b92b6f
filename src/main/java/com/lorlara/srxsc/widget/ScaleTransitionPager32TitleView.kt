/*
 * Keeps the parent's colour fade and scaling and adds only a typeface switch: bold once its page
 * is selected, regular once it is deselected.
 */
package com.lorlara.srxsc.widget

import android.content.Context
import android.graphics.Typeface

/**
 * Scaling title whose selected text is bold.
 */
class ScaleTransitionPager32TitleView(context: Context) : ScaleTransitionPagerTitleView(context) {

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        typeface = Typeface.DEFAULT
    }
}
