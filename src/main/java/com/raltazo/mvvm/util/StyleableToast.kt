/*
 * Shows a short toast whose view is a TextView with white, centred text, built anew on each
 * show().
 */
package com.raltazo.mvvm.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

/** A toast with a rounded dark background. */
class StyleableToast private constructor(private val builder: Builder) {

    fun show() {
        val density = builder.context.resources.displayMetrics.density
        val view = TextView(builder.context).apply {
            text = builder.text
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            // Padding is 12 dp on the sides and 6 dp at top and bottom, converted with the screen
            // density.
            val pad = (12 * density).toInt()
            setPadding(pad, pad / 2, pad, pad / 2)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                // cornerRadius is in dp; the default of 0 gives square corners.
                cornerRadius = builder.cornerRadius * density
            }
        }
        @Suppress("DEPRECATION")
        Toast(builder.context).apply { this.view = view; duration = Toast.LENGTH_SHORT }.show()
    }

    class Builder(val context: Context) {
        var text: String = ""
        var cornerRadius = 0

        fun text(text: String) = apply { this.text = text }

        fun cornerRadius(radius: Int) = apply { cornerRadius = radius }

        /**
         * Builds and shows in one call; the Builder itself can be reused.
         */
        fun show() = StyleableToast(this).show()
    }
}
