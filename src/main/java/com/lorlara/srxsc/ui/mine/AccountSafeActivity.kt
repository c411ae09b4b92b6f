/*
 * Shows the account and security screen: it fills in the stored mobile number, makes each settings
 * row open its own screen, and displays the real-name status. initData asks CertificationModel for
 * verification info, and the observer set up in initViewModel turns a successful reply into one of
 * two label strings. An RxBus subscription on NewCertificationEvent repeats that request when an
 * event with type 1 arrives. The subscription is kept in refreshDisposable and ended in onDestroy.
 */
package com.lorlara.srxsc.ui.mine

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.NewCertificationEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.manager.getUserInfo
import com.lorlara.srxsc.v2.ui.password.NewModifyPasswordActivity
import com.lorlara.srxsc.v2.ui.password.PayPasswordActivity
import com.lorlara.srxsc.v2.ui.safetycert.NewCertificationActivity
import com.lorlara.srxsc.vm.CertificationModel
import com.lorlara.srxsc.vm.MineViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import unnamed.GetUserVerifyInfoResponse

/**
 *Desc :账户和安全
 */
class AccountSafeActivity :
    ViewModelActivity<MineViewModel>(R.layout.activity_account_safe) {
    /**
     * Request code handed to NewCertificationActivity.start by the real-name row.
     */
    private val requestCodeAuth = 1020

    /**
     * Holds the live bus subscription so reFreshEvent can replace it and onDestroy can end it;
     * null when none is active.
     */
    private var refreshDisposable: Disposable? = null

    /**
     * Scoped to this activity through viewModels(), and separate from the MineViewModel built in
     * setViewModel.
     */
    private val certificationModel: CertificationModel by viewModels()

    override fun setViewModel(): MineViewModel {
        // AndroidViewModelFactory can build view models whose constructor takes the Application,
        // and the provider ties the instance to this activity.
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(
                application
            )
        )[MineViewModel::class.java]
    }

    override fun statusTitleBar() = findViewById<TitleBar>(R.id.titleSetting)

    override fun initUI() {
        // When no user info is stored, the safe call yields null and the field shows no text.
        findViewById<TextView>(R.id.tvSettingMobile).text = AccountManager.getUserInfo()?.mobile
        findViewById<LinearLayout>(R.id.viewSettingBind).setOnClickListener {
            NewCertificationActivity.start(this, requestCodeAuth)
        }
        findViewById<LinearLayout>(R.id.viewSettingBandCard).setOnClickListener {
            startActivity(Intent(this, BandCardActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.viewSettingMobile).setOnClickListener {
            startActivity(Intent(this, ChangeMobileActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.viewSettingPassWord).setOnClickListener {
            startActivity(Intent(this, NewModifyPasswordActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.viewSettingPayType).setOnClickListener {
            startActivity(Intent(this, PayTypeActivity::class.java))
        }
        findViewById<LinearLayout>(com.lorlara.srxsc.R.id.payPassword).setOnClickListener {
            PayPasswordActivity.start(this)
        }
    }

    override fun initData() {
        certificationModel.getUserVerifyInfo()
    }

    override fun initViewModel() {
        // The bus subscription is made before the observer is attached, and the returned
        // subscription is disposed in onDestroy.
        reFreshEvent()
        certificationModel.getUserVerifyInfoSetData.observe(this) {
            // Only SUCCESS changes the label, and any other status leaves the current text. Null
            // data shows not_real, while any non-null data shows stop_real whatever it contains.
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val data = (it.response as GetUserVerifyInfoResponse?)?.data
                if (data == null) {
                    findViewById<TextView>(R.id.tvSettingBind).text =
                        getString(com.lorlara.srxsc.R.string.not_real)
                } else {
                    findViewById<TextView>(R.id.tvSettingBind).text =
                        getString(com.lorlara.srxsc.R.string.stop_real)
                }
            }
        }
    }

    fun reFreshEvent(){
        //点击立即实名 实名完成页面关掉后 刷新数据
        refreshDisposable?.dispose()
        refreshDisposable = RxBus.toObservable(NewCertificationEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Other event types are ignored. Type 1 fetches the info again, and the observer
                // above redraws the label.
                if (it.type == 1){
                    certificationModel.getUserVerifyInfo()
                }
            }, {
                // Errors are only printed. After onError, RxJava ends this subscription, so no
                // more refresh events arrive until reFreshEvent runs again.
                it.printStackTrace()
            })
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops the bus from calling into this activity once it
        // is destroyed.
        refreshDisposable?.dispose()
        refreshDisposable = null
        super.onDestroy()
    }

}
