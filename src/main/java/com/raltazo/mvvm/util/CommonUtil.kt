/*
 * Small view helpers: resource lookups, a 200 ms arrow rotation and a countdown on a send-code
 * button.
 */
package com.raltazo.mvvm.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object CommonUtil {

    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /**
     * Throws if the resource yields no drawable.
     */
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

    /** Turns an arrow to point up (a filter list opened). */
    fun startSpinAnimation(view: View) {
        // rotation is absolute, so repeated calls stay at 180 degrees and add no further turns.
        view.animate().rotation(180f).setDuration(200).start()
    }

    /** Turns the arrow back (the filter list closed). */
    fun stopSpinAnimation(view: View) {
        view.animate().rotation(0f).setDuration(200).start()
    }

    /** 60-second countdown on a send-code button: disabled and showing the seconds left, then restored. */
    fun countDown(textView: TextView) {
        // The original text is kept so that onFinish can restore it.
        val text = textView.text
        textView.isEnabled = false
        // CountDownTimer needs a thread with a Looper, such as the main thread.
        object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds, rounded down: 42,300 ms left shows 42s.
                textView.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                textView.text = text
                textView.isEnabled = true
            }
        }.start()
    }
}
