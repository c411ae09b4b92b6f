/*
 * Shows a prize exchange screen with two pages of MyPrizeListFrg in a ViewPager2 under a tab
 * indicator, plus an overlay (Clayout and view) that confirms an exchange. initView asks
 * RedeemModel for the user's points and the default address, and createObserver applies each
 * result to the binding and to the fields defaultAddress and addressId. show(id) opens the overlay
 * for one prize, and the confirm button sends goodId and addressId to exchangePrize. The address
 * can also be replaced by the result of AddressManagerActivity under request code 999, and the
 * companion Index lets other code reach the current instance to call show.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.ext.util.logd
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.util.SharedFlowBus
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcV2RedeemRewardsBinding
import com.lorlara.srxsc.entity.order.AddressDetailEntity
import com.lorlara.srxsc.ui.mine.AddressManagerActivity
import com.lorlara.srxsc.ui.web.WebAct
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.frg.reward.MyPrizeListFrg
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.RedeemModel
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import org.greenrobot.eventbus.EventBus

/**
 *@Description: 兑换奖励
 */
class RedeemRewardsAct : BaseActivity<BaseModel, AcV2RedeemRewardsBinding>() {

    /**
     * Coordinates of the last ACTION_DOWN, which dispatchTouchEvent compares with each move to
     * tell vertical drags from horizontal ones.
     */
    var startX = 0
    var startY = 0

    companion object {
        /**
         * Set to this in initView, so it refers to the most recently initialised screen.
         */
        var Index: RedeemRewardsAct? = null
    }

    /**
     * Tab titles in page order; index 0 and 1 match the two fragments built in initMagicIndicator.
     */
    var titleList = arrayListOf(
        "我的奖品列表",
        "公共奖品列表"
    )

    val viewModel: RedeemModel by viewModels()

    /**
     * Set by show and read only when the confirm button sends the exchange request.
     */
    var goodId = "" // 点击兑换的商品Id

    override fun initView(savedInstanceState: Bundle?) {
        Index = this
        // Falls back to an empty string when the launching intent has no "name" extra.
        mDatabind.tvA.text = intent.getStringExtra("name") ?: ""

        findViewById<RxTitle>(R.id.rx_title).init("物品奖励", this).run {
            setRightTextVisibility(true)
            setRightText("规则说明")
            setRightTextOnClickListener {
                startSingleActivity(WebAct::class.java)
            }
        }

        mDatabind.stvService.setSingleClickListener {
            MQIntentBuilder(this).build().also {
                startActivity(it)
            }
        }

        // Closes the overlay without a request; goodId keeps its value until the next show.
        mDatabind.stvCancel.setSingleClickListener {
            mDatabind.Clayout.visibility = View.GONE
            mDatabind.view.visibility = View.GONE
        }

        // The request uses whatever goodId and addressId hold at tap time, and the overlay closes
        // at once; the outcome arrives later through the exchangePrizeData observer.
        mDatabind.stvSure.setSingleClickListener {
            viewModel.exchangePrize(goodId, addressId)
            mDatabind.Clayout.visibility = View.GONE
            mDatabind.view.visibility = View.GONE
        }

        mDatabind.tvModify.setSingleClickListener {
            // Request code 999 is the one onActivityResult checks before reading the picked
            // address.
            AddressManagerActivity.selectAddress(this, 999)
        }

        viewModel.getUserPoint() //获取我的积分

        initMagicIndicator()
    }

    /**
     * Stays empty until the warehouse details or a picked address arrive; show uses its emptiness
     * to choose which address views to display.
     */
    var defaultAddress = "" //默认地址

