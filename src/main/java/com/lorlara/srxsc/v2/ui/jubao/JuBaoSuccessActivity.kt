/*
 * Confirms a submitted report with a single button. Pressing it posts NewRefreshEvent(1) through
 * RxBus and then finishes, and InformTypeActivity listens for that event to close itself too.
 * start launches this screen with the singleTop helper applied to the intent.
 */
package com.lorlara.srxsc.v2.ui.jubao

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.order.NewRefreshEvent
import com.lorlara.srxsc.vm.MineViewModel

class JuBaoSuccessActivity : ViewModelActivity<MineViewModel>(R.layout.activity_jubao_success),
    View.OnClickListener {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, JuBaoSuccessActivity::class.java)
            context.startActivity(intent.singleTop())
        }
    }

    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(MineViewModel::class.java)
    }

    override fun initUI() {
        findViewById<ShapeTextView>(R.id.stvSuccess).setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun initViewModel() {

    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.stvSuccess) {
            // Posting before finish lets subscribing screens that are still open close along with
            // this one.
            RxBus.post(NewRefreshEvent(1))
            finish()
        }
    }


}
