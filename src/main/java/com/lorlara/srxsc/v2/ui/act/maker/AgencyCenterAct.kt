/*
 * Shows a screen with a title bar, a two-tab pager holding two fragments, and a status area bound
 * from a monthly-sales response. initView asks the view model for monthly sales, then builds the
 * pager and the tab navigator. createObserver binds the response that arrives on
 * monthSaleErrorData and sets the status text for codes 201 and 202. Tab clicks move the pager,
 * and Tools.bindViewPager2 links the pager and the indicator. Two buttons start other activities.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcAgencyCenterBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.frg.OrdinaryFrg
import com.lorlara.srxsc.v2.ui.frg.proxy.FinePushAgentFrg
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import com.meiqia.meiqiasdk.util.MQIntentBuilder

class AgencyCenterAct: BaseActivity<BaseModel,AcAgencyCenterBinding>() {
    val viewModel: MakerViewModel by viewModels()
    /**
     * Tab labels must stay in the same order as the fragments list in initMagicIndicator, because
     * a tab's click position is used directly as the pager index.
     */
    var titleList: ArrayList<String> = arrayListOf("精推代理","普销代理")


    override fun initView(savedInstanceState: Bundle?) {
        val rxTitle = findViewById<RxTitle>(R.id.rx_title)
        rxTitle.init("联创中心",this)
        // Only starts the request; the result arrives through the observer registered in
        // createObserver.
        viewModel.monthSale()
        initMagicIndicator()

    }


    private fun initMagicIndicator() {
        val fragments=ArrayList<Fragment>()
        val finePushAgentFrg = FinePushAgentFrg.newInstance()
        val ordinaryFrg = OrdinaryFrg.newInstance()
        fragments.add(finePushAgentFrg)
        fragments.add(ordinaryFrg)

        // For example, clicking the tab at position 1 sets the pager to page 1, the second
        // fragment.
        val navigator = Tools.getTitleCommonNavigator(this, titleList, object : CommonNavigatorClickListener {
            override fun ok(position: Int) {
                mDatabind.viewpager.currentItem = position
            }
        })
        // The adapter hands back the instances built above rather than making a new fragment for
        // each position.
        mDatabind.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size

            override fun createFragment(position: Int) = fragments[position]
        }
        mDatabind.tvAgain.setOnClickListener{
            startActivity(Intent(this,JointCreationApplicationAct::class.java).apply {
                putExtra("reason","")
            })
        }
        mDatabind.tvServer.setOnClickListener {
            startActivity(MQIntentBuilder(this).build())
        }
        // A limit of 2 keeps both pages alive while either one is shown.
        mDatabind.viewpager.offscreenPageLimit = 2
        navigator.setAdjustMode(true)
        mDatabind.magic.setNavigator(navigator)
        Tools.bindViewPager2(mDatabind.magic, mDatabind.viewpager)

    }

    override fun createObserver() {
        super.createObserver()
        // Binds response.data for every code; the status text changes only for 201 or 202, and any
        // other code leaves it as it was.
        viewModel.monthSaleErrorData.observe(this, { response ->
            mDatabind.bean = response.data
            // 201: terminated, 202: frozen
            if (response.code==201){
                mDatabind.tvStatus.text="已终止"
            }
            if (response.code==202){
                mDatabind.tvStatus.text="已冻结"
            }
        })
    }

    override fun layoutId() = R.layout.ac_agency_center
}
