/*
 * Shows the complaint categories for one target and opens the detail screen for the row tapped.
 * start packs shop name, image, id and target code into the intent; initUI reads them back, sets
 * the title and header image, and wires the list. initViewModel subscribes to the RxBus refresh
 * event and observes complaintCategoryData, and initData fires the request whose successful result
 * replaces the adapter's list. The bus subscription is kept in refreshDisposable and disposed in
 * onDestroy.
 */
package com.lorlara.srxsc.v2.ui.jubao

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.order.NewRefreshEvent
import com.lorlara.srxsc.vm.MineViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmStatic

/**
 * @description：投诉
 */
class InformActivity : ViewModelActivity<MineViewModel>(R.layout.activity_inform) {
    /**
     * Set in initUI; it becomes "0" when the extra is absent, which matches neither constant
     * below.
     */
    private var complaint_target: String = "" //投诉目标(1=客服，2=商家)
    var shopName: String = ""
    var shopImg: String = ""
    /**
     * Keeps "0" when no SHOP_ID extra was passed, and is forwarded as is to InformTypeActivity.
     */
    var shopId: String = "0"
    private var refreshDisposable: Disposable? = null
    val mAdapter: InformChatAdapter by lazy {
        InformChatAdapter()
    }

    override fun setViewModel(): MineViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(MineViewModel::class.java)

    override fun initUI() {
        complaint_target = intent.getStringExtra(COMPLAINT_TARGET) ?: "0"
        intent.getStringExtra(SHOP_ID)?.let {
            shopId = it
        }
        intent.getStringExtra(SHOP_NAME)?.let {
            shopName = it
            // The title is only set when the extra exists; otherwise the layout's own text stays.
            findViewById<TextView>(R.id.tvTopTitle).text = shopName
        }
        intent.getStringExtra(SHOP_IMAGE)?.let {
            shopImg = it
            // Merchant targets get a rounded-corner header; any other value, including the
            // fallback "0", gets a circular one.
            if (complaint_target == COMPLAINT_TARGET_GOOD) {
                ImageUtils.loadRoundCornerImage(this, findViewById(R.id.imgShopHead), it)
            } else {
                ImageUtils.loadCircleImage(this, findViewById(R.id.imgShopHead), it)
            }
        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.recyclerInform).run {
            layoutManager = LinearLayoutManager(this@InformActivity)
            adapter = mAdapter
        }
        // position indexes mAdapter.data, the list last set by the observer; the tapped bean goes
        // along with the target and shop details.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val complaintCategoryBean = mAdapter.data[position]
            InformTypeActivity.start(
                this, complaintCategoryBean,
                complaint_target, shopId, shopName, shopImg
            )
        }
    }

    override fun initViewModel() {
        refreshData()
        getViewModel().complaintCategoryData.observe(this) {
            // Runs for every status; only SUCCESS touches the list.
            handlerCenterResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                // The nullable cast lets a missing response pass null data to setNewInstance.
                val response = it.response as ComplaintCategoryResponse?
                mAdapter.setNewInstance(response?.data)
            }
        }
    }

    override fun initData() {
        getViewModel().complaintCategory()
    }

    override fun onDestroy() {
        // Stops the bus subscription so later refresh events no longer reach this activity.
        refreshDisposable?.dispose()
        super.onDestroy()
    }

    fun refreshData() {
        // Called once from initViewModel; events are switched to the main thread before finish can
        // run.
        refreshDisposable = RxBus.toObservable(NewRefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                //type为1时关闭投诉页面
                if (it.type == 1)
                    finish()
            }
    }

    companion object {
        private const val COMPLAINT_TARGET = "complaint_target"
        const val COMPLAINT_TARGET_KEFU = "1" //平台客服
        const val COMPLAINT_TARGET_GOOD = "2" //商家
        private const val SHOP_NAME = "shopName"
        private const val SHOP_IMAGE = "shopImg"
        private const val SHOP_ID = "shopId"

        /**
         * 投诉
         * @param complaint_target 1=客服，2=商家
         */
        @JvmStatic
        fun start(context: Context, shopName: String, shopImg: String, shopId: String,complaint_target:String) {
            // The extra keys are the same constants initUI reads; initUI compares complaint_target
            // with COMPLAINT_TARGET_GOOD.
            val intent = Intent(context, InformActivity::class.java)
                .putExtra(SHOP_NAME, shopName)
                .putExtra(SHOP_IMAGE, shopImg)
                .putExtra(SHOP_ID, shopId)
                .putExtra(COMPLAINT_TARGET, complaint_target)
            context.startActivity(intent)
        }
    }
}
