/*
 * Shows one membership level in a popup: its name as the title, its explain HTML in a WebView and
 * a pay button labelled with its price and name. The views are looked up in onViewCreated, and
 * setData then fills them. The pay button sends the current level's id as a string to onPay.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.lorlara.lib.utils.WebViewUtils
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.LevelEntity
import razerdp.basepopup.BasePopupWindow

class MemberPopupWindow(
    context: Context,
    var levelEntity: LevelEntity?,
    val onPay: (String) -> Unit
) : BasePopupWindow(context) {
    var tvTitle: TextView? = null
    var btnDredge: Button? = null
    var webView: WebView? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_member)
    }

    override fun onViewCreated(contentView: View?) {
        if (contentView != null) {
            tvTitle = contentView.findViewById(com.raltazo.mvvm.R.id.tvTitle)
            btnDredge = contentView.findViewById(R.id.btn_dredge)
            webView = findViewById(R.id.webView)
            contentView.findViewById<ImageView>(R.id.imgDismiss).setOnClickListener {
                dismiss()
            }
            btnDredge?.setOnClickListener {
                // The id is read when the button is tapped, so it reflects the latest setData
                // call.
                onPay(levelEntity?.id.toString())
            }
            webView?.let { WebViewUtils.initWebView(it) }
        }
    }


    /**
     * Uses the views found in onViewCreated; while they are still null, the safe calls skip the
     * view updates and only levelEntity is stored.
     */
    fun setData(index: LevelEntity) {
        this.levelEntity = index
        tvTitle?.text = index.name
        webView?.let {
            WebViewUtils.loadFullScreenHtml(it, index.explain ?: "")
        }
        // For a level with price 99 and name Gold, the label becomes 支付99成为Gold.
        btnDredge?.text = "支付${levelEntity?.price}成为${levelEntity?.name}"
    }

}
