/*
 * Shows the membership center to a user who is not yet a member. initData asks the view model for
 * the not-open data, and the observer set up in initViewModel fills the screen from it: the card
 * face image, the icon adapter, the special-goods list, and an explanation HTML page in a web
 * view. Two tab labels switch between the goods list and the web view. A bus subscription made in
 * closeAct finishes the screen when a membership status change event arrives. onDestroy disposes
 * that subscription and tears down the web view.
 */
package com.lorlara.srxsc.v2.ui.membernew

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.raltazo.mvvm.ext.init
import com.lorlara.lib.base.MemberCenterStatusChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.utils.WebViewUtils
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.membernew.model.MemberCenterNoOpenResponse
import com.lorlara.srxsc.v2.ui.score.MyScoreActivity
import com.lorlara.srxsc.v2.ui.webbigpic.MyJavascriptInterface
import com.lorlara.srxsc.vm.MemberCenterViewModel
import com.lorlara.srxsc.widget.NoScrollWebView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_member_center_new.*

class NewMemberCenterNoVipActivity : ViewModelActivity<MemberCenterViewModel>(R.layout.activity_member_center_new) {

    companion object {
        const val TITLE_TYPE = "title"

        fun start(context: Context, title: String? = null, isSingleTop: Boolean = false) {
            val intent = Intent(context, NewMemberCenterNoVipActivity::class.java)
            // FLAG_ACTIVITY_SINGLE_TOP is set in every case, so isSingleTop only decides whether
            // FLAG_ACTIVITY_NEW_TASK is also added, and it is added only when isSingleTop is
            // false.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (isSingleTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // A null title is still put as an extra; initData then skips it and the layout's own
            // title stays.
            intent.putExtra(TITLE_TYPE, title)
            context.startActivity(intent)
        }
    }

    // Both adapters are created on first access, which is when initUI assigns them to their
    // recycler views.
    private val mListAdapter: MemberListAdapter by lazy { MemberListAdapter() }
    private val mListCardMoreAdapter: MemberCardMoreAdapter by lazy { MemberCardMoreAdapter() }
    // Holds the single bus subscription; it is replaced in closeAct and disposed in onDestroy.
    private var mCloseDisposable: Disposable? = null

