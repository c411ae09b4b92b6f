/*
 * Shows the refund and after-sale order list with a search box above it. On a fresh start the
 * activity adds an OrderListFragment built with "return_goods". It does no filtering itself: the
 * search icon and the keyboard's editor action both post the trimmed query as an OrderSearchEvent
 * on RxBus, where any subscriber can pick it up, and then close the keyboard.
 */
package com.lorlara.srxsc.v2.ui.act.mine

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcRefundAfterSaleBinding
import com.lorlara.srxsc.ui.order.OrderListFragment
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.ui.order.OrderSearchEvent
import com.lorlara.srxsc.vm.BaseModel
import razerdp.util.KeyboardUtils

class RefundAfterSaleAct : BaseActivity<BaseModel, AcRefundAfterSaleBinding>() {

    val viewModel: BaseModel by viewModels()

    override fun layoutId(): Int = R.layout.ac_refund_after_sale

    override fun initView(savedInstanceState: Bundle?) {
        val title = findViewById<RxTitle>(R.id.rx_title)
        title.init("退款/售后", this)

        // Any editor action posts the query and closes the keyboard. The listener returns true
        // only for IME_ACTION_SEARCH, so other actions are also left to the default handling.
        findViewById<ClearEditText>(R.id.etSearch).setOnEditorActionListener { v, actionId, event ->
            val flag = actionId == EditorInfo.IME_ACTION_SEARCH
            // Trimming means "  shoes " and "shoes" post the same query.
            RxBus.post(OrderSearchEvent(findViewById<ClearEditText>(R.id.etSearch).text?.trim().toString()))
            KeyboardUtils.close(findViewById<ClearEditText>(R.id.etSearch))
            flag
        }

        // Repeats the editor-action steps so that tapping the icon searches the same way as the
        // keyboard key.
        findViewById<ImageView>(R.id.imgSearch).setOnClickListener {
            RxBus.post(OrderSearchEvent(findViewById<ClearEditText>(R.id.etSearch).text?.trim().toString()))
            KeyboardUtils.close(findViewById<ClearEditText>(R.id.etSearch))
        }

        // The fragment is added only on a fresh start; a recreated activity with saved state
        // keeps the restored list.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment, OrderListFragment.newInstance("return_goods"))
                commit()
            }
        }
    }
}
