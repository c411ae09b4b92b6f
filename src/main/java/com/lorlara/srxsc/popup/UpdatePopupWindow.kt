/*
 * Shows an update prompt whose cancel button closes it and whose update button hands the stored
 * url and content to onUpdate. Callers fill it through setData and setForce, which write into the
 * inflated layout. Outside taps and back press never close it, so once forced it stays open until
 * code dismisses it.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.View
import android.widget.TextView

import com.lorlara.srxsc.R

import razerdp.basepopup.BasePopupWindow

class UpdatePopupWindow(context: Context, val onUpdate: (url: String?, content: String?) -> Unit) : BasePopupWindow(context) {
    private var url: String? = null
    private var content: String? = null
    private var force = false
    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    override fun onCreateContentView(): View =
        createPopupById(R.layout.popup_update)

    override fun onViewCreated(contentView: View?) {
        contentView?.apply {
            findViewById<View>(R.id.btnCancel).setOnClickListener {
                dismiss()
            }
            findViewById<View>(R.id.btnUpdate).setOnClickListener {
                onUpdate(url, content)
                // With force set, the popup stays open after the callback, leaving update as the
                // only visible button.
                if (!force) {
                    dismiss()
                }
            }
        }
    }

    fun setData(url: String, content: String?) {
        this.url = url
        this.content = content
        findViewById<TextView>(R.id.tvPopupUpdateContent)?.let {
            // Null or empty content shows a fixed placeholder text instead of a blank view.
            it.text = if (content.isNullOrEmpty()) "暂无更新内容" else content
        }
    }

    fun setForce(enforce: Int) {
        // Only the value 1 counts as forced; 0 or 2 both leave force false.
        force = enforce == 1
        if (enforce == 1) {
            findViewById<View>(R.id.btnCancel).visibility = View.GONE
        }
    }
}
