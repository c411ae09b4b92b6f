/*
 * Runs the phone-bill recharge screen, with banners, entertainment recharge shortcuts, saved
 * numbers, recharge amounts, the latest recharge record, sharing and a customer-service entry.
 * initData calls viewModel.rechargeCenter(), and its observer fills the banner, the top pager, the
 * saved-number list, the amount grid and the share fields. Picking a number from the history list,
 * the number popup or a contact result calls mobileGetWay, and its observer replaces the location
 * text and the amount list. Picking an amount sets orderId, prices and salesStatus, which the pay
 * button hands to LifeOrderActivity together with mobilePhone, city and mobileOperator. Observers
 * and click handlers all share these mutable fields, and an RxBus LifeRefreshEvent or a return
 * from a login-gated action can reload the whole screen.
 */
package com.lorlara.srxsc.v2.ui.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.lib.base.LifeRefreshEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus.Status.FAILURE
import com.lorlara.lib.http.HttpResponseStatus.Status.SUCCESS
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.utils.GsonUtil
import com.lorlara.srxsc.utils.WXShareUtil
import com.lorlara.srxsc.utils.isUserLogin
import com.lorlara.srxsc.v2.ui.chat.KeFuChatActivity
import com.lorlara.srxsc.v2.ui.group.GroupBuyActNew
import com.lorlara.srxsc.v2.ui.live.model.BannerModel
import com.lorlara.srxsc.v2.ui.live.model.ContactDataPhone
import com.lorlara.srxsc.v2.ui.live.model.LifeBannerAdapter
import com.lorlara.srxsc.v2.ui.live.model.MobileNumber
import com.lorlara.srxsc.v2.ui.live.model.PhoneChargeServer
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew
import com.lorlara.srxsc.v2.ui.score.MyScoreActivity
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.vm.MineViewModel
import com.lorlara.srxsc.widget.LifeDropIndicator
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import razerdp.util.KeyboardUtils

