/*
 * Shows the 新手教程 screen. It sets the title bar and inflates layout a through ABinding, with no
 * observers of its own beyond those of the base class.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.ABinding
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel

class NoviceTutorialAct : BaseActivity<BaseModel, ABinding>() {


    val viewModel: BaseModel by viewModels()

    override fun initView(savedInstaState: Bundle?) {

        val title = findViewById<RxTitle>(R.id.rx_title)
        title.init("新手教程",this)

        mDatabind.apply { }
    }

    override fun createObserver() {
        super.createObserver()
    }


    override fun layoutId(): Int {

       // The layout id must match ABinding, the binding type given to BaseActivity.
       return R.layout.a
    }

}
