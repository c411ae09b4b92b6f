/*
 * Pairs a view with a flag telling the slide-back code whether right swipes may still start over
 * it.
 */
package com.lorlara.srxsc.utils.slideback

import android.view.View

class ShieldView(var isHorizontal: Boolean, var view: View?)
