/*
 * Acts as a routing screen for the member center. On every resume it asks for the user's info if a
 * token is held, and sends the user to login otherwise. When mineData on MineV2ViewModel emits, it
 * opens the VIP or the non-VIP member center screen based on is_use_member, then closes itself.
 * The MemberCenterViewModel built in setViewModel serves the base class, while both the info
 * request and the routing go through the separately created mViewModel.
 */
package com.lorlara.srxsc.v2.ui.membernew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.util.LogUtils
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.MineV2Bean
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct
import com.lorlara.srxsc.vm.MemberCenterViewModel
import com.lorlara.srxsc.vm.MineV2ViewModel

class MemberCenterActNew : ViewModelActivity<MemberCenterViewModel>(R.layout.act_member_center_new) {

    /**
     * This is separate from the base class view model; its mineData feeds the routing observer
     * registered in initViewModel.
     */
    val mViewModel: MineV2ViewModel by viewModels()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // SINGLE_TOP reuses an instance that is already on top. NEW_TASK is added only when
            // the context is not an Activity, because starting an activity from such a context
            // requires it.
            val intent = Intent(context, MemberCenterActNew::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun setViewModel(): MemberCenterViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(MemberCenterViewModel::class.java)
    }

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleMember)

    override fun initUI() {

    }

    override fun onResume() {
        super.onResume()
        if (AccountManager.token.isNotEmpty()) {
            showDialogLoadingView("正在加载数据中...")
            // 获取用户信息
            mViewModel.userInfoShowLoading {
                hideDialogLoadingView()
                if (!TextUtils.isEmpty(it))
                    toast(it)
                else
                    toast("加载失败")
            }
        }
        else NewLoginAct.jump2Login(this)
        setGoToHome()
    }

    override fun onDestroy() {
        super.onDestroy()
        setHomeNotFirst()
    }

    override fun initViewModel() {
        mViewModel.mineData.observe(this, Observer<MineV2Bean> { bean ->
            hideDialogLoadingView()
            try {
                // Comparing with true also sends a null flag to the non-VIP screen.
                if (bean.is_use_member == true) {
                    NewMemberCenterOpenVipActivity.start(this)
                } else {
                    NewMemberCenterNoVipActivity.start(this)
                }
                // finish runs after either start call, so this screen leaves the back stack once
                // it has routed; an exception from either call is only logged.
                finish()
            } catch (e: Exception) {
                LogUtils.debugInfo(toJson(e))
            }


        })
    }
}
