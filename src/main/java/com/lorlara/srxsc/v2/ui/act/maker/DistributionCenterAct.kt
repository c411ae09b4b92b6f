/*
 * Loads distribution-centre data through MakerViewModel and binds it into the layout, and routes
 * its buttons to the member centre or to one of two centre screens. initView wires the clicks and
 * starts the request. The result comes back through distributionCenterData_, which createObserver
 * watches. The "u_type" extra is read once and decides where the centre button leads.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcDistributionCenterBinding
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel

/**
 * 分销中心
 */
class DistributionCenterAct : BaseActivity<BaseModel, AcDistributionCenterBinding>() {

    val viewModel: MakerViewModel by viewModels()
    override fun layoutId(): Int = R.layout.ac_distribution_center

    override fun initView(savedInstanceState: Bundle?) {
        // A missing "u_type" extra throws here at startup, while an empty string is accepted and
        // later selects the guest-centre path.
        val uType = intent.getStringExtra("u_type")!!
        setNoStatusBar()
        mDatabind.run {
            mImmersionBar.titleBar(mDatabind.view).init()
            ivBack.setSingleClickListener {
                finish()
            }
            stvMember.setSingleClickListener {
                startActivity(MemberCenterActNew::class.java)
            }
            stvCentre.setSingleClickListener {
                // A value such as "2" is passed on to PrecisionPushCenterAtc unchanged. An empty
                // value opens GenGuestCenterAct without any extra.
                if (uType.isNotEmpty()) {
                    val centreIntent = Intent(this@DistributionCenterAct, PrecisionPushCenterAtc::class.java)
                    centreIntent.putExtra("u_type", uType)
                    startActivity(centreIntent)
                } else {
                    startActivity(GenGuestCenterAct::class.java)
                }
            }
        }
        // The response is not returned here; it arrives later through the observer registered in
        // createObserver.
        viewModel.distributionCenter_()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.distributionCenterData_.observe(this) {
            // On success the data becomes the binding's vm variable, so the layout's binding
            // expressions refresh. On failure only a toast with errorMsg is shown.
            parseState(it, {
                mDatabind.vm = it
            }, {
                showToast(it.errorMsg)
            })
        }
    }
}
