/*
 * Shows the details of one membership card product and lets the user go on to buy it. initData
 * reads the goods id from the intent and asks MemberCenterViewModel for details. The observer set
 * up in initViewModel fills the views, enables or disables the submit button, and keeps the
 * memberId and specialGoodsId that the submit click passes to the order preview. Non-empty HTML
 * content goes into a WebView built on the application context. closeAct finishes the screen when
 * a MemberCenterStatusChangeEvent arrives on RxBus, and onDestroy detaches the WebView and
 * disposes that subscription.
 */
package com.lorlara.srxsc.v2.ui.membernew

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.lorlara.lib.base.MemberCenterStatusChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.WebViewUtils
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.v2.ui.webbigpic.MyJavascriptInterface
import com.lorlara.srxsc.vm.MemberCenterViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class NewBuyProductMemberActivity :
    ViewModelActivity<MemberCenterViewModel>(R.layout.activity_product_member__buy_new) {

    /**
     * Stays 0 until a successful detail response sets it, and is sent as member_id when submit is
     * clicked.
     */
    private var memberId = 0
    /**
     * Set first from the intent extra, then replaced by the special_goods_id in the detail
     * response, so the buy click uses the server's value.
     */
    private var specialGoodsId: Int = 0
    private val mListCardMoreAdapter: MemberCardMoreAdapter by lazy {
        MemberCardMoreAdapter()
    }
    /**
     * Agreement text for NewMemberXieYiActivity; it is empty until a detail response fills it.
     */
    private var txtXieYi = ""
    /**
     * Kept so that closeAct can drop an earlier subscription and onDestroy can release the current
     * one.
     */
    private var closeDisposable: Disposable? = null

    /**
     * Built lazily with the application context. Reading it in onDestroy creates it even if
     * content never arrived.
     */
    private val webView: WebView by lazy { WebView(applicationContext) }

    override fun setViewModel(): MemberCenterViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(this.application)
        )[MemberCenterViewModel::class.java]
    }

    override fun statusTitleBar(): View {
        return findViewById(R.id.titleMember)
    }

    override fun initUI() {
        findViewById<RecyclerView>(R.id.recyclerNoOpenCard).adapter = mListCardMoreAdapter
        findViewById<TextView>(R.id.btnSubmit).setOnClickListener {
            // Reads memberId and specialGoodsId at click time, so the values come from the latest
            // response.
            NewOrderPreviewVipActivity.buyNow(
                this,
                special_goods_id = specialGoodsId,
                member_id = memberId
            )
        }
        findViewById<LinearLayout>(R.id.llXieYi).setOnClickListener {
            NewMemberXieYiActivity.open(this,txtXieYi)
        }
    }

    override fun initData() {
        // A missing extra gives 0, which is still requested as "0".
        specialGoodsId = intent.getIntExtra(SpecialGoodsId, 0)
        viewModel.getSpecGoodsDetail(specialGoodsId.toString())
    }

    override fun initViewModel() {
        // Subscribes to the close event before observing the detail data.
        closeAct()
        viewModel.specGoodsDetailData.observe(this) { res ->
            handlerCenterResponseStatus(res.status, res.statusTip)
            when (res.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    res.response?.data?.let {
                        // Only a success carrying data enables submit; a failure disables it, and
                        // other statuses leave it unchanged.
                        findViewById<TextView>(R.id.btnSubmit).isEnabled = true
                        memberId = it.member_id
                        specialGoodsId = it.special_goods_id
                        findViewById<TextView>(R.id.tvHigherName).text = it.goods_name
                        findViewById<TextView>(R.id.tvHigherPrice).text =
                            it.price.setRemovePiont()
                        findViewById<TextView>(R.id.tvMemberPrice).text =
                            "成为会员仅需¥" + it.line_price.setRemovePiont()
                        findViewById<TextView>(R.id.tvHigherSpec).text = it.specs
                        ImageUtils.loadImages(this, findViewById(R.id.imgCardFaceImg), it.image)

                        // A null or empty content string leaves the container without a WebView.
                        it.content?.let { content ->
                            if (content.isNotEmpty()) {
                                initWebView(content)
                            }
                        }
                        txtXieYi = it.agreement_of_membership

                        it.icon_info?.apply {
                            // Replaces the adapter list as a whole; a null icon_info keeps
                            // whatever list was shown before.
                            mListCardMoreAdapter.setNewInstance(this.toMutableList())
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    res.exception?.printStackTrace()
                    findViewById<TextView>(R.id.btnSubmit).isEnabled = false
                }

                else -> {

                }
            }
        }
    }

    private fun initWebView(content: String) {
        // The WebView is set up and added to the container on each successful response that has
        // content.
        WebViewUtils.initWebView(webView)
        WebViewUtils.addWebView2Container(webView, findViewById(R.id.container))

        // The name "imagelistner" must match the window property that the injected script calls.
        webView.addJavascriptInterface(MyJavascriptInterface(this), "imagelistner")
        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 页面加载完后给每张图片绑定点击事件，交给 imagelistner 打开图片
                webView.loadUrl("javascript:(function(){"
                        + "var objs = document.getElementsByTagName(\"img\"); "
                        + "for(var i=0;i<objs.length;i++)  " + "{"
                        + "    objs[i].index=i;objs[i].onclick=function()  " + "    {"
                        + "          window.imagelistner.openImageUrl(this.index,this.src);  "
                        + "    }" + "  }" + "})()")
            }

        }
        // The HTML is loaded after the client is set, so onPageFinished runs with the image hooks
        // in place.
        WebViewUtils.loadFullScreenHtml(webView, content)
        webView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDestroy() {
        // The WebView is taken out of the container before the subscription is disposed and
        // super.onDestroy runs.
        WebViewUtils.removeWebView(webView, findViewById(R.id.container))
        closeDisposable?.dispose()

        super.onDestroy()
    }

    fun closeAct() {
        closeDisposable?.dispose()
        // Any MemberCenterStatusChangeEvent posted on RxBus is delivered on the main thread and
        // finishes this activity; disposing first stops repeated calls from stacking
        // subscriptions.
        closeDisposable = RxBus.toObservable(MemberCenterStatusChangeEvent().javaClass)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe() { event ->
                finish()
            }
    }

    companion object {
        /**
         * specialGoodsId(int)：专属卡商品id
         */
        const val SpecialGoodsId = "specialGoodsId"

        /**
         * When isSingleTop is true, FLAG_ACTIVITY_SINGLE_TOP is added; otherwise
         * FLAG_ACTIVITY_NEW_TASK is, which lets a non-activity context start it. The goods id
         * always travels under the SpecialGoodsId key.
         */
        fun start(
            context: Context,
            isSingleTop: Boolean = false,
            specialGoodsId: Int
        ) {

            val intent = Intent(context, NewBuyProductMemberActivity::class.java)
            if (isSingleTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(SpecialGoodsId, specialGoodsId)
            context.startActivity(intent)
        }
    }

}
