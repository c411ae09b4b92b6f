/*
 * Shows the detail of one special goods item sold with a membership, fetched by id, and sends the
 * user on to the order preview or the agreement page. The start method passes the ids as intent
 * extras. initData reads them and asks the view model for the detail. The observer in
 * initViewModel then fills the text views, card image, icon list and an HTML description shown in
 * a lazily built WebView. On success the submit button is enabled, and the goods id it passes on
 * is replaced by the one in the response. A bus subscription finishes the page, and onDestroy
 * releases the WebView and that subscription.
 */
package com.lorlara.srxsc.v2.ui.membernew

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.lorlara.lib.base.MemberCenterStatusChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.WebViewUtils
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.membernew.model.SpecGoodsDetailResponse
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.v2.ui.webbigpic.MyJavascriptInterface
import com.lorlara.srxsc.vm.MemberCenterViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class NewVipBuyProductMemberActivity :
    ViewModelActivity<MemberCenterViewModel>(R.layout.activity_product_member__buy_new) {

    companion object {
        const val SpecialGoodsId = "specialGoodsId"
        const val MEMBERID = "memberIdId"

        /**
         * With isSingleTop the intent gets FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top
         * is reused. Otherwise NEW_TASK is added, which lets a non-Activity context start the
         * page. Both ids travel as Int extras under the keys above.
         */
        fun start(context: Context, isSingleTop: Boolean = false, specialGoodsId: Int,memberId:Int) {
            val intent = Intent(context, NewVipBuyProductMemberActivity::class.java)
            if (isSingleTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(SpecialGoodsId, specialGoodsId)
            intent.putExtra(MEMBERID,memberId)
            context.startActivity(intent)
        }
    }

    /**
     * Both start at 0, which is also what initData stores when an extra is missing. specialGoodsId
     * is later overwritten by the server response.
     */
    private var specialGoodsId = 0
    private var memberId = 0

    private val mListCardMoreAdapter: MemberCardMoreAdapter by lazy { MemberCardMoreAdapter() }


    /**
     * Agreement text passed to NewMemberXieYiActivity; it keeps its initial value until a
     * successful detail response arrives.
     */
    private var txtXieYi="";

    /**
     * Kept so onDestroy can dispose the bus subscription made in closeAct.
     */
    private var closeDisposable: Disposable? = null



    override fun setViewModel(): MemberCenterViewModel =
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[MemberCenterViewModel::class.java]

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleMember)

    override fun initUI() {
        findViewById<RecyclerView>(R.id.recyclerNoOpenCard).adapter = mListCardMoreAdapter

        findViewById<TextView>(R.id.btnSubmit).setOnClickListener {
            // Reads the fields at click time, so after a successful load it sends the server's
            // special_goods_id rather than the intent extra.
            NewOrderPreviewVipActivity.buyNow(this, special_goods_id = specialGoodsId,member_id=memberId)
        }

        findViewById<LinearLayout>(R.id.llXieYi).setOnClickListener {
            NewMemberXieYiActivity.open(self(),txtXieYi);
        }


    }

    override fun initData() {
        specialGoodsId = intent.getIntExtra(SpecialGoodsId,0)
        memberId = intent.getIntExtra(MEMBERID,0)
        // The id is sent as a string; the result comes back through specGoodsDetailData, which
        // initViewModel observes.
        viewModel.getSpecGoodsDetail(specialGoodsId.toString())
    }

    override fun initViewModel() {
        // Subscribed before observing the detail data, so a member-center status change posted on
        // the bus finishes this page whatever the request state. The subscription is
        // disposed in onDestroy.
        closeAct()
        viewModel.specGoodsDetailData.observe(
            this
        ) {
            // Runs for every emission, before the branch below, so the shared status handling
            // applies to each state and not only to failures.
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A response of another type, or a null data field, ends this emission without
                    // touching the views, so the button keeps its previous state.
                    val response = it.response as? SpecGoodsDetailResponse ?: return@observe
                    val data = response.data ?: return@observe
                    findViewById<TextView>(R.id.btnSubmit).isEnabled = true
                    specialGoodsId = data.special_goods_id
                    findViewById<TextView>(R.id.tvHigherName).text = data.goods_name
                    findViewById<TextView>(R.id.tvHigherPrice).text = data.price.setRemovePiont()
                    findViewById<TextView>(R.id.tvMemberPrice).text =
                        "成为会员仅需¥${data.line_price.setRemovePiont()}"
                    findViewById<TextView>(R.id.tvHigherSpec).text = data.specs
                    val view = findViewById<ImageView>(R.id.imgCardFaceImg)
                    ImageUtils.loadImages(this, view, data.image)
                    // Only non-empty content builds and attaches the WebView.
                    if (!data.content.isNullOrEmpty()) {
                        initWebView(data.content)
                    }
                    // Stored before the icon check, so the agreement is available even when
                    // icon_info is null.
                    txtXieYi=data.agreement_of_membership;

                    // When icon_info is null the adapter keeps whatever list it already had.
                    val iconInfo = data.icon_info ?: return@observe
                    mListCardMoreAdapter.setNewInstance(iconInfo.toMutableList())
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    findViewById<TextView>(R.id.btnSubmit).isEnabled = false
                }
                else -> {}
            }
        }
    }

    /**
     * Built with the application context and created on first access.
     */
    private val webView by lazy { WebView(applicationContext) }

    private fun initWebView(content: String) {
        WebViewUtils.initWebView(webView)
        val layout = findViewById<FrameLayout>(R.id.container)
        WebViewUtils.addWebView2Container(webView, layout)
        // The name must match window.imagelistner in the script injected once the page has
        // finished loading.
        webView.addJavascriptInterface(MyJavascriptInterface(this), "imagelistner")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Make every image in the page open through the JS interface
                webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].index=i;objs[i].onclick=function()      {          window.imagelistner.openImageUrl(this.index,this.src);      }  }})()")
            }
        }
        WebViewUtils.loadFullScreenHtml(webView, content)
        // Transparent, so the layout behind the container shows through the HTML.
        webView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDestroy() {
        val layout = findViewById<FrameLayout>(R.id.container)
        // The WebView is detached from its container before the subscription is disposed and
        // before the base class tears down.
        WebViewUtils.removeWebView(webView, layout)
        closeDisposable?.dispose()
        super.onDestroy()
    }


    fun closeAct() {
        // Any event of this class finishes the page, whatever its contents; observeOn moves the
        // finish call onto the main thread.
        closeDisposable = RxBus.toObservable(MemberCenterStatusChangeEvent().javaClass)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                finish()
            }
    }


}
