/*
 * Result page shown after a membership payment, with two buttons. Each button opens another
 * membership page and then finishes this one, so it does not stay in the back stack. start passes
 * an optional type extra, defaulting to 0, which initUI reads into type.
 */
package com.lorlara.srxsc.v2.ui.membernew

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.MineViewModel

/** 支付结果页面 */
class VipPaySuccessActivity: ViewModelActivity<MineViewModel>(R.layout.activity_pay_vip_success), View.OnClickListener {

    companion object {
        const val TYPE = "type"

        @JvmStatic
        fun start(context: Context, type: Int=0) {
            val intent = Intent(context, VipPaySuccessActivity::class.java)
                .putExtra(TYPE, type)
            context.startActivity(intent.singleTop())
        }

    }

    var type: Int = 0

    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(MineViewModel::class.java)
    }

    /**
     * Both buttons share this activity as their listener, so onClick dispatches on the view id.
     */
    override fun initUI() {
        type = intent.getIntExtra(TYPE, 0)
        findViewById<ShapeTextView>(R.id.stvOrder).setOnClickListener(this)
        findViewById<ShapeTextView>(R.id.stvPayDetail).setOnClickListener(this)
    }

    override fun initData() {}

    override fun initViewModel() {}

    override fun onClick(v: View?) {
        // A null view or any id other than the two buttons does nothing.
        when (v?.id) {
            R.id.stvOrder -> {
                NewMemberCenterOpenVipActivity.start(self())
                finish()
            }
            R.id.stvPayDetail -> {
                NewCardBuyRecordActivity.start(self())
                finish()
            }
        }
    }


}
