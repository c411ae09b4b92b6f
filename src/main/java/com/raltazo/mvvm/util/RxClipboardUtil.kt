/*
 * Copies text to the system clipboard as a plain-text clip and replaces the current primary clip.
 */
package com.raltazo.mvvm.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object RxClipboardUtil {
    fun copyText(context: Context, text: CharSequence?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
