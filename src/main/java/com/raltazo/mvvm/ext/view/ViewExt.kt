/*
 * Returns a TextView's text as a String, either as it is or trimmed of surrounding whitespace.
 */
package com.raltazo.mvvm.ext.view

import android.widget.TextView

fun TextView.textString(): String = text.toString()

fun TextView.textStringTrim(): String = text.toString().trim()
