/*
 * Shows a higher-tier membership card for one project and lets the user buy it. start puts the
 * project id in the intent, initData reads it and calls viewModel.openHigherMember, and the
 * observer in initViewModel fills the card name, price, image, benefits web view, agreement text
 * and the list of other cards. memberId and txtXieYi are filled by the response and read later by
 * the click handlers set up in initUI. A click before a success response arrives therefore sends
 * the default 0 and empty values.
 */
package com.lorlara.srxsc.v2.ui.membernew

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.ext.init
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.WebViewUtils
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.membernew.model.MemberOpenCardDetailResponse
import com.lorlara.srxsc.v2.ui.webbigpic.MyJavascriptInterface
import com.lorlara.srxsc.vm.MemberCenterViewModel
import com.lorlara.srxsc.widget.NoScrollWebView

/**开通高级会员
 */
class NewOpenHigherMemberActivity :
    ViewModelActivity<MemberCenterViewModel>(R.layout.activity_open_higher_member__new) {

    companion object {
        /**
         * When isSingleTop is false, FLAG_ACTIVITY_NEW_TASK is added, which lets a non-activity
         * context such as an application context start the screen. When it is true,
         * FLAG_ACTIVITY_SINGLE_TOP is added instead.
         */
        fun start(
            context: Context,
            isSingleTop: Boolean = false,
            projectId: Int
        ) {
            Intent(context, NewOpenHigherMemberActivity::class.java).apply {
                if (isSingleTop) {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                } else {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra(ProjectId, projectId)
                context.startActivity(this)
            }
        }

        const val ProjectId = "ProjectId"
    }

    /**
     * Set from projectInfo.member_id, falling back to 0 when the field is null.
     */
    private var memberId = 0

    private var projectId = 0
    private var specialGoodsId = 0

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleMember)

    override fun setViewModel(): MemberCenterViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[MemberCenterViewModel::class.java]
    }

    // 更多会员卡
    private val mListCardMoreAdapter: MemberCardMoreAdapter by lazy { MemberCardMoreAdapter() }

    override fun initUI() {
        findViewById<TitleBar>(R.id.titleMember).setRightClickListener {
            NewMemberRuleActivity.open(this)
        }

        findViewById<RecyclerView>(R.id.recyclerNoOpenCard).adapter = mListCardMoreAdapter

        findViewById<TextView>(R.id.btnSubmit).setOnClickListener {
            // The ids are read when the button is tapped, not when the listener is created, so
            // they reflect the latest response.
            NewOrderPreviewVipActivity.buyNow(
                context = this,
                special_goods_id = specialGoodsId,
                member_id = memberId,
                project_id = projectId
            )
        }

        findViewById<LinearLayout>(R.id.llXieYi).setOnClickListener {
            // Passes the current agreement text, which stays empty until a success response sets
            // it.
            NewMemberXieYiActivity.open(this, txtXieYi)
        }
    }

    private var txtXieYi = ""

    override fun initData() {
        // A missing extra gives 0, and the request is still sent with that id.
        projectId = intent.getIntExtra(ProjectId, 0)
        viewModel.openHigherMember(projectId)
    }

    override fun initViewModel() {
        viewModel.openHigherMemberLiveData.observe(this) { response ->
            handlerCenterResponseStatus(response.status, response.statusTip)
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // If the payload is not a MemberOpenCardDetailResponse or its data is null,
                    // the observer returns and the screen keeps its previous contents.
                    val response = response.response as? MemberOpenCardDetailResponse ?: return@observe
                    val data = response.data ?: return@observe
                    // 会员卡信息
                    val project = data.projectInfo
                    // A null projectInfo skips only the card fields and memberId; the agreement
                    // text and card list below are still updated.
                    if (project != null) {
                        memberId = project.member_id ?: 0

                        findViewById<TextView>(R.id.tvHigherName).text = project.name
                        findViewById<TextView>(R.id.tvHigherPrice).text = project.price

                        ImageUtils.loadRoundCornerImage(
                            this,
                            findViewById<ImageView>(R.id.imgCardFaceImg),
                            project.background_image
                        )

                        // 加载會員特權
                        project.offline_equity?.let {
                            // An empty benefits string skips web view setup entirely, so the web
                            // view stays blank.
                            if (it.isNotEmpty()) {
                                initWebView(it)
                            }
                        }
                    }

                    // A null agreement becomes an empty string, which the agreement screen then
                    // shows as empty.
                    txtXieYi = data.agreement_of_membership ?: ""

                    // 更多其他卡
                    val nomemberlist = data.icon_info ?: return@observe
                    // Replaces the adapter data with a mutable copy. When icon_info is null the
                    // observer returns before this point, so the previous list stays.
                    mListCardMoreAdapter.setNewInstance(nomemberlist.toMutableList())
                }

                HttpResponseStatus.Status.FAILURE -> {
                    // A failure without an exception object is ignored here beyond the status
                    // handling above.
                    val error = response.exception ?: return@observe
                    error.printStackTrace()
                }

                else -> {}

            }
        }
    }

    /**
     * The web view is configured in this order: settings first, then the JS bridge named
     * imagelistner, then the client, and loading happens last. Setting the client before loading
     * means onPageFinished runs for this content.
     */
    private fun initWebView(content:String) {
        //初始化WebView设置
        findViewById<NoScrollWebView>(R.id.webContainer).init()
        //添加js交互接口类，并起别名imagelistner
        findViewById<NoScrollWebView>(R.id.webContainer)
            .addJavascriptInterface(MyJavascriptInterface(this), "imagelistner")
        findViewById<NoScrollWebView>(R.id.webContainer).webViewClient = object : WebViewClient() {
            override fun onPageFinished(
                view: WebView,
                url: String
            ) {
                // Once the page has loaded, the injected script numbers each img element and makes
                // a click call imagelistner.openImageUrl with that index and the image src. For
                // example, tapping the third image passes index 2.
                super.onPageFinished(view, url)
                //添加点击图片放大支持
                findViewById<NoScrollWebView>(R.id.webContainer).loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{    objs[i].index=i;objs[i].onclick=function()      " +
                    "{          window.imagelistner.openImageUrl(this.index,this.src);      " +
                    "}  " +
                    "}" +
                    "})()")
            }
        }

        findViewById<NoScrollWebView>(R.id.webContainer).let {
            WebViewUtils.loadFullScreenHtml(it, content)
        }
    }

    /**
     * Loading is stopped and history cleared before destroy, and all three happen before
     * super.onDestroy while the view is still attached.
     */
    override fun onDestroy() {
        findViewById<NoScrollWebView>(R.id.webContainer).stopLoading()
        findViewById<NoScrollWebView>(R.id.webContainer).clearHistory()
        findViewById<NoScrollWebView>(R.id.webContainer).destroy()
        super.onDestroy()
    }
}
