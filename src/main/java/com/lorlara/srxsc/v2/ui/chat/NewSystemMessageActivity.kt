/*
 * Shows a paged list of system messages that is refreshed by pulling down and extended by
 * load-more, and opens a different screen for each tapped message's type. onResume asks the view
 * model for the first page and for the user's profile. The observers in initViewModel then replace
 * or append adapter data and close the refresh or load-more indicator that matches the response.
 * The profile result fills u_type, which a type-5 tap passes on, and score.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.MineResponse
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.v2.ui.act.maker.DistributionCenterAct
import com.lorlara.srxsc.v2.ui.act.mine.RefundAfterSaleAct
import com.lorlara.srxsc.v2.ui.aftersale.NewRefundAfterSaleAct
import com.lorlara.srxsc.v2.ui.chat.modle.SystemMsgListResponse
import com.lorlara.srxsc.v2.ui.distribution.MyClientActNew
import com.lorlara.srxsc.v2.ui.order.NewMyOrderListActivity
import com.lorlara.srxsc.v2.ui.score.MyScoreActivity
import com.lorlara.srxsc.vm.MineViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NewSystemMessageActivity : ViewModelActivity<MineViewModel>(R.layout.activity_new_system_message) {

    /**
     * Both stay empty until the profile request succeeds, so a type-5 tap before then sends an
     * empty u_type.
     */
    var u_type = ""
    var score = ""

    companion object {
        /**
         * Intent extra key for the shop image string; the extra is optional, and without it the
         * header image is left as the layout sets it.
         */
        const val SHODIMG = "shopImg"
        @JvmStatic
        fun start(context: Context, shopImg: String) {
            val intent = Intent(context, NewSystemMessageActivity::class.java).putExtra(SHODIMG, shopImg)
            context.startActivity(intent)
        }
    }

    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(MineViewModel::class.java)
    }

    override fun initUI() {

        intent.getStringExtra(SHODIMG)?.let {
            val imgShopHead = findViewById<ImageView>(R.id.imgShopHead)
            ImageUtils.loadCircleImage(this, imgShopHead, it)
        }

        findViewById<ImageView>(R.id.imgChatSetting).setOnClickListener {
            MessageSystemSettingActivity.start(this)
        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener { finish() }

        val recyclerMessagesSystem = findViewById<RecyclerView>(R.id.recyclerMessageSystem)
        recyclerMessagesSystem.layoutManager = LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL }
        // adapterList is lazy, so this first access creates the adapter that the observers fill
        // later.
        recyclerMessagesSystem.adapter = adapterList

        // Pull-down and onResume pass true, and load-more passes false; the response's loadMore
        // flag then decides whether rows replace or append.
        findViewById<SmartRefreshLayout>(R.id.refreshSystem).setOnRefreshListener {
            viewModel.systemMsgList(true)
        }

        adapterList.apply {

            // The adapter shows this view only while its data is empty, for example after a first
            // page that returned no messages.
            val emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
            val emptyTip = emptyView.findViewById<TextView>(R.id.tvEmptyTip)
            emptyTip.text = "暂时没有消息"
            emptyTip.drawableTop(R.mipmap.ic_message_empty)
            this.setEmptyView(emptyView)

            loadMoreModule?.setOnLoadMoreListener { viewModel.systemMsgList(false) }
            setOnItemClickListener { adapter, view, position ->
                val msg_type = data[position].message_type
                // Types 1 to 6 each open their own screen, and types 2 and 3 go to two different
                // after-sale activities; any other type does nothing on tap.
                when(msg_type) {
                    1-> {
                        NewMyOrderListActivity.open(this@NewSystemMessageActivity, 1)
                    }
                    2-> {
                        startActivity(Intent(this@NewSystemMessageActivity, NewRefundAfterSaleAct::class.java))
                    }
                    3-> {
                        startActivity(Intent(this@NewSystemMessageActivity, RefundAfterSaleAct::class.java))
                    }
                    4->{
                        MyScoreActivity.start(this@NewSystemMessageActivity)
                    }
                    5-> {
                        val intent = Intent(this@NewSystemMessageActivity, DistributionCenterAct::class.java)
                        intent.putExtra("u_type", u_type)
                        startActivity(intent)
                    }
                    6-> {
                        startActivity(Intent(this@NewSystemMessageActivity, MyClientActNew::class.java))
                    }
                }
            }
        }
    }

    val adapterList: MessagesSystemAdapter by lazy {
        MessagesSystemAdapter()
    }

    override fun initViewModel() {
        viewModel.run {
            systemMsgListData.observe(this@NewSystemMessageActivity) {
                handlerResponseStatus(it.status, it.statusTip)
                when(it.status) {
                    HttpResponseStatus.Status.SUCCESS -> {
                        val response = (it.response as SystemMsgListResponse?) ?: return@observe
                        // A first-page result closes only the pull-down refresh. A load-more
                        // result closes the load-more footer and shows the end state when hasMore
                        // is false, so no further page is requested.
                        if (!response.loadMore) {
                            findViewById<SmartRefreshLayout>(R.id.refreshSystem).finishRefresh()
                        } else {
                            if (response.hasMore) {
                                adapterList.loadMoreModule?.loadMoreComplete()
                            } else {
                                adapterList.loadMoreModule?.loadMoreEnd()
                            }
                        }
                        // After two pages are loaded, a pull-down replaces all rows with page one,
                        // while a load-more response appends its rows after the existing ones.
                        if (response.loadMore) {
                            adapterList.addData(response.data)
                        } else {
                            adapterList.setNewData(response.data)
                        }
                    }
                    HttpResponseStatus.Status.FAILURE -> {
                        it.exception?.printStackTrace()
                        // The view model's page counter picks which indicator failed: above 1 it
                        // marks load-more as failed, and otherwise it ends the pull-down refresh
                        // as unsuccessful.
                        if (viewModel.page > 1) {
                            adapterList.loadMoreModule?.loadMoreFail()
                        } else {
                            findViewById<SmartRefreshLayout>(R.id.refreshSystem).finishRefresh(false)
                        }
                    }
                    else -> {}
                }
            }

            mineData.observe(this@NewSystemMessageActivity) {
                when (it.status) {
                    HttpResponseStatus.Status.SUCCESS -> {
                        val mineResponse = (it.response as MineResponse?) ?: return@observe
                        // Missing data leaves u_type and score at their previous values.
                        val mineInfoResponse = mineResponse.data ?: return@observe
                        u_type = mineInfoResponse.u_type
                        score = mineInfoResponse.score.toString()
                    }
                    HttpResponseStatus.Status.FAILURE -> {
                        it.exception?.printStackTrace()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so messages reload from the first page and u_type
        // is refreshed after any opened screen closes.
        viewModel.systemMsgList(true)
        viewModel.mine()
    }
}
