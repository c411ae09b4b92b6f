/*
 * Shows a two-column grid of prepared red packets, led by a tile for creating a new one, and
 * shares a tapped packet through WXShareUtil. initData calls viewModel.readyRedpack, and the
 * observer set in initViewModel rebuilds mList from the response, hands it to itemAdapter and
 * fills in the unclaimed-count text. Reloads are also driven by InviteCustomersStatusChangeEvent
 * on RxBus. This screen posts that event when an item's timer ends and listens for it through
 * refreshDisposable, which is disposed in onDestroy.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlara.lib.base.InviteCustomersStatusChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.UploadUIEntity
import com.lorlara.srxsc.utils.WXShareUtil
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.InviteCustomersViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_ready_send_redpicket.*

/**
 * 准备发放的列表
 */
class ReadySendRedPicketActivity :
    ViewModelActivity<InviteCustomersViewModel>(R.layout.activity_ready_send_redpicket) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(singleTop(Intent(context,ReadySendRedPicketActivity::class.java)))
        }
    }

    override fun statusTitleBar(): View {
        return titleAddNewRed
    }

    override fun setViewModel(): InviteCustomersViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(InviteCustomersViewModel::class.java)
    }

    override fun initUI() {
        titleAddNewRed.setRightClickListener { RedPackRecordActivity.start(this) }
        recyclerList.layoutManager = GridLayoutManager(this, 2)
        recyclerList.adapter = itemAdapter
        // Seeds the list with the add tile so the grid has an entry before the first response
        // arrives; the observer puts the same tile back at index 0 on every successful load.
        mList.add(ReadyRedpackResponseBean().apply { itemType = UploadUIEntity.TYPE_ADD })
        itemAdapter.setTimeListener(object : ReadyRedpackAdapter.OnItemTimeListener {
            // When an item's countdown ends, this reloads the list and posts the change event; the
            // subscription made in refreshAct also receives that event and calls readyRedpack
            // again.
            override fun onEndTime() {
                viewModel.readyRedpack()
                RxBus.post(InviteCustomersStatusChangeEvent())
            }
        })
        itemAdapter.setOnItemClickListener { _, _, i ->
            val bean: ReadyRedpackResponseBean = itemAdapter.data[i] as ReadyRedpackResponseBean
            when (bean.itemType) {
                ReadyRedpackResponseBean.TYPE_DATA -> {
                    // 分享小程序
                    if (bean.share_mp_url.isNullOrEmpty()) return@setOnItemClickListener
                    // With no cover URL the bundled ic_make_redpickets image is used as the share
                    // icon; otherwise the cover is downloaded first.
                    if (bean.red_pack_cover.isNullOrEmpty()) {
                        WXShareUtil.shareAppletsPages(
                            context = this,
                            path = bean.share_mp_url,
                            title = bean.red_pack_title ?: "",
                            icon = R.mipmap.ic_make_redpickets
                        )
                    } else {
                        Glide.with(this)
                            .asBitmap()
                            .load(bean.red_pack_cover)
                            .into(object : SimpleTarget<Bitmap>() {
                                // Sharing starts only once Glide delivers the bitmap; if the load
                                // fails this target does nothing, so no share happens.
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    WXShareUtil.shareAppletsPagesStr(
                                        context = this@ReadySendRedPicketActivity,
                                        path = bean.share_mp_url,
                                        title = bean.red_pack_title ?: "",
                                        bitmap = resource
                                    )
                                }
                            })

                    }
                }
                ReadyRedpackResponseBean.TYPE_ADD -> {
                    // 新增红包
                    MakeRedPicketsActivity.start(this)
                }
            }
        }
    }

    override fun initData() {
        viewModel.readyRedpack()
    }

    override fun initViewModel() {
        // Subscribes to the refresh event before observing, so events posted while this screen is
        // alive trigger a reload.
        refreshAct()
        viewModel.readyRedpackLiveData.observe(this) {
            // The base activity handles every status and its tip before the branches below run.
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // Rebuilds mList from scratch so items from earlier loads are not kept, with
                    // the add tile always first.
                    mList.clear()
                    mList.add(ReadyRedpackResponseBean().apply { itemType = UploadUIEntity.TYPE_ADD })
                    // If the response carries no data, the method returns here, after mList was
                    // refilled with only the add tile, without updating the text or calling
                    // setNewInstance.
                    val data = it.response?.data ?: return@observe
                    data.data.forEach { bean -> mList.add(bean) }
                    val seString = SpannableStringBuilder()
                    seString.append("当前有")
                    val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FF5900"))
                    // Example: with no_receive_num = 3, count is 3 (the length of 当前有), the
                    // appended part is (3), and the span covers indices 3 to 6, so only (3) is
                    // drawn in orange.
                    var count = seString.length
                    seString.append("(${data.no_receive_num})")
                    seString.setSpan(foregroundColorSpan, count, seString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    seString.append("个红包未领完")
                    tvCanWithdrawMoney.text = SpannedString(seString)
                    itemAdapter.setNewInstance(mList)
                    itemAdapter.notifyDataSetChanged();
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                }
                else -> {
                }
            }
        }
    }

    // Created on first access in initUI and reused by the observer.
    val itemAdapter: ReadyRedpackAdapter by lazy { ReadyRedpackAdapter() }
    // Backing list shared by initUI and the observer, passed to itemAdapter through setNewInstance
    // on each successful load.
    val mList = mutableListOf<ReadyRedpackResponseBean>()
    private var refreshDisposable: Disposable? = null

    // Replaces refreshDisposable each time it runs; it is called once, from initViewModel.
    fun refreshAct() { // 监听列表刷新
        refreshDisposable = RxBus.toObservable(InviteCustomersStatusChangeEvent().javaClass)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.readyRedpack() }
    }

    override fun onDestroy() {
        // Stops the RxBus subscription so a destroyed activity no longer receives refresh events
        // or calls its view model.
        refreshDisposable?.dispose()
        super.onDestroy()
    }
}
