/*
 * Shows the recharge products for one video entry and starts an order for the product the user
 * picks. initData reads the launch extras, shows a loading dialog and asks LifeServiceViewModel
 * for the data. The entertainmentRechargeLiveData observer then fills the header, product list,
 * reminder and explanation text, and preselects the first product. An item tap or that
 * preselection sets product_id and the label on the pay button. onClick sends product_id and the
 * typed phone number to LifeOrderActivity. Share settings come from the "ShareLife" store in
 * initUI, and the customer-service user id is updated by the findCustomerServiceData observer.
 */
package com.lorlara.srxsc.v2.ui.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.WXShareUtil
import com.lorlara.srxsc.utils.isUserLogin
import com.lorlara.srxsc.v2.ui.chat.KeFuChatActivity
import com.lorlara.srxsc.v2.ui.chat.modle.FindCustomerServiceResponse
import com.lorlara.srxsc.v2.ui.live.model.EntertainmentRechargeResponse
import com.lorlara.srxsc.v2.ui.live.model.VideoGoodsBean
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.vm.MineViewModel
import kotlinx.android.synthetic.main.activity_entertainment_recharge.*

class EntertainmentRechargeActivity :
    ViewModelActivity<LifeServiceViewModel>(R.layout.activity_entertainment_recharge),
    View.OnClickListener {
    // Supplies findCustomerServiceData, which initViewModel observes; no code in this class issues
    // that request.
    val mineViewModel: MineViewModel by viewModels()

    // Holds the VideoGoodsBean rows; its changeCouponToReceived marks which row is selected.
    val mAdapter: EnterainmentRechargeAdapter by lazy { EnterainmentRechargeAdapter() }

    // Filled from the SHOP_ID extra in initData, with 0 when the extra is absent, and passed as a
    // Long to KeFuChatActivity.
    var shop_id: Int = 0

    //右上角PopupWindow
    private val mLifeRightPopupWindow: LifeRightPopupWindow by lazy {
        // The callback index selects the action: 0 opens home, 1 opens recharge orders and 3
        // shares; any other index does nothing.
        LifeRightPopupWindow(this)
        { index ->
            when (index) {
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward, finishing the
                // activities above it, instead of stacking a new copy.
                0 -> {
                    //切换首页
                    val intent = Intent(this, MainActivity::class.java)
                        .putExtra(MainActivity.EXTRA_INDEX, 0)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
                1 -> {
                    //充值订单
                    RechargeOrderActivity.start(this)
                }
                3 -> {
                    //微信分享
                    shareWx()
                }
            }
        }
    }

    // The AndroidViewModelFactory lets the activity-scoped LifeServiceViewModel receive the
    // Application.
    override fun setViewModel(): LifeServiceViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(LifeServiceViewModel::class.java)
    }

    override fun statusTitleBar(): View = findViewById(R.id.titleBarLife)

    override fun initUI() {
        // A missing key becomes an empty string, so an absent share_image later makes shareWx do
        // nothing.
        sharempurl = SPUtil.getInstance("ShareLife").getString("sharempurl") ?: ""
        share_title = SPUtil.getInstance("ShareLife").getString("share_title") ?: ""
        share_image = SPUtil.getInstance("ShareLife").getString("share_image") ?: ""
        // The title's right button only shows the relRightWindow panel, and every onClick branch
        // that acts hides it again.
        titleBarLife.setRightClickListener {
            relRightWindow.visibility = View.VISIBLE
        }
        imgClose.setOnClickListener(this)
        llCZOrder.setOnClickListener(this)
        llHome.setOnClickListener(this)
        llKeFu.setOnClickListener(this)
        llShareWX.setOnClickListener(this)
        tvChargeDesc.setOnClickListener(this)
        tvPayMoney.setOnClickListener(this)
        rvEntertainment.adapter = mAdapter
        mAdapter.apply {
            // Stores the tapped product's id and rebuilds the pay label, so a later pay tap orders
            // this row.
            setOnItemClickListener { adapter, view, position ->
                val bean = data[position] as VideoGoodsBean
                product_id = bean?.product_id ?: ""
                tvPayMoney.isEnabled = true
                tvPayMoney.text = SpannedString(SpannableStringBuilder().apply {
                    // Arguments are evaluated left to right, so length is read before append runs,
                    // and the span covers exactly the appended text. For example, from an empty
                    // builder with a 1-character format string, the span runs 0 to 1; a price text
                    // "30  " then gets 1 to 5.
                    setSpan(RelativeSizeSpan(0.6f), length, append(getString(R.string.price_format_text)).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(RelativeSizeSpan(1.2f), length, append(setRemovePiont(bean?.sale_price) + "  ").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    // The suffix is appended after both spans, so it keeps the normal size.
                    append("开通")
                })

                // Moves the highlight to the tapped row.
                changeCouponToReceived(position)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setGoToHome()
    }

    override fun onDestroy() {
        super.onDestroy()
        setHomeNotFirst()
    }

    var product_id = ""

    // A missing VIDEO_ID gives 0. The loading dialog stays up until the observer receives SUCCESS
    // or FAILURE.
    override fun initData() {
        shop_id = intent.getIntExtra(SHOP_ID, 0)
        val videoId = intent.getIntExtra(VIDEO_ID, 0)
        showDialogLoadingView("加载数据中...")
        viewModel.entertainmentRecharge(videoId)
    }

    override fun initViewModel() {
        // On success the fallback 99989 replaces a null shop_user_id, and the chat opens at once
        // with that id.
        mineViewModel.findCustomerServiceData.observe(this) {
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    (it.response as FindCustomerServiceResponse?)?.data?.let { data ->
                        shopUserId = data.shop_user_id ?: 99989
                        KeFuChatActivity.start(this, shopUserId, shop_id.toLong(), "够容易客服", "", type = 1)
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        }
        // Statuses other than SUCCESS and FAILURE leave the loading dialog showing.
        viewModel.entertainmentRechargeLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    hideDialogLoadingView()
                    (it.response as EntertainmentRechargeResponse?)?.data?.run {
                        video_goods?.run {
                            tvRechargeName.text = name

                            ImageUtils.loadCircleImage(this@EntertainmentRechargeActivity, imgRechargeIcon, icon
                                    ?: "")
                        }
                        mAdapter.setNewData(video_goods_list)
                        // The reminder block is hidden for a null or empty value. A non-empty
                        // value is rendered as HTML.
                        relWarmReminder.visibility =
                            if (warm_reminder.isNullOrEmpty()) View.GONE else View.VISIBLE
                        tvWarmReminder.text = Html.fromHtml(warm_reminder ?: "")

                        // Kept for the tvChargeDesc tap, which passes it to
                        // RechargeExplainActivity.
                        explainText = charge_desc ?: ""
                        // Preselecting the first product gives product_id and the pay label a
                        // value without a tap. When the list is null or empty, both keep their
                        // previous state.
                        if (video_goods_list?.isNotEmpty() == true) {
                            tvPayMoney.isEnabled = true
                            tvPayMoney.text = SpannedString(SpannableStringBuilder().apply {
                                setSpan(RelativeSizeSpan(0.6f), length, append(getString(R.string.price_format_text)).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                setSpan(RelativeSizeSpan(1.2f), length, append(setRemovePiont((video_goods_list[0] as VideoGoodsBean)?.sale_price) + "  ").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                append("开通")
                            })
                            product_id = (video_goods_list[0] as VideoGoodsBean)?.product_id ?: ""
                            mAdapter.changeCouponToReceived(0)
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                    // Disabling the button stops an order being placed without loaded products.
                    tvPayMoney.isEnabled = false
                    handlerCenterResponseStatus(it.status, it.statusTip)
                    it.exception?.printStackTrace()
                }
                else -> {}
            }
        }
    }

    var explainText = ""

    // Actions that need an account call setGoToHome when the user is not logged in. The others run
    // directly.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llCZOrder -> {
                if (!isUserLogin()) {
                    setGoToHome()
                } else {
                    relRightWindow.visibility = View.GONE
                    RechargeOrderActivity.start(this)
                }
            }
            R.id.llHome -> {
                //切换首页
                relRightWindow.visibility = View.GONE
                val intent = Intent(this, MainActivity::class.java)
                        .putExtra(MainActivity.EXTRA_INDEX, 0)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)

            }
            R.id.llKeFu -> {
                //启动聊天
                if (!isUserLogin()) {
                    setGoToHome()
                } else {
                    relRightWindow.visibility = View.GONE
                    KeFuChatActivity.start(this, shopUserId, shop_id.toLong(), "够容易客服", "", type = 1)
                }
            }
            R.id.llShareWX -> {
                if (!isUserLogin()) {
                    setGoToHome()
                } else {
                    relRightWindow.visibility = View.GONE
                    shareWx()
                }
            }
            // The phone number is checked before login, so empty input shows the toast whether or
            // not the user is logged in.
            R.id.tvPayMoney -> {
                //提交订单
                relRightWindow.visibility = View.GONE
                val phoneNumber = cetPhoneNumber.text.toString()
                if (phoneNumber.isNotEmpty()) {
                    if (!isUserLogin()) {
                        setGoToHome()
                    } else {
                        // product_id is the last tapped product or, if none was tapped, the first
                        // product from the load.
                        LifeOrderActivity.start(this, product_id, "video", phoneNumber)
                    }
                } else {
                    showToast("请输入充值账号！", this@EntertainmentRechargeActivity)
                }
            }
            R.id.tvChargeDesc -> {
                //充值说明
                relRightWindow.visibility = View.GONE
                RechargeExplainActivity.open(this, explainText, "会员充值服务说明")
            }
            R.id.imgClose -> {
                relRightWindow.visibility = View.GONE
            }
        }
    }

    // Set in initUI from the "ShareLife" store and read by shareWx.
    var sharempurl = ""
    var share_title = ""
    var share_image = ""
    // The chat action uses this value until a customer-service response replaces it.
    var shopUserId = 99989

    // Runs only when share_image is non-empty. Glide loads the image as a Bitmap asynchronously,
    // and the share call happens only in onResourceReady, so a failed load shares nothing.
    fun shareWx() {
        if (!TextUtils.isEmpty(share_image)) {
            Glide.with(this)
                .asBitmap()
                .load(share_image)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        WXShareUtil.shareAppletsPagesStr(
                            this@EntertainmentRechargeActivity,
                            path = sharempurl,
                            title = share_title,
                            bitmap = resource
                        )
                    }
                })
        }
    }

    companion object {

        const val VIDEO_ID: String = "videoId"

        const val SHOP_ID: String = "shopId"

        /**
         * SINGLE_TOP reuses an instance already on top. A context that is not an Activity also
         * gets NEW_TASK, because Android requires that flag to start an activity from outside one.
         */
        @JvmStatic
        fun start(context: Context, videoId: Int, shopId: Int) {
            val starter = Intent(context, EntertainmentRechargeActivity::class.java)
                .putExtra(VIDEO_ID, videoId)
                .putExtra(SHOP_ID, shopId)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }
    }
}
