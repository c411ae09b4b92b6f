package com.lorlara.srxsc.widget

import android.graphics.Color

/**
 * The life-services banner's dots: white on the picture.
 */
class LifeDropIndicator : DropIndicator(Color.WHITE, Color.parseColor("#80FFFFFF"))