    private fun initMagicIndicator() {

        // The response reaches the detailsOfTheWarehouseBeanData observer, which fills tvAddress,
        // addressId and defaultAddress.
        viewModel.detailsOfTheWarehouse() //获取默认地址

        val mFragments = ArrayList<Fragment>()
        // The two pages differ only by the argument 0 or 1, in the same order as titleList.
        mFragments.add(MyPrizeListFrg.newInstance(0))
        mFragments.add(MyPrizeListFrg.newInstance(1))

        // Tapping a tab moves the pager to that index; bindViewPager2 below handles the other
        // direction.
        val commonNavigator = Tools.getCommonNavigator(this, titleList, object : CommonNavigatorClickListener {
            override fun ok(index: Int) {
                mDatabind.viewpager.currentItem = index
            }
        })

        // The adapter hands out the pre-built instances from mFragments instead of creating new
        // ones per position.
        mDatabind.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragments[position]
            }
        }
        commonNavigator.adjustMode = false
        mDatabind.magic.navigator = commonNavigator
        Tools.bindViewPager2(mDatabind.magic, mDatabind.viewpager)

    }

    /**
     * Example: before the address loads, defaultAddress is "", so the modify link is hidden but
     * keeps its space, the address text is removed, and the no-address row is shown; tapping that
     * row opens AddressManagerActivity and closes the overlay.
     */
    fun show(id: String) {
        logd("show:${defaultAddress}", "------>执行：")

        goodId = id

        mDatabind.Clayout.visibility = View.VISIBLE
        mDatabind.view.visibility = View.VISIBLE

        if (defaultAddress.isEmpty()) {
            mDatabind.tvModify.visibility = View.INVISIBLE
            mDatabind.tvAddress.visibility = View.GONE
            mDatabind.llNoAddress.visibility = View.VISIBLE

            mDatabind.llNoAddress.setSingleClickListener {
                AddressManagerActivity.open(this)

                mDatabind.Clayout.visibility = View.GONE
                mDatabind.view.visibility = View.GONE
            }

        } else {
            mDatabind.tvModify.visibility = View.VISIBLE
            mDatabind.tvAddress.visibility = View.VISIBLE
            mDatabind.llNoAddress.visibility = View.GONE
        }
    }


    /**
     * Example: down at (100,100) and move to (110,160) gives 10 < 60, so pager swiping is turned
     * off until ACTION_UP; equal distances leave it on. The event always continues to super, so
     * child views still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                if (Math.abs(endX - startX) < Math.abs(endY - startY)) {
                    mDatabind.viewpager.isUserInputEnabled = false
                }
            }

            MotionEvent.ACTION_UP -> {
                startX = 0
                startY = 0
                mDatabind.viewpager.isUserInputEnabled = true
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Address id sent with exchangePrize, filled from the warehouse details or from the picked
     * address.
     */
    var addressId = ""
    override fun createObserver() {
        super.createObserver()

        // Sticky string events: "exchangePrizeData" reloads the points and "updateAddress" reloads
        // the default address; other strings are only logged.
        SharedFlowBus.onSticky(String::class.java).observe(this) {
            logd(it, "------>执行：")

            if (it == "exchangePrizeData") { //兑换成功
                viewModel.getUserPoint() //刷新积分
            }

            if (it == "updateAddress") { //更新地址
                viewModel.detailsOfTheWarehouse() //获取默认地址
            }
        }

        viewModel.userPointData.observe(this) {
            parseState(
                it,
                {
                    // The points result goes to the binding variable bean, so the layout updates
                    // itself from it.
                    mDatabind.bean = it
                },
                {
                    showToast(it.errorMsg)
                }
            )
        }

        viewModel.exchangePrizeData.observe(this) {
            parseState(
                it,
                {
                    // After success the points are reloaded and "success" is posted on EventBus
                    // for other subscribers.
                    showToast("兑换成功！")
                    viewModel.getUserPoint() //刷新积分
                    EventBus.getDefault().post("success")
                },
                {
                    showToast(it.errorMsg)
                }
            )
        }

        // Only a success handler is passed, so a failed load leaves the previous address fields as
        // they were.
        viewModel.detailsOfTheWarehouseBeanData.observe(this) {
            parseState(
                it,
                {
                    logd(it.toJson(), "------>")
                    // Wrapping the text in <u> tags makes Html.fromHtml render it underlined.
                    mDatabind.tvAddress.text =
                        Html.fromHtml("<u>" + it.defaultAddress + "</u>")

                    addressId = it.user_address_id.toString()

                    defaultAddress = it.defaultAddress

                    logd("defaultAddress:$defaultAddress", "------>")
                }
            )
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Acts only when the picker returned RESULT_OK for code 999 and its "data" extra is an
        // AddressDetailEntity; otherwise nothing changes.
        if (resultCode == RESULT_OK && requestCode == 999) {
            (data?.getSerializableExtra(
                "data"
            ) as? AddressDetailEntity)?.also {
                // Replacing both addressId and defaultAddress makes the next show and exchange use
                // the picked address.
                addressId = it.id!!.toString()
                logd("onActivityResult", "------>")
                defaultAddress = it.full_user_address.toString()

                mDatabind.tvAddress.text =
                    Html.fromHtml("<u>" + it.full_user_address + "</u>")

                EventBus.getDefault().post("success")
            }
        }
    }

    override fun layoutId(): Int = R.layout.ac_v2_redeem_rewards
}
