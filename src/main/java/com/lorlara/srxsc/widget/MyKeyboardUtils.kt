/*
 * Registers a global layout listener on the activity's decor view. After every layout pass it
 * measures how much of the view lies below the visible frame. Starting from closed, it calls back
 * only when the open state flips.
 */
package com.lorlara.srxsc.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver

object MyKeyboardUtils {

    /**
     * Tells [onChange] the visible frame and whether the soft keyboard is open, each time that changes.
     */
    fun observerKeyboardChange(context: Context, onChange: (Rect?, Boolean) -> Unit) {
        val decorView = (context as? Activity)?.window?.decorView ?: return
        var lastOpen = false
        decorView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            // Open means more than a quarter of the height is covered: on a 2000 px view, a frame
            // ending at 1400 counts as open and one ending at 1900 does not.
            val open = decorView.height - rect.bottom > decorView.height / 4
            if (open != lastOpen) {
                lastOpen = open
                onChange(rect, open)
            }
        })
    }
}
