/*
 * Shows a customer-invitation screen: it requests invite data through the view model, fills a
 * swipeable banner of poster backgrounds and a red-packet summary from the response, and lets the
 * user save the current poster, share it to a WeChat chat or timeline, or open the red-packet and
 * score screens. The banner's page listener keeps the poster view relInviteShare (background, QR
 * code, invite code) in step with the page, and that view is what the share view model turns into
 * an image. The share view model's live data then either toasts a saved message or hands the file
 * path to the WeChat SDK. Share fields, the gallery list and the red-packet count are filled only
 * by the success branch, so saving and sharing are skipped until a response arrives.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlara.lib.base.InviteCustomersStatusChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.base.CustomApplication
import com.lorlara.srxsc.utils.AppUtils
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.WXShareUtil
import com.lorlara.srxsc.v2.ui.score.MyScoreActivity
import com.lorlara.srxsc.vm.InviteCustomersViewModel
import com.lorlara.srxsc.vm.ShareViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_coustomers_invite.*

class InviteCustomersActivity : ViewModelActivity<InviteCustomersViewModel>(R.layout.activity_coustomers_invite),
    View.OnClickListener {
    // Assigned in initUI; the later uses with !! depend on initUI having run first.
    private var banner: Banner<InviteQRGallery, InviteBannerAdapter>? = null
    private val bannerAdapter by lazy { InviteBannerAdapter() }

    companion object {
        const val TYPE = "type"

        @JvmStatic
        fun start(context: Context, type : Int = 0) {
            // SINGLE_TOP reuses an instance already at the top of the task instead of stacking
            // another one.
            val intent = Intent(context, InviteCustomersActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // A context that is not an Activity has no task of its own, so NEW_TASK is needed for
            // startActivity to accept the intent.
            if (context is Activity == false) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    // Index of the page last reported by onPageScrolled.
    var pos = 0

    // Parsed from red_pack_num on each success; a value below 1 sends sendRedPicket to the
    // purchase screen.
    var redPackNum = 0

    var type = 0

    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleInvite)
    }

    override fun setViewModel() = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[InviteCustomersViewModel::class.java]

    override fun initUI() {
        // Falls back to 0 when the intent carries no TYPE extra.
        type = intent.getIntExtra(TYPE, 0)
        tvReceiveRewards.setOnClickListener(this)
        llWx.setOnClickListener(this)
        llFriend.setOnClickListener(this)
        llPoster.setOnClickListener(this)
        llRedPicket.setOnClickListener(this)
        relHasRedPicket.setOnClickListener(this)
        banner = findViewById(R.id.bannerInvite)
        banner!!.isAutoLoop(false)
            .setBannerGalleryEffect(50, 15, 1f)
            .setAdapter(bannerAdapter)
            .setStartPosition(1)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this))
            .setIndicatorNormalColor(Color.parseColor("#C9C9C9"))
            .setIndicatorSelectedColor(Color.WHITE)
            .setIndicatorWidth(20, 20)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // onPageScrolled fires repeatedly during a swipe, so the poster view is
                    // reloaded for the page under the gesture, using position directly as the
                    // index into galleryList.
                    pos = position
                    ImageUtils.loadRoundCornerImage(
                        this@InviteCustomersActivity, imgInviteShare,
                        galleryList[position].invite_qrcode_bg
                    )
                    ImageUtils.loadRoundCornerImage(
                        this@InviteCustomersActivity, imgInviteShareQRCode,
                        galleryList[position].qr_code
                    )
                    tvInviteShareCode.text = "邀请码：${galleryList[position].invite_mobile}"

                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }

    override fun initData() {
        // Starts the request; the result is handled by the inviteUsersLiveData observer registered
        // in initViewModel.
        viewModel.inviteUsers()
    }

    override fun initViewModel() {
        refreshData()
        viewModel.inviteUsersLiveData.observe(this) {
            // Runs for every status before the branch below, so loading and error display are left
            // to the base class.
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val data: InviteCustomersResponse =
                        it.response as InviteCustomersResponse? ?: return@observe
                    // A missing response or data object ends handling quietly, leaving the
                    // previous screen state in place.
                    val bean = data.data ?: return@observe
                    sharempurl = bean.share_url ?: ""
                    share_title = bean.share_title ?: ""
                    share_image = bean.share_image ?: ""
                    //0没开通 1开通
                    llNotRedPicket.visibility =
                        if (bean.is_open == 1) View.GONE else View.VISIBLE
                    relHasRedPicket.visibility =
                        if (bean.is_open == 1) View.VISIBLE else View.GONE
                    llRedPicket.visibility =
                        if (bean.is_open == 1) View.VISIBLE else View.GONE
                    // Builds the red-packet sentence with only the bracketed count coloured: start
                    // is taken before the append, so for red_pack_num "3" the span covers indices
                    // 3 to 6, exactly "(3)".
                    val builder = SpannableStringBuilder()
                    builder.append("当前有")
                    var foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FF5900"))
                    var start = builder.length
                    builder.append("(" + bean.red_pack_num + ")")
                    builder.setSpan(foregroundColorSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    builder.append("个红包待发")
                    tvCanWithdrawMoney.text = SpannedString(builder)
                    // A null count becomes 0.
                    redPackNum = (bean.red_pack_num ?: "0").toInt()

                    // Rebuilt on every success with one entry per invite_bg image, each sharing
                    // the same invite_mobile and qr_code; a null or empty invite_bg leaves the
                    // list empty, so the poster is not updated and saving or sharing it is
                    // skipped.
                    galleryList.clear()
                    bean.invite_bg?.forEach {
                        galleryList.add(InviteQRGallery(it, bean.invite_mobile, bean.qr_code))
                    }
                    // No scroll event has happened yet, so the first page is drawn onto the poster
                    // view here.
                    if (galleryList.size > 0) {
                        ImageUtils.loadRoundCornerImage(
                            this@InviteCustomersActivity, imgInviteShare,
                            galleryList[0].invite_qrcode_bg
                        )
                        ImageUtils.loadRoundCornerImage(
                            this@InviteCustomersActivity, imgInviteShareQRCode,
                            galleryList[0].qr_code
                        )
                        tvInviteShareCode.text = "邀请码：${galleryList[0].invite_mobile}"
                    }
                    banner?.setDatas(galleryList)!!
                        .start()
                }
                // Only the stack trace is printed here; anything shown to the user comes from
                // handlerResponseStatus.
                HttpResponseStatus.Status.FAILURE -> it.exception?.printStackTrace()
                else -> {}
            }
        }
        shareViewModel.shareSaveViewLiveData.observe(this) { // 0聊天 1朋友圈
            // share2WeChat false is the save-only path started by savePoster.
            if (!it.share2WeChat) {
                toast(getString(R.string.save_picture_success))
            } else {
                if (!AppUtils.isWeixinAvilible(this)) {
                    ToastUtil.show(getString(R.string.install_wx))
                } else {

                    // The image object points at the saved file path; no thumbnail is set on the
                    // message.
                    val imgObj = WXImageObject()
                    imgObj.setImagePath(it.filePath)
                    //主多媒体消息
                    val mediaMessage = WXMediaMessage(imgObj)
                    // The application must already hold a registered WeChat API object; the !!
                    // throws otherwise.
                    val api = CustomApplication.msgApi!!
                    val request = SendMessageToWX.Req()
                    request.message = mediaMessage
                    // Type 0 selects the chat scene and any other value the timeline; shareFriend
                    // passes 1.
                    request.scene =
                        if (it.type == 0)
                            SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
                    api.sendReq(request)

                }
            }

        }
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id falls through and does nothing.
        when (v?.id) {
            R.id.llPoster -> {
                savePoster()
            }
            R.id.llWx -> {
                shareWX()
            }
            R.id.llFriend -> {
                shareFriend()
            }
            R.id.llRedPicket -> {
                //红包个数
                sendRedPicket();
            }
            R.id.relHasRedPicket -> {
                ReadySendRedPicketActivity.start(this)
            }
            R.id.tvReceiveRewards -> {
                MyScoreActivity.start(this)
            }

        }
    }

    private fun sendRedPicket() {
        // With no packets the user is sent to buy one; otherwise to the same screen
        // relHasRedPicket opens.
        if (redPackNum < 1) {
            //还没有红包 前往购买
            AddNewRedPicketActivity.start(this)
        } else {
            ReadySendRedPicketActivity.start(this)
        }
    }

    private fun savePoster() {
        // The first lambda runs once the permission is granted, the second when it is denied.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, {
            if (galleryList.isNotEmpty()) {
                //停止自动轮播
                banner!!.stop()
                // The banner is stopped first so the page stays put while relInviteShare is
                // captured; the outcome comes back through shareSaveViewLiveData.
                shareViewModel.shareSaveViewPic(relInviteShare, false)
            }
        }, { toast(getString(R.string.read_permission_deny)) })
    }

    var sharempurl = ""
    var share_title = ""
    var share_image = ""
    private fun shareWX() {
        // Empty until a success response supplies share_url, so earlier taps do nothing.
        if (sharempurl.isNotEmpty()) {
            //停止自动轮播
            banner!!.stop()
            // The share happens only after Glide delivers share_image as a Bitmap; if the load
            // fails, onResourceReady is not called and nothing is shared.
            Glide.with(this).asBitmap().load(share_image)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        WXShareUtil.shareAppletsPagesStr(
                            this@InviteCustomersActivity,
                            path = sharempurl,
                            title = share_title,
                            bitmap = resource
                        )
                    }
                })
        }
    }

    private fun shareFriend() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, {
            if (galleryList.isNotEmpty()) {
                //停止自动轮播
                banner!!.stop()
                // Same capture as savePoster, but flagged for WeChat with type 1, which the
                // observer sends to the timeline.
                shareViewModel.shareSaveViewPic(relInviteShare, true, 1)
            }
        }, { toast(getString(R.string.read_permission_deny)) })
    }

    // Read by index from the page listener and the success branch; filled only there.
    val galleryList = mutableListOf<InviteQRGallery>()
    override fun onResume() {
        // Restarts the banner that the save and share paths stop before leaving the screen.
        super.onResume()
        //继续轮播
        banner?.start()
    }

    val shareViewModel by viewModels<ShareViewModel>()
    // Holds the RxBus subscriptions so they can be dropped together in onDestroy.
    private val statusDisposables = CompositeDisposable()
    fun refreshData() {
        // Each call adds a new subscription, disposed in onDestroy, so every status-change event
        // reloads the invite data while this activity is alive.
        statusDisposables.add(RxBus.toObservable(InviteCustomersStatusChangeEvent().javaClass)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Refetches through the same request, so the existing observer redraws the screen.
                viewModel.inviteUsers()
            })
    }

    override fun onDestroy() {
        // Clearing disposes the subscriptions so bus events no longer reach this activity's view
        // model after it is destroyed.
        statusDisposables.clear()
        super.onDestroy()
    }

}
