/*
 * Reads the latest toast's text for assertions. It prefers the first TextView found depth-first in
 * a custom toast view and falls back to the text Robolectric recorded.
 */
package com.lorlara.srxsc.message

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowToast

/** The text of the last toast, also when it is drawn with its own view (StyleableToast). */
fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.let { firstText(it) } ?: ShadowToast.getTextOfLatestToast()

/**
 * Depth-first in child order: a TextView gives its text, a group gives its first child's result
 * that is not null, and any other view gives null.
 */
private fun firstText(v: View): String? = if (v is TextView) v.text.toString()
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstText(g.getChildAt(it)) } }
