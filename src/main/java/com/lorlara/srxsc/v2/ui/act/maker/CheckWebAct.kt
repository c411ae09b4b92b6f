/*
 * Shows HTML text passed in the intent inside a WebView, with a title chosen by the type extra and
 * a button that closes the screen.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcCheckWebBinding
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel

class CheckWebAct : BaseActivity<BaseModel, AcCheckWebBinding>() {

    val viewModel: BaseModel by viewModels()
    override fun layoutId(): Int = R.layout.ac_check_web

    override fun initView(savedInstanceState: Bundle?) {
        val type = intent.getIntExtra("type", 0)
        val content = intent.getStringExtra("content")
        // Type 1 shows the agreement title; 0 (the default) or any other value shows the details
        // title.
        findViewById<RxTitle>(R.id.rx_title).init(if (type == 1) "代理寄存协议" else "代理寄存详情", this)
        with(mDatabind) {
            stvSure.setOnClickListener {
                finish()
            }
            webView.apply {
                init()
                // The content extra must be present, because the non-null assertion throws
                // otherwise. With a null base URL, the string is rendered as UTF-8 HTML on its
                // own.
                this.loadDataWithBaseURL(null, content!!, "text/html", "utf-8", null)
            }
        }

    }

    /**
     * Adds no observers; nothing here is loaded through the view model.
     */
    override fun createObserver() {
        super.createObserver()
    }

}
