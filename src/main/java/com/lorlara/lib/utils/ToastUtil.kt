/*
 * Shows short toasts through one Toast kept in the object. Calls from a background thread are
 * re-posted to the main looper. The first call creates the Toast from the application context, and
 * later calls replace its text, so a new message overwrites the one on screen instead of queueing
 * behind it.
 */
package com.lorlara.lib.utils

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

import com.lorlara.lib.base.BaseApplication

object ToastUtil {

    private var toast: Toast? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 显示Toast
     */
    fun show(content: String) {
        // Toast must be created and updated on the main thread, so the whole call is re-run there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { show(content) }
            return
        }
        if (toast == null) {
            toast = Toast.makeText(BaseApplication.INSTANCE, content, Toast.LENGTH_SHORT)
        } else
            toast?.apply {
                setText(content)
                duration = Toast.LENGTH_SHORT
            }
        showToast()
    }

    private fun showToast() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast?.show()
        } else {
            handler.post { toast?.show() }
        }
    }

    /**
     * 显示Toast(中间位置)
     */
    fun showCenter(content: String) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { showCenter(content) }
            return
        }
        if (toast == null) {
            toast = Toast.makeText(BaseApplication.INSTANCE, content, Toast.LENGTH_SHORT)
        } else
            toast?.apply {
                setText(content)
                duration = Toast.LENGTH_SHORT
            }
        toast?.setGravity(Gravity.CENTER, 0, 0)
        showToast()
    }

}
