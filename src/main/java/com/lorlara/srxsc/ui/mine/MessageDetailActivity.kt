/*
 * Shows one message passed in by MessageListActivity: its title, formatted creation time and
 * content.
 */
package com.lorlara.srxsc.ui.mine

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.MessageListBean
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.vm.MineViewModel

class MessageDetailActivity : ViewModelActivity<MineViewModel>(R.layout.activity_message_detail){

    override fun setViewModel(): MineViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(MineViewModel::class.java)

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleMessageDetail)

    override fun initUI() {
        // The cast throws if the extra is missing or is not a MessageListBean, so callers must
        // always put one under "bean".
        val bean = intent.getSerializableExtra("bean") as MessageListBean  // 获取Bundle传入数据
        findViewById<TextView>(R.id.tvTitle).text = bean.title
        // create_time is in seconds, so 1,700 becomes 1,700,000 ms; the L suffix makes the product
        // a Long.
        findViewById<TextView>(R.id.tvTime).text = Tools.stampToDate2(bean.create_time * 1000L)
        findViewById<TextView>(R.id.tvContent).text = bean.content
    }

}
