/*
 * Shows a customer-binding screen: a four-tab pager of BindingClientFrg pages with a tab
 * indicator, plus a mobile field and a confirm button that sends an invitation. Setup loads the
 * refusal log right away. The two observers in createObserver handle the results: a refusal record
 * shows the shared dialog with the refusing user's mobile, and a successful invitation posts an
 * RxBus event and shows a toast.
 */
package com.lorlara.srxsc.v2.ui.act.mine

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.ext.view.textStringTrim
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcBindingClientBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.frg.BindingClientFrg
import com.lorlara.srxsc.vm.MineV2ViewModel
import com.lorlara.srxsc.widget.dialog.OutboundDialog
import kotlinx.android.synthetic.main.ac_binding_client.*

class BindingClientAct : BaseActivity<MineV2ViewModel, AcBindingClientBinding>() {
    override fun layoutId(): Int {
        return R.layout.ac_binding_client
    }

    override fun initView(savedInstanceState: Bundle?) {
        rx_title.init("绑定客户", this)
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        // The fragments are created once and handed back by index from createFragment, so their
        // order must match titleList; both hold four entries, and the arguments -1, 0, 1 and 2 go
        // to tabs 0 to 3.
        val mFragments = arrayListOf<Fragment>().apply {
            add(BindingClientFrg.newInstance(-1))
            add(BindingClientFrg.newInstance(0))
            add(BindingClientFrg.newInstance(1))
            add(BindingClientFrg.newInstance(2))
        }
        // Taps on a tab move the pager here, and bindViewPager2 below syncs the indicator when the
        // pager is swiped.
        val commonNavigator = Tools.getTitleCommonNavigator1(this, titleList, object : CommonNavigatorClickListener{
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
        commonNavigator.isAdjustMode = true
        mDatabind.magic.navigator = commonNavigator
        Tools.bindViewPager2(mDatabind.magic, mDatabind.viewpager)
        mDatabind.stvSure.setSingleClickListener {
            // The text is trimmed before sending, and the result arrives through the
            // sendInviteCustomerData observer.
            viewModel.sendInviteCustomer(mDatabind.etMobile.textStringTrim())
        }
        // The result of this call is handled by the otherUserBindingData observer, which shows the
        // dialog only when the returned record is non-null.
        viewModel.getOldRefuseLog()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.otherUserBindingData.observe(this) { resultState ->
            parseState(resultState, {  bean ->
                bean?.let {
                    dialog.show()
                    dialog.setMessage(8,"用户（${it.mobile}）拒绝了您的邀请")
                }
            }, {
                showToast(it.errorMsg)
            })
        }
        viewModel.sendInviteCustomerData.observe(this) { resultState ->
            parseState(resultState, {
                // The event string is posted before the toast, so subscribers are told of each
                // successful invitation.
                RxBus.post("BindingClientAct")
                showToast("邀请成功！")
            }, {
                showToast(it.errorMsg)
            })
        }
    }

    val viewModel: MineV2ViewModel by viewModels()
    // Each position matches a fragment in initMagicIndicator, so reordering one list means
    // reordering the other.
    var titleList: ArrayList<String> = arrayListOf("全部","已邀请","已绑定","已被拒")
    val dialog by lazy { OutboundDialog(this) }
}
