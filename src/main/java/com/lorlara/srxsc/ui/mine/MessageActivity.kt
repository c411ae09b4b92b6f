/*
 * Shows the message hub, where three rows open the service message list, the online chat screen
 * and the system message list. initUI wires the rows and asks MineViewModel for message info.
 * initViewModel observes messageInfoData and fills in the two latest titles.
 */
package com.lorlara.srxsc.ui.mine

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.raltazo.mvvm.ext.setSingleClickListener
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.MineViewModel
import com.meiqia.meiqiasdk.util.MQIntentBuilder

class MessageActivity : ViewModelActivity<MineViewModel>(R.layout.activity_message){

    override fun setViewModel(): MineViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(MineViewModel::class.java)

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleMessage)

    override fun initUI() {
        // Clears the isFirstMain flag in the preference store of the same name each time this
        // screen starts.
        SPUtil.getInstance("isFirstMain").putBoolean("isFirstMain",false)
        findViewById<RelativeLayout>(R.id.rlServiceMessage).setOnClickListener {
            val intent = Intent(this, MessageListActivity::class.java)
            // MessageListActivity reads "type" to choose its title and list: "1" here means
            // service messages, and "2" in the system row below means system messages.
            intent.putExtra("type","1")
            startActivity(intent)
        }
        findViewById<RelativeLayout>(R.id.rlOnlineMessage).setSingleClickListener {
            val intent = MQIntentBuilder(this).build()
            startActivity(intent)
        }
        findViewById<RelativeLayout>(R.id.rlSystemMessage).setOnClickListener {
            val intent = Intent(this, MessageListActivity::class.java)
            intent.putExtra("type","2")
            startActivity(intent)
        }
        // This runs after the listeners are set, and its result comes back only through
        // messageInfoData.
        viewModel.messageInfo()
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.messageInfoData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            // handlerResponseStatus sees every update, but the titles change only on SUCCESS with
            // non-null data.
            if (it.status ==  HttpResponseStatus.Status.SUCCESS) {
                it.response?.data?.let { data ->
                    findViewById<TextView>(R.id.tvServerMessage).text = data.service.title
                    findViewById<TextView>(R.id.tvSystemMessage).text = data.system.title
                }
            }
        }
    }

}
