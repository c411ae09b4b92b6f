/*
 * Lists service or system messages, chosen by the "type" extra, and opens MessageDetailActivity
 * for a tapped item. initView sets the title, requests the list from MakerViewModel and attaches
 * the adapter. createObserver fills the adapter when messageListData reports success.
 */
package com.lorlara.srxsc.ui.mine

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.MessageAdapter
import com.lorlara.srxsc.databinding.ActivityMessageListBinding
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.MakerViewModel
import kotlinx.android.synthetic.main.activity_message_list.*
import java.io.Serializable

class MessageListActivity : BaseActivity<MakerViewModel,ActivityMessageListBinding>() {

    val viewModel: MakerViewModel by viewModels()   // 获取ViewModel

    override fun layoutId(): Int = R.layout.activity_message_list

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra falls back to "1". Any other value gets the system title and is passed
        // to messageList unchanged.
        val type = intent.getStringExtra("type") ?: "1"
        rx_title.init(if (type == "1") "服务消息" else "系统消息", this)
        viewModel.messageList(type)
        mDatabind.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, MessageDetailActivity::class.java)
            // The item is cast to Serializable so that MessageDetailActivity can read it back with
            // getSerializableExtra.
            intent.putExtra("bean",mAdapter.data[position] as Serializable)
            startActivity(intent)
        }
    }

    private val mAdapter: MessageAdapter by lazy {
        MessageAdapter()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.messageListData.observe(this) {
            parseState(it, {
                // A non-empty list replaces the adapter data, while an empty one only sets the
                // empty view.
                if (it.isNotEmpty()) {
                    mAdapter.setNewInstance(it)
                } else {
                    mAdapter.setEmptyView(emptyView!!)
                }
            })
        }
    }

}
