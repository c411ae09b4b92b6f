/*
 * Lets the user choose the kind of after-sale request for one order item. The OrderRefundUI passed
 * through open is shown as an item summary. Choosing one of three options hands it on to
 * NewOrderRefundSubmitActivity with type set to 1, 0 or 2. While the page is alive it listens on
 * RxBus for NewRefreshEvent and closes itself when an event with type 1 arrives; the subscription
 * starts in initUI and is disposed in onDestroy.
 */
package com.lorlara.srxsc.ui.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorlara.lib.base.BaseActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.utils.SpanUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderRefundUI
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.aftersale.NewOrderRefundSubmitActivity
import com.lorlara.srxsc.v2.ui.order.NewRefreshEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class GoodsReturnActivity : BaseActivity(R.layout.activity_goods_return) {

    companion object {
        private const val EXTRA_DATA = "data"

        /**
         * SINGLE_TOP is always added; NEW_TASK is added only when the context is not an Activity,
         * because starting an activity from a non-Activity context requires it.
         */
        fun open(context: Context, data: OrderRefundUI) {
            val intent =
                Intent(context, GoodsReturnActivity::class.java).putExtra(EXTRA_DATA, data).addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var refreshDisposable: Disposable? = null

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleGoodsReturn)

    override fun initUI() {

        // Each click reads the extra again and does nothing if it is missing or not an
        // OrderRefundUI; the three options differ only in the type they set: 1 here, 0 for
        // viewRefund and 2 for viewChange.
        findViewById<ConstraintLayout>(R.id.viewRefundChange).setOnClickListener {
            (intent.getSerializableExtra(EXTRA_DATA) as? OrderRefundUI)?.let {
                it.type = 1
                NewOrderRefundSubmitActivity.refund(this,
                    it)
            }
        }

        findViewById<ConstraintLayout>(R.id.viewRefund).setOnClickListener {
            (intent.getSerializableExtra(EXTRA_DATA) as? OrderRefundUI)?.let {
                it.type = 0
                NewOrderRefundSubmitActivity.refund(this,
                    it)
            }
        }

        findViewById<ConstraintLayout>(R.id.viewChange).setOnClickListener {
            (intent.getSerializableExtra(EXTRA_DATA) as? OrderRefundUI)?.let {
                it.type = 2
                NewOrderRefundSubmitActivity.refund(this,
                    it)
            }
        }

        // Subscribes for the lifetime of the page. The disposable is released in onDestroy.
        refreshFinish()
    }

    /**
     * Image and price are set only when non-null, while name, count and spec are assigned directly
     * even if null.
     */
    override fun initData() {
        (intent.getSerializableExtra(EXTRA_DATA) as? OrderRefundUI)?.let {
            //售后商品信息
            it.goodsAvatar?.let { goodsImage ->
                ImageUtils.loadRoundCornerImage(this,
                    findViewById(R.id.ivOrderGoods),
                    goodsImage)
            }
            it.goodsPrice?.let { goodsPrice ->
                findViewById<TextView>(R.id.tvOrderGoodsPrice).text =
                    SpanUtil.setMoneySymbol(goodsPrice)
            }
            findViewById<TextView>(R.id.tvOrderGoodsName).text = it.goodsName
            findViewById<TextView>(R.id.tvOrderGoodsNumber).text =
                getString(R.string.count_format, it.goodsNum)
            findViewById<TextView>(R.id.tvOrderGoodsSpec).text = it.spec_key_name

        }
    }

    /**
     * 收到刷新事件(type == 1)时关闭页面
     */
    fun refreshFinish() {
        // Disposing any earlier subscription first means a second call replaces the listener
        // rather than adding another.
        refreshDisposable?.dispose()
        refreshDisposable = RxBus.toObservable(NewRefreshEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Events with any other type are ignored.
                if (it.type == 1) {
                    finish()
                }
            }
    }

    override fun onDestroy() {
        // Disposing here stops events from reaching finish on a destroyed page, and clearing the
        // field leaves nothing to dispose twice.
        refreshDisposable?.dispose()
        refreshDisposable = null
        super.onDestroy()
    }
}