    override fun setViewModel(): MemberCenterViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            MemberCenterViewModel::class.java
        )
    }

    override fun statusTitleBar(): View {
        return titleMember
    }

    override fun initUI() {
        titleMember.setRightClickListener {
            NewMemberRuleActivity.open(this)
        }
        rvBottom.adapter = mListAdapter
        recyclerNoOpenCard.adapter = mListCardMoreAdapter
        // The empty view is inflated without a parent and its hint is turned white, so it shows
        // when the special-goods list is empty.
        val view = layoutInflater.inflate(R.layout.layout_empty_data_two, null)
        view.findViewById<TextView>(R.id.tvHintEmpty).setTextColor(Color.parseColor("#ffffff"))
        mListAdapter.setEmptyView(view)
        mListAdapter.setOnItemClickListener { _, _, position ->
            val bean = mListAdapter.data[position]
            // A missing id is sent as 0.
            NewBuyProductMemberActivity.start(this, true, bean.id ?: 0)
        }
        // The child-click listener below fires only for view ids registered here.
        mListAdapter.addChildClickViewIds(R.id.tvOpenVip, R.id.llOpenVip)
        mListAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.llOpenVip || view.id == R.id.tvOpenVip) {
                val bean = mListAdapter.data[position]
                // Both the tvOpenVip and llOpenVip taps buy the row's item directly, passing null
                // first and 0 for any missing id or member_id.
                NewOrderPreviewVipActivity.buyNow(
                    this@NewMemberCenterNoVipActivity,
                    null,
                    bean.id ?: 0,
                    bean.member_id ?: 0
                )
            }
        }
        tvOpenMembership.setOnClickListener {
            // The active tab gets the plain white top-rounded background and the other gets the
            // whitec8 one; the list shows and the web view hides.
            tvOpenMembership.background = tvOpenMembership.context.getDrawable(R.drawable.bg_round_white_r10_top)
            tvDescriptionInterest.background = tvOpenMembership.context.getDrawable(R.drawable.bg_round_whitec8_r10_top)
            rvBottom.visibility = View.VISIBLE
            webContainer.visibility = View.GONE
        }
        tvDescriptionInterest.setOnClickListener {
            // Mirror of the handler above: the explanation tab becomes active, the list hides and
            // the web view shows.
            tvOpenMembership.background = tvDescriptionInterest.context.getDrawable(R.drawable.bg_round_whitec8_r10_top)
            tvDescriptionInterest.background = tvDescriptionInterest.context.getDrawable(R.drawable.bg_round_white_r10_top)
            rvBottom.visibility = View.GONE
            webContainer.visibility = View.VISIBLE
        }
        tvReceiveRewards.setOnClickListener {
            MyScoreActivity.start(this)
        }
    }

    override fun initData() {
        intent.getStringExtra(TITLE_TYPE)?.let {
            titleMember.setTitleTextContent(it)
        }
        getViewModel().memberV2CenterNoOpen()
    }

    override fun initViewModel() {
        closeAct()
        getViewModel().memberV2CenterNoVipLiveData.observe(this) {
            // The base status handling runs for every emission, before the branch on status.
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val responseData = (it.response as MemberCenterNoOpenResponse?)?.data
                    // With no data the views keep whatever they showed before.
                    if (responseData == null) {
                        return@observe
                    }
                    ImageUtils.loadRoundCornerImages(
                        this,
                        imgCardFaceImg,
                        responseData.card_face_img,
                        ScreenUtil.dip(this, 10)
                    )
                    //会员说明
                    responseData.explain?.let { explain ->
                        if (explain.isNotEmpty()) {
                            // The web view is set up only for a non-empty explanation; otherwise
                            // the explanation tab shows an uninitialized, empty web view.
                            initWebView(explain)
                        }
                    }
                    // setNewInstance replaces the adapter's data with a fresh mutable copy of the
                    // list.
                    responseData.icon_info?.let { iconInfo ->
                        mListCardMoreAdapter.setNewInstance(iconInfo.toMutableList())
                    }
                    //专属商品
                    responseData.special_goods?.let {
                        mListAdapter.setNewInstance(it.toMutableList())
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {
                }
            }
        }
    }

    private fun initWebView(content: String) {
        webContainer.init()
        // The name "imagelistner" must match window.imagelistner in the script injected after page
        // load, or image taps reach nothing.
        webContainer.addJavascriptInterface(MyJavascriptInterface(this), "imagelistner")
        webContainer.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // After each page load, every img gets its position as index, and a tap passes
                // that index and its src to openImageUrl; for example the third image sends index
                // 2.
                super.onPageFinished(view, url)
                // make every image in the page open through the JS bridge
                webContainer.loadUrl("javascript:" + "(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{" +
                        "    objs[i].index=i;objs[i].onclick=function()  " +
                        "    {  " +
                        "        window.imagelistner.openImageUrl(this.index,this.src);  " +
                        "    }  " +
                        "}" +
                        "})()")
            }
        }
        WebViewUtils.loadFullScreenHtml(webContainer, content)
    }

    override fun onDestroy() {
        // The bus subscription is disposed first, so a late status event cannot call finish on a
        // destroyed screen.
        mCloseDisposable?.dispose()
        webContainer.stopLoading()
        webContainer.clearHistory()
        // The web view stops loading and drops its history before it is destroyed.
        webContainer.destroy();
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    fun closeAct() {
        // Any earlier subscription is disposed so that repeated calls leave only one listener.
        mCloseDisposable?.dispose()
        // Every MemberCenterStatusChangeEvent posted on the bus finishes this screen; the finish
        // runs on the main thread.
        mCloseDisposable = RxBus.toObservable(MemberCenterStatusChangeEvent().javaClass)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                finish()
            }
    }
}
