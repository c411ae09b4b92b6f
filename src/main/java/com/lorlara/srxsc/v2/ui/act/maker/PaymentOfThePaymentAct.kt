/*
 * Shows the payment-top-up screen: a titled header, a recharge button that opens RechargeAct, and
 * a three-tab pager of TheLoanDetailsFrg pages whose tab strip switches the page. Loan data is
 * requested from MakerViewModel on each onStart, and the observer set up in createObserver binds
 * each successful result to the layout's bean.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcPaymentOfThePaymentBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.frg.TheLoanDetailsFrg
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel

/**
 * 补缴货款
 */
class PaymentOfThePaymentAct : BaseActivity<BaseModel, AcPaymentOfThePaymentBinding>() {
    val viewModel: MakerViewModel by viewModels()
    /**
     * Tab titles in pager order, so the tab at index i shows the fragment built with
     * newInstance(i).
     */
    var titleList = arrayListOf("全部", "充值", "支出")
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RxTitle>(R.id.rx_title).init("补缴货款", this)
        // A 1000 ms window stops repeated taps from opening several recharge screens.
        mDatabind.tvRecharge.setSingleClickListener(time = 1000L) {  startActivity(RechargeAct::class.java) }
        initMagicIndicator()
    }

    override fun onStart() {
        super.onStart()
        // Running on every onStart rather than once in initView reloads the data when the user
        // returns, for example after recharging.
        viewModel.getPaymentOfTheLoan()
    }

    private fun initMagicIndicator() {
        val mFragments = arrayListOf<Fragment>()
        mFragments.add(TheLoanDetailsFrg.newInstance(0))
        mFragments.add(TheLoanDetailsFrg.newInstance(1))
        mFragments.add(TheLoanDetailsFrg.newInstance(2))
        val commonNavigator1 = Tools.getTitleCommonNavigator1(this, titleList, object : CommonNavigatorClickListener{
            override fun ok(index: Int) {
                mDatabind.viewpager.currentItem = index
            }
        })
        mDatabind.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragments[position]
            }
        }
        // A limit of 3 covers all three pages, so none are torn down while switching tabs.
        mDatabind.viewpager.offscreenPageLimit = 3
        commonNavigator1.isAdjustMode = true
        mDatabind.magic.setNavigator(commonNavigator1)
        Tools.bindViewPager2(mDatabind.magic, mDatabind.viewpager)
    }
    override fun createObserver() {
        super.createObserver()
        viewModel.paymentOfTheLoanData.observe(this) {
            // Only a success handler is given, so the binding changes only when the request
            // succeeds.
            parseState(it,
                {success->
                    mDatabind.bean = success
                }
            )
        }
    }

    override fun layoutId(): Int {
          return  R.layout.ac_payment_of_the_payment
    }
}
