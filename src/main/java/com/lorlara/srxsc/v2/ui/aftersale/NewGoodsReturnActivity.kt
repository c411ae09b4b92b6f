/*
 * Shows the goods being returned, loads the return types that apply to it, and sends the user on
 * to the refund submit screen with the chosen type. open() puts an OrderRefundUI into the intent.
 * initData reads it back, fills the goods header and asks the view model for return types by
 * orderGoodsId. initViewModel puts the result into the adapter. A row click writes that row's type
 * into the OrderRefundUI and passes it to NewOrderRefundSubmitActivity.refund. An RxBus
 * subscription closes this screen on a refresh event, and onDestroy disposes of it.
 */
package com.lorlara.srxsc.v2.ui.aftersale

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SpanUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderRefundUI
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.aftersale.bean.GoodsReturnTypeResponse
import com.lorlara.srxsc.v2.ui.order.NewRefreshEvent
import com.lorlara.srxsc.vm.RefundViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 *  退货
 */
class NewGoodsReturnActivity : ViewModelActivity<RefundViewModel>(R.layout.activity_goods_return_new) {

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleGoodsReturn)

    companion object {
        private const val EXTRA_DATA = "data"
        // The extra must be an OrderRefundUI, since every reader casts it back with as?.
        // SINGLE_TOP reuses an instance already on top of the task instead of stacking another.
        // NEW_TASK is added only when the context is not an Activity, because starting an activity
        // from such a context needs a task.
        fun open(context: Context, data: OrderRefundUI) {
            context.startActivity(Intent(context, NewGoodsReturnActivity::class.java)
                    .putExtra(EXTRA_DATA, data)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .apply {
                        if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
            )
        }
    }

    /**
     * Created on first access and shared by the RecyclerView, the click handler and the LiveData
     * observer, so all three work on the same data list.
     */
    val mAdapter: NewGoodsRefundAdapter by lazy { NewGoodsRefundAdapter() }

    private var refreshDisposable: Disposable? = null

    override fun setViewModel(): RefundViewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[RefundViewModel::class.java]

    override fun initUI() {
        findViewById<RecyclerView>(R.id.recyclerGR).run {
            layoutManager = LinearLayoutManager(this@NewGoodsReturnActivity, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
            // Only rows whose can_chose is true react. A false or null can_chose ignores the tap,
            // which matches the greyed title the adapter draws for false.
            mAdapter.setOnItemClickListener { _, _, i ->
                val bean = mAdapter.data[i]
                if (bean.can_chose == true) {
                    // Types 0, 1, 2, 5 and 6 each copy that number onto the OrderRefundUI before
                    // opening the submit screen. For example, a row with type 5 sends type = 5.
                    // Any other type does nothing.
                    when (bean.type) {
                        0 -> {
                            (intent.getSerializableExtra(EXTRA_DATA) as? OrderRefundUI)?.apply {
                                type = 0
                                NewOrderRefundSubmitActivity.refund(this@NewGoodsReturnActivity, this)
                            }
                        }
                        1 -> {
                            (intent.getSerializableExtra(EXTRA_DATA) as? OrderRefundUI)?.apply {
                                type = 1
                                NewOrderRefundSubmitActivity.refund(this@NewGoodsReturnActivity, this)
                            }
                        }
                        2 -> {
                            (intent.getSerializableExtra(EXTRA_DATA) as? OrderRefundUI)?.apply {
                                type = 2
                                NewOrderRefundSubmitActivity.refund(this@NewGoodsReturnActivity, this)
                            }
                        }
                        5 -> {
                            (intent.getSerializableExtra(EXTRA_DATA) as? OrderRefundUI)?.apply {
                                type = 5
                                NewOrderRefundSubmitActivity.refund(this@NewGoodsReturnActivity, this)
                            }
                        }
                        6 -> {
                            (intent.getSerializableExtra(EXTRA_DATA) as? OrderRefundUI)?.apply {
                                type = 6
                                NewOrderRefundSubmitActivity.refund(this@NewGoodsReturnActivity, this)
                            }
                        }
                    }

                }
            }
        }
        // Called after the list is set up, so the screen listens for the close event for as long
        // as it is shown.
        refreshFinish()
    }

    /**
     * If the extra is missing or is not an OrderRefundUI, no header view is filled and no return
     * types are requested.
     */
    override fun initData() {
        (intent.getSerializableExtra(EXTRA_DATA) as? OrderRefundUI)?.apply {
            // Image and price are set only when they are non-null. Name and spec are assigned
            // directly, even when null.
            goodsAvatar?.let {
                ImageUtils.loadRoundCornerImage(this@NewGoodsReturnActivity, findViewById(R.id.ivOrderGoods), it)
            }
            goodsPrice?.let { findViewById<TextView>(R.id.tvOrderGoodsPrice).text = SpanUtil.setMoneySymbol(it) }
            findViewById<TextView>(R.id.tvOrderGoodsName).text = goodsName
            // goodsNum is passed as the format argument of the count_format string resource.
            findViewById<TextView>(R.id.tvOrderGoodsNumber).text = getString(R.string.count_format, goodsNum)
            findViewById<TextView>(R.id.tvOrderGoodsSpec).text = spec_key_name
            viewModel.getReturnTypes("${orderGoodsId}")
        }
    }

    override fun initViewModel() {
        // The observer is bound to this activity's lifecycle. START is ignored, so no loading
        // state is shown.
        viewModel.getReturnTypesLiveData.observe(this, { response ->
            when (response.status) {
                HttpResponseStatus.Status.START -> {
                }
                // SUCCESS replaces the adapter's whole list with a mutable copy of data. If the
                // response is not a GoodsReturnTypeResponse or data is null, the list stays as it
                // was.
                HttpResponseStatus.Status.SUCCESS -> (response.response as? GoodsReturnTypeResponse)?.data?.let { mAdapter.setNewInstance(it.toMutableList()) }
                // On FAILURE the stack trace is printed and statusTip is shown as a toast.
                HttpResponseStatus.Status.FAILURE -> {
                    response.exception?.printStackTrace()
                    showToast(response.statusTip, this@NewGoodsReturnActivity)
                }
                else -> {}
            }
        })
    }

    fun refreshFinish() {
        // The subscription is stored and disposed in onDestroy; each event of type 1 calls finish
        // on this instance.
        refreshDisposable?.dispose()
        refreshDisposable = RxBus.toObservable(NewRefreshEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it.type == 1) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy and then set to null, so a later refreshFinish dispose
        // call does nothing.
        refreshDisposable?.dispose()
        refreshDisposable = null
        super.onDestroy()
    }
}