class LifeServicesActivity : ViewModelActivity<LifeServiceViewModel>(R.layout.activity_life_services),
    View.OnClickListener {

    /**
     * Set in initUI and then used by the rechargeCenter observer with !!, so initUI has to run
     * before that result arrives.
     */
    private var banner: Banner<BannerModel, LifeBannerAdapter>? = null
    /**
     * Decides whether opening the number popup clears its text. It is set true after a successful
     * rechargeCenter load or a failed lookup, and false after a successful lookup or a failed
     * load.
     */
    private var isClearText: Boolean = false
    /**
     * Is true when the number being looked up was typed in the popup or came from a contact, and
     * false when it was picked from the saved-number list. The lookup success handler reads it to
     * decide whether to update the list's text selection.
     */
    private var isRecordPhone = false
    /**
     * Set by login-gated clicks when the user is not logged in and no operator is known yet, so
     * the next onResume reloads the recharge center.
     */
    private var isRefreshData: Boolean = false

    /**
     * Each click hides the side window and opens EntertainmentRechargeActivity. It reads shop_id
     * at click time, so the value comes from the latest rechargeCenter result, and a null video_id
     * becomes 0.
     */
    private val topAdapter = LifeNavigationAdapter(5, 2) { item ->
        findViewById<View>(R.id.relRightWindow).visibility =
            View.GONE
        EntertainmentRechargeActivity.start(this@LifeServicesActivity, item.video_id ?: 0, shop_id)
    }

    private val bannerAdapter: LifeBannerAdapter by lazy {
        LifeBannerAdapter()
    }

    /**
     * Holds the number most recently sent for lookup. It is only copied into mobilePhone once the
     * lookup succeeds, so a failed lookup leaves the number used for ordering unchanged.
     */
    private var mPhone = ""

    private val whAdapter: LifePhoneAdapter by lazy {
        LifePhoneAdapter()
    }

    /**
     * Receives the number typed in the popup, marks it as typed, and starts a lookup that the
     * mobileGetWayLiveData observer finishes.
     */
    private val mPhoneNumber: PhoneNumberPopupWindow by lazy {
        PhoneNumberPopupWindow(this) { text ->
            mPhone = text
            isRecordPhone = true
            showDialogLoadingView("加载数据中...")
            viewModel.mobileGetWay(text)
        }
    }

    private val mLifeRightPopupWindow: LifeRightPopupWindow by lazy {
        LifeRightPopupWindow(this) { }
    }
    private val rechargeAmountAdapter: LifeRechargeAmountAdapter by lazy {
        LifeRechargeAmountAdapter()
    }

    val mineViewModel: MineViewModel by viewModels()

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleBarLife)
    }

    override fun setViewModel(): LifeServiceViewModel {
        // Uses the application-backed factory, and the provider returns the instance scoped to
        // this activity, so the same view model outlives configuration changes.
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        return ViewModelProvider(this,factory)[LifeServiceViewModel::class.java]
    }

    /**
     * These share fields are filled from the rechargeCenter response and used by shareWx. The
     * 99989 default for shopUserId is replaced when the customer-service lookup returns
     * shop_user_id.
     */
    var sharempurl = ""
    var share_title = ""
    var share_image = ""
    var shopUserId = 99989

    override fun initUI() {
        // The banner auto-loops from page 0 and is tied to this activity's lifecycle through the
        // observer. Its data arrives later through setDatas in the rechargeCenter observer.
        findViewById<Banner<BannerModel, LifeBannerAdapter>>(R.id.bannerLife).apply {
            banner = this
            isAutoLoop(true)
                .setAdapter(bannerAdapter)
                .setStartPosition(0)
                .addBannerLifecycleObserver(this@LifeServicesActivity)
                .setBannerRound(10f)
                .addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
        }
        // Routes a banner tap by banner_type, and any value not listed here does nothing.
        bannerAdapter.setOnBannerListener { data, _ ->
            when (data.banner_type) {
                "user_center" -> {
                    MemberCenterActNew.start(this@LifeServicesActivity)
                }
                "sign_page" -> {
                    MyScoreActivity.start(this@LifeServicesActivity)
                }
                "group_page" -> {
                    // The group page is opened with an empty activity_id extra.
                    val intent = Intent(this@LifeServicesActivity, GroupBuyActNew::class.java)
                    intent.putExtra("activity_id", "")
                    startActivity(intent)
                }
            }
        }
        findViewById<TitleBar>(R.id.titleBarLife).setRightClickListener {
            findViewById<View>(R.id.relRightWindow).visibility =
                View.VISIBLE
        }

        val topSV = findViewById<ViewPager2>(R.id.vpLifeTop)
        topSV.let { viewPager2 ->
            viewPager2.getChildAt(0)?.apply { overScrollMode = RecyclerView.OVER_SCROLL_NEVER }

            viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewPager2.adapter = topAdapter
            // The check keeps repeated setup from stacking a second page indicator.
            if (viewPager2.itemDecorationCount == 0) viewPager2.addItemDecoration(LifeDropIndicator())
        }

        findViewById<RecyclerView>(R.id.rvWeiHao).adapter = whAdapter
        findViewById<RecyclerView>(R.id.rvRechargeMoney).apply {
            layoutManager = GridLayoutManager(this@LifeServicesActivity, 3)
            adapter = rechargeAmountAdapter
        }
        whAdapter.apply {
            addChildClickViewIds(R.id.relRight, R.id.imgDelete)
            // Rows are cast to MobileNumber, so the adapter must hold only MobileNumber items, as
            // the rechargeCenter observer supplies.
            setOnItemChildClickListener { _, view, position ->
                val item = data[position] as MobileNumber
                when (view.id) {
                    // Selecting a saved number fills the input, highlights the row and looks the
                    // number up. isRecordPhone is false here because the row already exists in the
                    // list, and an empty name is ignored.
                    R.id.relRight -> {
                        if (!item.name.isNullOrEmpty()) {
                            mPhone = item.name
                            isRecordPhone = false
                            findViewById<AppCompatEditText>(R.id.edtPhoneNumber).setText(
                                item.name
                            )
                            changeCouponToReceived(position)
                            findViewById<View>(R.id.relRightWindow).visibility =
                                View.GONE
                            showDialogLoadingView("加载数据中...")
                            viewModel.mobileGetWay(item.name)
                            mPhoneNumber.setClearTxt()
                        }
                    }
                    R.id.imgDelete -> {
                        // Row 0 is never deleted from here. The position is kept in deletePosition
                        // so the delete observer can remove that row once the server confirms.
                        if (position > 0) {
                            deletePosition = position
                            showDialogLoadingView("加载数据中...")
                            viewModel.mobileFuluDel(item.name ?: "")
                        }
                    }
                }
            }
        }
        findViewById<LinearLayout>(R.id.llPrepaidRecharge).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llRechargeRecord).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgClose).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llCZOrder).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llHome).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llKeFu).setOnClickListener(this)
        findViewById<TextView>(R.id.tvContactService).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llShareWX).setOnClickListener(this)
        findViewById<TextView>(R.id.tvHFSM).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLookDetail).setOnClickListener(this)
        findViewById<TextView>(R.id.tvPhoneNumber).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSurePay).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgUserHeader).setOnClickListener(this)

        // Picking an amount copies that product's fields, with "0" or 0 as defaults for missing
        // values, and enables the pay button. These are the same fields the lookup and load
        // observers preselect from item 0.
        rechargeAmountAdapter.setOnItemClickListener { adapter, view, position ->
            rechargeAmountAdapter.changeCouponToReceived(position)
            findViewById<View>(R.id.relRightWindow).visibility =
                View.GONE
            findViewById<TextView>(R.id.tvSurePay).isEnabled = true
            orderId =
                (rechargeAmountAdapter.data[position] as PhoneChargeServer).product_id ?: "0"
            salePrice =
                (rechargeAmountAdapter.data[position] as PhoneChargeServer).sale_price ?: "0"
            facePrice =
                (rechargeAmountAdapter.data[position] as PhoneChargeServer).face_price ?: "0"
            salesStatus =
                (rechargeAmountAdapter.data[position] as PhoneChargeServer).sales_status ?: 0
            findViewById<TextView>(R.id.tvSurePay).text =
                SpannedString(
                    SpannableStringBuilder().apply {
                        // In each setSpan call, length is read before append runs because Kotlin
                        // evaluates arguments left to right. Each span therefore covers only the
                        // newly appended text. With an empty builder and an n-character price
                        // prefix, the first span covers 0 to n at 0.6 size. If setRemovePiont
                        // returns "30", appending "30  " adds 4 characters, so the second span
                        // covers n to n+4 at 1.1 size. The trailing label has no span.
                        setSpan(
                            RelativeSizeSpan(0.6f),
                            length,
                            append(getString(R.string.price_format_text)).length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            RelativeSizeSpan(1.1f),
                            length,
                            append(setRemovePiont((rechargeAmountAdapter.data[position] as PhoneChargeServer).sale_price) + "  ").length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        append("充值")
                    }
                )
        }
    }

    /**
     * Shows an 11-digit number as 3-4-4 groups, so "12345678901" becomes "123 4567 8901". The text
     * must have at least 11 characters for the three substring calls.
     */
    private fun getPhoneKonGe(text: String) {
        val stringText = "${text.substring(0, 3)} ${text.substring(3, 7)} ${text.substring(7, 11)}"
        findViewById<TextView>(R.id.tvPhoneNumber).text = stringText
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when a login-gated click set the flag, which happens while logged out with
        // no known operator.
        if (isRefreshData) {
            showDialogLoadingView("刷新数据中...")
            viewModel.rechargeCenter()
        }
        setGoToHome()
    }

    /**
     * Starts the first load, and rechargeCenterLiveData delivers the result.
     */
    override fun initData() {
        showDialogLoadingView("加载数据中...")
        viewModel.rechargeCenter()
    }

    var shop_id = 0
    var explainText = ""
    override fun onDestroy() {
        // Drops the RxBus subscription so a refresh event can no longer reach this activity after
        // it is destroyed.
        refreshDisposable?.dispose()
        super.onDestroy()
        setHomeNotFirst()
    }

    override fun initViewModel() {
        // Subscribes to refresh events before the observers are attached.
        reFreshEvent()
        mineViewModel.findCustomerServiceData.observe(this, {
            handlerCenterResponseStatus(it.status, it.statusTip)
            when (it.status) {
                SUCCESS -> {
                    val response = it.response ?: return@observe
                    val data = response.data ?: return@observe
                    // Falls back to the same 99989 default when the response has no shop_user_id,
                    // then opens the chat with it and the current shop_id.
                    shopUserId = data.shop_user_id ?: 99989
                    KeFuChatActivity.start(this, shopUserId, shop_id.toLong(), "够容易客服", "", null, null, null, null, 1)
                }
                FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {

                }
            }
        })
        // This is the main load result. A missing response or data returns early, after the
        // loading dialog is hidden and isClearText is set.
        viewModel.rechargeCenterLiveData.observe(this, {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                SUCCESS -> {
                    hideDialogLoadingView()
                    isClearText = true
                    val response = it.response ?: return@observe
                    val data = response.data ?: return@observe
                    banner!!.setDatas(data.banner).start()
                    shop_id = data.shop_id ?: 0
                    sharempurl = data.share_mp_url ?: ""
                    // The share URL, title and image are also saved to the "ShareLife" preferences
                    // under the companion keys, so other code can read them there.
                    SPUtil.getInstance("ShareLife")
                        .putString(SHAREMPURL, sharempurl)
                    share_title = data.share_text ?: ""
                    SPUtil.getInstance("ShareLife")
                        .putString(SHARE_TITLE, share_title)
                    share_image = data.share_img ?: ""
                    SPUtil.getInstance("ShareLife")
                        .putString(SHARE_IMAGE, share_image)
                    explainText = data.phone_charge_desc ?: ""
                    topAdapter.setNewData(data.video_server)
                    // Shows a prompt in place of a number when no saved number exists, whether
                    // user_mobile is null or empty.
                    if (data.user_mobile.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.tvPhoneNumber).text = "点我输入电话号码"
                    }
                    val userMobiles = data.user_mobile
                    if (userMobiles != null) {
                        // Each saved number becomes a MobileNumber row. The first one is
                        // highlighted and becomes both mPhone and mobilePhone, so an order can be
                        // placed without a lookup.
                        whAdapter.setNewData(userMobiles.mapTo(ArrayList()) { s -> MobileNumber(s) })
                        if (userMobiles.size > 0) {
                            whAdapter.changeCouponToReceived(0)
                            mobilePhone = userMobiles[0]
                            mPhone = userMobiles[0]
                            getPhoneKonGe(userMobiles[0])
                            findViewById<AppCompatEditText>(R.id.edtPhoneNumber).setText(
                                userMobiles[0]
                            )
                        }
                    }
                    if (data.present_mobile_info != null) {
                        city = data.present_mobile_info!!.city ?: ""
                        mobileOperator = data.present_mobile_info!!.mobile_operator ?: ""
                        // Shows nothing when both city and operator are empty, and otherwise shows
                        // them inside full-width parentheses.
                        findViewById<TextView>(R.id.tvPhonePlace).text =
                            if (data.present_mobile_info!!.city
                                    .isNullOrEmpty() && data.present_mobile_info!!.mobile_operator
                                    .isNullOrEmpty()
                            ) ""
                            else "（${data.present_mobile_info!!.city} ${data.present_mobile_info!!.mobile_operator}）"
                    }
                    // A null amount list returns before the adapter or the pay button is touched,
                    // so the button keeps its previous label and enabled state.
                    val rechargePrice = data.phone_charge_server ?: return@observe
                    rechargeAmountAdapter.setNewData(data.phone_charge_server)
                    // Preselects the first amount so the pay button is ready at once. An empty
                    // list leaves a plain label and does not change the ordering fields.
                    if (rechargePrice.isNotEmpty()) {
                        salePrice = rechargePrice[0].sale_price ?: "0"
                        facePrice = rechargePrice[0].face_price ?: "0"
                        salesStatus = rechargePrice[0].sales_status ?: 0
                        orderId = rechargePrice[0].product_id ?: "0"
                        rechargeAmountAdapter.changeCouponToReceived(0)
                        findViewById<TextView>(R.id.tvSurePay).isEnabled = true
                        findViewById<TextView>(R.id.tvSurePay).text =
                            SpannedString(
                                SpannableStringBuilder().apply {
                                    setSpan(
                                        RelativeSizeSpan(0.6f),
                                        length,
                                        append(getString(R.string.price_format_text)).length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    setSpan(
                                        RelativeSizeSpan(1.1f),
                                        length,
                                        append(setRemovePiont(rechargePrice[0].sale_price) + "  ").length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    append("充值")
                                }
                            )
                    } else {
                        findViewById<TextView>(R.id.tvSurePay).text = "充值"
                    }
                }
                FAILURE -> {
                    hideDialogLoadingView()
                    isClearText = false
                    it.exception?.printStackTrace()
                    // Disables paying after a failed load, and only a later successful selection
                    // or load enables it again.
                    findViewById<TextView>(R.id.tvSurePay).isEnabled = false
                }
                else -> {
                }
            }
        })
        // This observer finishes a number lookup. Only here does mPhone become mobilePhone, the
        // number later passed to the order screen.
        viewModel.mobileGetWayLiveData.observe(this, {
            when (it.status) {
                SUCCESS -> {
                    hideDialogLoadingView()
                    val response = it.response ?: return@observe
                    val data = response.data ?: return@observe
                    isClearText = false
                    mobilePhone = mPhone
                    getPhoneKonGe(mobilePhone)
                    // Only a typed or contact number is passed to the list's text selection, while
                    // rows picked from the list were already highlighted by their click.
                    if (isRecordPhone) whAdapter.changeCouponToTextReceived(mobilePhone)
                    if (data.present_mobile_info != null) {
                        city = data.present_mobile_info!!.city ?: ""
                        mobileOperator = data.present_mobile_info!!.mobile_operator ?: ""
                        // Unlike the initial load, this always writes the parenthesised city and
                        // operator, even when both are empty.
                        findViewById<TextView>(R.id.tvPhonePlace).text =
                            "（${data.present_mobile_info!!.city} ${data.present_mobile_info!!.mobile_operator}）"
                    }
                    // The new amount list replaces the old one, and the first item is preselected
                    // as in the initial load.
                    val chargePrice = data.phone_charge_server ?: return@observe
                    rechargeAmountAdapter.setNewData(data.phone_charge_server)
                    if (chargePrice.isNotEmpty()) {
                        salePrice = chargePrice[0].sale_price ?: "0"
                        facePrice = chargePrice[0].face_price ?: "0"
                        salesStatus = chargePrice[0].sales_status ?: 0
                        orderId = chargePrice[0].product_id ?: "0"
                        rechargeAmountAdapter.changeCouponToReceived(0)
                        findViewById<TextView>(R.id.tvSurePay).isEnabled = true
                        findViewById<TextView>(R.id.tvSurePay).text =
                            SpannedString(
                                SpannableStringBuilder().apply {
                                    setSpan(
                                        RelativeSizeSpan(0.6f),
                                        length,
                                        append(getString(R.string.price_format_text)).length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    setSpan(
                                        RelativeSizeSpan(1.1f),
                                        length,
                                        append(setRemovePiont(chargePrice[0].sale_price) + "  ").length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    append("充值")
                                }
                            )
                    } else {
                        findViewById<TextView>(R.id.tvSurePay).text = "充值"
                    }
                }
                FAILURE -> {
                    hideDialogLoadingView()
                    // After a failed lookup, the next opening of the popup clears its text.
                    isClearText = true
                    handlerCenterResponseStatus(it.status, it.statusTip)
                    it.exception?.printStackTrace()
                }
                else -> {
                }
            }
        })
        viewModel.rechargeRecordLiveData.observe(this, {
            when (it.status) {
                SUCCESS -> {
                    hideDialogLoadingView()
                    val response = it.response ?: return@observe
                    // The newest record comes first in the list.
                    val data = response.data?.lists?.firstOrNull() ?: return@observe
                    // Shows the record views only when at least one record exists, and an empty
                    // list returns before any view changes.
                    findViewById<TextView>(R.id.tvNoData).visibility = View.GONE
                    findViewById<TextView>(R.id.tvLookDetail).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvRecordMoney).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvRecordPhone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvRecordMoney).text =
                        "充值 ${setRemovePiont(data.face_price)}元"
                    // The phone part of the record line is written only for a non-empty mobile,
                    // which is then grouped 3-4-4 like getPhoneKonGe and needs at least 11
                    // characters.
                    if ((data.mobile ?: "").length > 0) {
                        val mobile = data.mobile ?: ""
                        val mobileNumber =
                            "${mobile.substring(0, 3)} ${mobile.substring(3, 7)} ${mobile.substring(7, 11)}"
                        findViewById<TextView>(R.id.tvRecordPhone).text =
                            "${mobileNumber}  ${data.create_time}"
                    }
                    // Only "success" gets the green icon, and the other four listed statuses share
                    // the warning icon. Any other status leaves the icon as it was.
                    when (data.recharge_status) {
                        "success" -> {
                            findViewById<ImageView>(R.id.imgStatus).setImageResource(R.mipmap.ic_green_sucess)
                        }
                        "failed" -> {
                            findViewById<ImageView>(R.id.imgStatus).setImageResource(R.mipmap.icon_warningcircle)
                        }
                        "refund" -> {
                            findViewById<ImageView>(R.id.imgStatus).setImageResource(R.mipmap.icon_warningcircle)
                        }
                        "processing" -> {
                            findViewById<ImageView>(R.id.imgStatus).setImageResource(R.mipmap.icon_warningcircle)
                        }
                        "untreated" -> {
                            findViewById<ImageView>(R.id.imgStatus).setImageResource(R.mipmap.icon_warningcircle)
                        }
                    }
                }
                FAILURE -> {
                    hideDialogLoadingView()
                    handlerCenterResponseStatus(it.status, it.statusTip)
                    it.exception?.printStackTrace()
                }
                else -> {
                }
            }
        })
        viewModel.mobileFuluDelLiveData.observe(this, {
            when (it.status) {
                SUCCESS -> {
                    hideDialogLoadingView()
                    // Removes the row captured when the delete was requested. The row is removed
                    // only after the server confirms.
                    whAdapter.removeAt(deletePosition)
                }
                FAILURE -> {
                    hideDialogLoadingView()
                    handlerCenterResponseStatus(it.status, it.statusTip)
                    it.exception?.printStackTrace()
                }
                else -> {
                }
            }
        })

    }

    /**
     * The three tab methods each show one of the three panels and hide the other two. Each gives
     * the matching label and underline the orange color and resets the others.
     */
    fun prepaidRecharge() {
        findViewById<View>(R.id.relHFCZ).visibility = View.VISIBLE
        findViewById<View>(R.id.relRecord).visibility = View.GONE
        findViewById<View>(R.id.relTrafficRecharge).visibility = View.GONE
        findViewById<TextView>(R.id.tvPrepaidRecharge).setTextColor(CommonUtil.getColor(this, R.color.colorOrange_f8))
        findViewById<TextView>(R.id.tvRechargeRecord).setTextColor(CommonUtil.getColor(this, R.color.black_3d))
        findViewById<TextView>(R.id.tvTrafficRecharge).setTextColor(CommonUtil.getColor(this, R.color.black_3d))
        findViewById<View>(R.id.linePrepaidRecharge).setBackgroundColor(CommonUtil.getColor(this, R.color.colorOrange_f8))
        findViewById<View>(R.id.lineRechargeRecord).setBackgroundColor(CommonUtil.getColor(this, R.color.white))
        findViewById<View>(R.id.lineTrafficRecharge).setBackgroundColor(CommonUtil.getColor(this, R.color.white))
    }

    fun rechargeRecord() {
        findViewById<View>(R.id.relHFCZ).visibility = View.GONE
        findViewById<View>(R.id.relRecord).visibility = View.VISIBLE
        findViewById<View>(R.id.relTrafficRecharge).visibility = View.GONE
        findViewById<TextView>(R.id.tvPrepaidRecharge).setTextColor(CommonUtil.getColor(this, R.color.black_3d))
        findViewById<TextView>(R.id.tvRechargeRecord).setTextColor(CommonUtil.getColor(this, R.color.colorOrange_f8))
        findViewById<TextView>(R.id.tvTrafficRecharge).setTextColor(CommonUtil.getColor(this, R.color.black_3d))
        findViewById<View>(R.id.linePrepaidRecharge).setBackgroundColor(CommonUtil.getColor(this, R.color.white))
        findViewById<View>(R.id.lineRechargeRecord).setBackgroundColor(CommonUtil.getColor(this, R.color.colorOrange_f8))
        findViewById<View>(R.id.lineTrafficRecharge).setBackgroundColor(CommonUtil.getColor(this, R.color.white))
    }

    fun trafficRecharge() {
        findViewById<View>(R.id.relHFCZ).visibility = View.GONE
        findViewById<View>(R.id.relRecord).visibility = View.GONE
        findViewById<View>(R.id.relTrafficRecharge).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvPrepaidRecharge).setTextColor(CommonUtil.getColor(this, R.color.black_3d))
        findViewById<TextView>(R.id.tvRechargeRecord).setTextColor(CommonUtil.getColor(this, R.color.black_3d))
        findViewById<TextView>(R.id.tvTrafficRecharge).setTextColor(CommonUtil.getColor(this, R.color.colorOrange_f8))
        findViewById<View>(R.id.linePrepaidRecharge).setBackgroundColor(CommonUtil.getColor(this, R.color.white))
        findViewById<View>(R.id.lineRechargeRecord).setBackgroundColor(CommonUtil.getColor(this, R.color.white))
        findViewById<View>(R.id.lineTrafficRecharge).setBackgroundColor(CommonUtil.getColor(this, R.color.colorOrange_f8))
    }

    /**
     * These hold the chosen product and number for ordering. They are written by the load, lookup
     * and amount-click handlers and read only when the pay button is tapped. deletePosition stays
     * -1 until a delete is requested.
     */
    private var orderId = "0"
    private var salePrice = "0"
    private var facePrice = "0"
    private var salesStatus = 0
    private var mobilePhone = ""
    private var city = ""
    private var mobileOperator = ""
    private var deletePosition = -1

    /**
     * This request code is matched in onActivityResult to read a picked contact.
     */
    private val requestCodeContact = 10020
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llPrepaidRecharge -> {
                findViewById<View>(R.id.relRightWindow).visibility = View.GONE
                prepaidRecharge()
            }
            R.id.llRechargeRecord -> {
                findViewById<View>(R.id.relRightWindow).visibility = View.GONE
                showDialogLoadingView("加载数据中...")
                // The record tab starts its request before switching panels, and
                // rechargeRecordLiveData fills the panel once the request finishes.
                viewModel.rechargeRecord()
                rechargeRecord()
            }
            R.id.imgClose -> {
                findViewById<View>(R.id.relRightWindow).visibility = View.GONE
            }
            R.id.tvLookDetail, R.id.llCZOrder -> {
                // Each login-gated branch uses the same pattern. When logged out it marks a reload
                // for onResume only if no operator has been found yet, and then calls setGoToHome.
                // When logged in it clears the flag and performs the action.
                if (!isUserLogin(this)) {
                    isRefreshData = mobileOperator.isEmpty()
                    setGoToHome()
                } else {
                    isRefreshData = false
                    findViewById<View>(R.id.relRightWindow).visibility = View.GONE
                    RechargeOrderActivity.start(this)
                }
            }
            R.id.llHome -> {
                findViewById<View>(R.id.relRightWindow).visibility = View.GONE
                val intent = Intent(this, MainActivity::class.java)
                    .putExtra(MainActivity.EXTRA_INDEX, 0)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
            R.id.tvContactService, R.id.llKeFu -> {
                if (!isUserLogin(this)) {
                    isRefreshData = mobileOperator.isEmpty()
                    setGoToHome()
                } else {
                    isRefreshData = false
                    findViewById<View>(R.id.relRightWindow).visibility = View.GONE
                    KeFuChatActivity.start(this, shopUserId, shop_id.toLong(), "够容易客服", "", null, null, null, null, 1)
                }
            }
            R.id.llShareWX -> {
                if (!isUserLogin(this)) {
                    isRefreshData = mobileOperator.isEmpty()
                    setGoToHome()
                } else {
                    isRefreshData = false
                    findViewById<View>(R.id.relRightWindow).visibility = View.GONE
                    shareWx()
                }
            }
            R.id.tvHFSM -> {
                findViewById<View>(R.id.relRightWindow).visibility = View.GONE
                RechargeExplainActivity.open(
                    this@LifeServicesActivity,
                    explainText, "话费充值服务说明"
                )
            }
            R.id.tvSurePay -> {
                if (!isUserLogin(this)) {
                    isRefreshData = mobileOperator.isEmpty()
                    setGoToHome()
                } else {
                    isRefreshData = false
                    findViewById<View>(R.id.relRightWindow).visibility =
                        View.GONE
                    // Places the order with the values last set by the load, lookup or amount
                    // click. orderId stays "0" until a product is chosen.
                    LifeOrderActivity.start(
                        this,
                        orderId,
                        LIFE_PHONE,
                        mobilePhone,
                        city,
                        mobileOperator
                    )
                }

            }
            R.id.imgUserHeader -> {
                findViewById<View>(R.id.relRightWindow).visibility = View.GONE
            }
            R.id.tvPhoneNumber -> {
                findViewById<View>(R.id.relRightWindow).visibility = View.GONE
                mPhoneNumber.showPopupWindow()
                // The popup is shown first and then cleared only when isClearText allows it. The
                // soft keyboard is opened for typing.
                if (isClearText) {
                    mPhoneNumber.setClearTxt()
                }
                KeyboardUtils.open(this)
            }
        }
    }

    fun shareWx() {
        // Sharing needs the bitmap, so it starts only in the Glide callback. Nothing happens when
        // share_image is empty.
        if (!TextUtils.isEmpty(share_image)) {
            Glide.with(this).asBitmap().load(share_image)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        WXShareUtil.shareAppletsPagesStr(
                            this@LifeServicesActivity,
                            0,
                            sharempurl,
                            share_title,
                            resource
                        )
                    }
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on RESULT_OK for the contact request code. The "data" extra must be a JSON
        // string that parses into ContactDataPhone.
        if (resultCode == Activity.RESULT_OK) when (requestCode) {
            requestCodeContact -> {
                (data?.getSerializableExtra("data") as? String)?.let {
                    val contact = GsonUtil.buildGson().fromJson(it, ContactDataPhone::class.java)
                    if (contact.number.isNullOrEmpty()) return@let
                    // Spaces are removed before the lookup, so "123 4567 8901" is sent as
                    // "12345678901". A contact without a number is ignored.
                    val phoneNumber = contact.number.replace(" ", "")
                    mobileContact = contact.number
                    mPhone = phoneNumber
                    isRecordPhone = true
                    showDialogLoadingView("加载数据中...")
                    viewModel.mobileGetWay(phoneNumber)
                    mPhoneNumber.setClearTxt()
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LifeServicesActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            // SINGLE_TOP reuses this screen when it is already on top.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * LIFE_PHONE is the order type passed to LifeOrderActivity, and the SHARE keys name the
         * entries in the "ShareLife" preferences.
         */
        const val LIFE_PHONE = "phone"
        const val LIFE_VIP = "video"
        const val SHAREMPURL = "sharempurl"
        const val SHARE_TITLE = "share_title"
        const val SHARE_IMAGE = "share_image"
    }

    private var mobileContact = ""

    private var refreshDisposable: Disposable? = null

    /**
     * Called from initViewModel; a LifeRefreshEvent with isRefresh set reloads the recharge center
     * on the main thread. The returned subscription is kept and disposed in onDestroy.
     */
    fun reFreshEvent() {
        // Disposing any earlier subscription first means calling this again does not leave two
        // listeners that would both reload.
        refreshDisposable?.dispose()
        refreshDisposable = RxBus.toObservable(LifeRefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                if (event.isRefresh) {
                    showDialogLoadingView("加载数据中...")
                    viewModel.rechargeCenter()
                }
            }, { it.printStackTrace() })
    }
}
