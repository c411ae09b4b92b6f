/*
 * Shows a result screen after payment whose texts and two buttons depend on an integer type passed
 * in the launching intent. start() puts the type into the intent, initUI reads it back and wires
 * both buttons, and onClick uses the stored type to decide where to go before finishing. Types 4
 * and 5 also post a LifeRefreshEvent on RxBus. A MineViewModel is created, but initData and
 * initViewModel do nothing.
 */
package com.lorlara.srxsc.v2.ui.password

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.lib.base.LifeRefreshEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.act.maker.ShoppingTrolleyAct
import com.lorlara.srxsc.v2.ui.live.RechargeOrderActivity
import com.lorlara.srxsc.v2.ui.order.NewMyOrderListActivity
import com.lorlara.srxsc.vm.MineViewModel

class PaySuccessActivity : ViewModelActivity<MineViewModel>(R.layout.activity_pay_success), View.OnClickListener {
    /**
     * Set only in initUI from the intent extra, so onClick relies on initUI having run first.
     */
    var type = 0

    companion object {
        const val TYPE = "type"

        @JvmStatic
        fun start(context: Context, type: Int = 0) {
            // If type is left out it is 0, and the back button then opens the shopping trolley
            // screen.
            context.startActivity(Intent(context, PaySuccessActivity::class.java).putExtra(TYPE, type).singleTop())
        }
    }

    override fun initUI() {
        type = intent.getIntExtra(TYPE, 0)
        findViewById<ShapeTextView>(R.id.stvBack).setOnClickListener(this)
        findViewById<ShapeTextView>(R.id.stvOrder).setOnClickListener(this)
        // Types 4 and 5 show the tips row and blank the status title. Every other type hides the
        // tips and shows the success title.
        findViewById<LinearLayout>(R.id.llTips).visibility = if (type == 4 || type == 5) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvStatusTitle).text = if (type == 4 || type == 5) " " else "支付成功"
        // Set even when llTips is hidden. Type 5 gets the video-membership message and every other
        // type gets the phone-bill message.
        findViewById<TextView>(R.id.tvTips).text = if (type == 5) "视频会员充值预计10-30分钟内到账" else "话费充值预计10-30分钟内到账"
    }

    override fun initData() {}

    override fun setViewModel() = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[MineViewModel::class.java]

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.stvBack -> {
                // Type 0 goes to the trolley, type 3 opens the order list with 0, and types 4 and
                // 5 post the refresh event. Any other value, such as 1, only finishes.
                if (type == 0) startActivity(Intent(this, ShoppingTrolleyAct::class.java).singleTop())
                else if (type == 3) NewMyOrderListActivity.open(this, 0)
                else if (type == 4 || type == 5) {
                    RxBus.post(LifeRefreshEvent(true))
                }
                finish()
            }
            R.id.stvOrder -> {
                // Every type except 4 and 5 opens the order list with 3. Types 4 and 5 refresh and
                // open the recharge orders instead.
                if (type != 4 && type != 5) NewMyOrderListActivity.open(this, 3)
                else {
                    RxBus.post(LifeRefreshEvent(true))
                    RechargeOrderActivity.start(this)
                }
                finish()
            }
            else -> {}
        }
    }

    override fun initViewModel() {
    }
}
