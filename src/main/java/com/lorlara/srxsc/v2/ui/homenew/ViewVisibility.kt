/*
 * Visibility helpers that never use INVISIBLE, so a hidden view always gives up its layout space.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.view.View

/** Hides the view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view when [show] holds, else hides it and frees its space. */
fun View.visibilityByDataGone(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
