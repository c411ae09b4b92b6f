/*
 * Shows the user's card purchase records in a list and an explanatory HTML page in a
 * NoScrollWebView, with two tabs switching between them. initData and pull-to-refresh both call
 * cardBuyRecord. The cardBuyRecordLiveData observer ends the refresh, replaces the list with
 * memberOrders and loads the explain HTML. Tapping a record that has a non-zero special_id opens
 * NewBuyProductMemberActivity in single-top mode. onDestroy stops, clears and destroys the
 * WebView.
 */
package com.lorlara.srxsc.v2.ui.membernew

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raltazo.mvvm.ext.init
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.WebViewUtils
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.webbigpic.MyJavascriptInterface
import com.lorlara.srxsc.vm.DistributionViewModel
import com.lorlara.srxsc.widget.NoScrollWebView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NewCardBuyRecordActivity :
    ViewModelActivity<DistributionViewModel>(R.layout.activity_card_buy_record_new) {

    /**
     * Created with the activity and shared by the RecyclerView, the click handler and the
     * observer.
     */
    private val orderAdapter = NewCardBuyRecordAdapter()

    override fun setViewModel(): DistributionViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[DistributionViewModel::class.java]
    }

    override fun statusTitleBar(): View {
        return findViewById(R.id.titleCommentList)
    }

    override fun initData() {
        viewModel.cardBuyRecord()
    }

    override fun initUI() {
        findViewById<TitleBar>(R.id.titleCommentList).setTitleTextContent("卡片详情")

        findViewById<RecyclerView>(R.id.rvCoupon).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = orderAdapter
        }

        // The buy tab starts selected; each tab click sets both selection flags and shows exactly
        // one of the list and the WebView.
        findViewById<TextView>(R.id.tvTabBuy).isSelected = true
        findViewById<TextView>(R.id.tvTabMember).isSelected = false
        findViewById<TextView>(R.id.tvTabBuy).setOnClickListener {
            findViewById<TextView>(R.id.tvTabBuy).isSelected = true
            findViewById<TextView>(R.id.tvTabMember).isSelected = false

            findViewById<RecyclerView>(R.id.rvCoupon).visibility = View.VISIBLE
            findViewById<NoScrollWebView>(R.id.webContainer).visibility = View.GONE

        }
        findViewById<TextView>(R.id.tvTabMember).setOnClickListener {
            findViewById<TextView>(R.id.tvTabBuy).isSelected = false
            findViewById<TextView>(R.id.tvTabMember).isSelected = true

            findViewById<RecyclerView>(R.id.rvCoupon).visibility = View.GONE
            findViewById<NoScrollWebView>(R.id.webContainer).visibility = View.VISIBLE
        }

        // A pull reloads the whole record list, and the observer then ends the refresh as a
        // success or a failure.
        findViewById<SmartRefreshLayout>(R.id.refreshCoupon).setOnRefreshListener {
            viewModel.cardBuyRecord()
        }
        // Records whose special_id is null or 0 are ignored. For example, a special_id of 12 calls
        // start with isSingleTop true and id 12.
        orderAdapter.setOnItemClickListener { _, _, position ->
            orderAdapter.data[position].special_id?.apply {
                if (this != 0) {
                    NewBuyProductMemberActivity.start(
                        this@NewCardBuyRecordActivity,
                        true,
                        this
                    )
                }
            }

        }
    }

    override fun initViewModel() {
        viewModel.cardBuyRecordLiveData.observe(this) { res ->
            when (res.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    res.response?.data?.apply {
                        // The refresh is ended as a success only when the response carries data.
                        findViewById<SmartRefreshLayout>(R.id.refreshCoupon).finishRefresh(true)

                        // The whole list is swapped for memberOrders on each success rather than
                        // appended.
                        orderAdapter.setNewData(memberOrders?.toMutableList())
                        // A null or empty explain leaves the WebView as it was; a non-empty one
                        // reloads it on every successful fetch.
                        this.explain?.apply {
                            if (this.isNotEmpty()) initWebView(this)
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    // A failure ends the refresh as failed and shows statusTip as a toast.
                    findViewById<SmartRefreshLayout>(R.id.refreshCoupon).finishRefresh(false)
                    res.exception?.printStackTrace()
                    toast(res.statusTip)
                }

                else -> {

                }
            }
        }
    }

    private fun initWebView(content: String) {
        findViewById<NoScrollWebView>(R.id.webContainer).init()

        // Registered under "imagelistner", the name the script injected in onPageFinished calls.
        findViewById<NoScrollWebView>(R.id.webContainer).addJavascriptInterface(MyJavascriptInterface(this), "imagelistner")
        findViewById<NoScrollWebView>(R.id.webContainer).webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 页面加载完后给每张图片绑定点击事件，交给 imagelistner 打开图片
                findViewById<NoScrollWebView>(R.id.webContainer).loadUrl("javascript:(function(){"
                        + "var objs = document.getElementsByTagName(\"img\"); "
                        + "for(var i=0;i<objs.length;i++)  " + "{"
                        + "    objs[i].index=i;objs[i].onclick=function()  " + "    {"
                        + "          window.imagelistner.openImageUrl(this.index,this.src);  "
                        + "    }" + "  }" + "})()")
            }

        }
        // The content is loaded last, after the interface and client are in place, so the image
        // click hooks are added once the page finishes.
        WebViewUtils.loadFullScreenHtml(findViewById<NoScrollWebView>(R.id.webContainer), content)
    }

    override fun onDestroy() {
        // The WebView is stopped, its history cleared and then destroyed, all before
        // super.onDestroy runs.
        findViewById<NoScrollWebView>(R.id.webContainer).apply {
            stopLoading()
            clearHistory()
            destroy()
        }

        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The plain intent is passed through singleTop before the activity is started.
            context.startActivity(
                singleTop(
                    Intent(
                        context,
                        NewCardBuyRecordActivity::class.java
                    )
                )
            )
        }
    }
}
