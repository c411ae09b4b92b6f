/*
 * Hosts a single PurePushV2Frg in the R.id.fragment container under a back button that closes the
 * screen. The fragment is added only on first creation, so a recreated activity keeps the restored
 * instance.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.ActJingxuanBinding
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.ui.frg.PurePushV2Frg
import com.lorlara.srxsc.vm.BaseModel

class JingXuanAct : BaseActivity<BaseModel, ActJingxuanBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, JingXuanAct::class.java))
        }
    }

    override fun layoutId() = R.layout.act_jingxuan

    override fun initView(savedInstanceState: Bundle?) {
        // The back icon only finishes this activity and passes no result back.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }


        // A new PurePushV2Frg is added when the activity is first created; after recreation the
        // restored fragment is kept.
        if (savedInstanceState == null) {
        var manager=supportFragmentManager.beginTransaction()
        manager.apply {
           var frg=PurePushV2Frg.newInstance()
            add(R.id.fragment,frg)
            commit()
            show(frg)
        }
        }
    }
}
