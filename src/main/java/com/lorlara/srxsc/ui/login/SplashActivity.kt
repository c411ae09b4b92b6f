/*
 * Picks the first screen after launch in two countdown phases, using the skip view's visibility to
 * tell them apart. A countdown of 1 runs first with the logo. When it ends, a first run goes to
 * login and clears the flag, a missing token goes to main, and otherwise a boot ad is requested. A
 * loaded ad is shown with the skip view and a countdown of 4, whose ticks update the skip label
 * and open main at zero. Tapping the ad sends the user to a target chosen by jumpType.
 */
package com.lorlara.srxsc.ui.login

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.BannerEntity
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.home.ProductListActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew
import com.lorlara.srxsc.vm.LoginViewModel

class SplashActivity : ViewModelActivity<LoginViewModel>(R.layout.activity_guide) {

    override fun setViewModel(): LoginViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(LoginViewModel::class.java)
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tvSkip).setOnClickListener {
            // Skipping leaves for main at once, without waiting for the ad countdown.
            startActivity(singleTop(Intent(this, MainActivity::class.java)))
            finish()
        }
        findViewById<ImageView>(R.id.ivAd).setOnClickListener {
            // Reads the last boot ad response, so a tap does nothing if that response is missing
            // or carries no data.
            getViewModel().bootAdLiveData.value?.response?.data?.apply {
                // Types 1 and 2 turn params into a Long id, type 3 passes params as a string, and
                // type 4 ignores params. Any other type, or null params for types 1 to 3, leaves
                // the splash open.
                when (this.jumpType) {
                    1 -> {
                        this.params?.let { it1 ->
                            startActivity(singleTop(Intent(this@SplashActivity, MainActivity::class.java)))
                            NewProductDetailActivity.normalProduct(this@SplashActivity, it1.toLong(),true)
                            finish()
                        }
                    }
                    2 -> {
                        this.params?.let { it1 ->
                            startActivity(singleTop(Intent(this@SplashActivity, MainActivity::class.java)))
                            ShopActivity.open(this@SplashActivity, it1.toLong())
                            finish()
                        }
                    }
                    3 -> {
                        this.params?.let {
                            startActivity(singleTop(Intent(this@SplashActivity, MainActivity::class.java)))
                            ProductListActivity.categoryOpen(this@SplashActivity, "推荐", it)
                            finish()
                        }
                    }
                    4 -> {
                        startActivity(singleTop(Intent(this@SplashActivity, MainActivity::class.java)))
                        MemberCenterActNew.start(this@SplashActivity)
                        finish()
                    }
                }
            }
        }
    }

    override fun initData() {
        // This starts the short logo phase; the observer in initViewModel routes the user once it
        // reaches zero.
        getViewModel().startCountDown(1)
    }

    override fun initViewModel() {
        val countDownLiveData = getViewModel().countDownLiveData
        countDownLiveData.observe(this) {
            // The skip view becomes visible only when an ad has loaded, so this branch handles the
            // ad countdown ticks.
            if (findViewById<TextView>(R.id.tvSkip).visibility == View.VISIBLE) {
                if (it > 0) {
                    // For example, during the countdown of 4 the label shows the remaining value,
                    // such as 3, and at zero the app moves on to main.
                    findViewById<TextView>(R.id.tvSkip).text = "(${it})跳过"
                } else {
                    startActivity(singleTop(Intent(this, MainActivity::class.java)))
                    finish()
                }

            } else {
                // No ad shown yet: route once the initial countdown has ended
                if (it > 0) return@observe
                // The flag defaults to true, so a fresh install goes to login. It is written as
                // false before the jump, so later launches take the other branch.
                val isFirst = SPUtil.getInstance("config").getBoolean("isFirst",true)
                if (isFirst) {
                    SPUtil.getInstance("config").putBoolean("isFirst",false)
                    NewLoginAct.normalJump(this)
                   finish()
                } else {
                    // Only users with a non-empty token request the boot ad; everyone else goes
                    // straight to main.
                    if (AccountManager.getToken().isEmpty()) {
                        startActivity(singleTop(Intent(this, MainActivity::class.java)))
                        finish()
                    } else {
                        getViewModel().bootAd()
                    }
                }
            }
        }
        getViewModel().bootAdLiveData.observe(this){
            // Statuses other than success and failure cause no change, so the logo stays until a
            // final result arrives.
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val bootAd: BannerEntity? = it.response?.data
                if (bootAd != null) {
                    // Showing the skip view here switches the countdown observer over to the
                    // ad-phase branch.
                    findViewById<ImageView>(R.id.ivLogo).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivAd).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvSkip).visibility = View.VISIBLE
                    ImageUtils.loadImageOrigin(
                        this,
                        findViewById(R.id.ivAd),
                        bootAd.image,
                        0, 0
                    )
                    // The ad is shown for a countdown of 4; when no ad arrives the app goes
                    // straight to the main screen.
                    getViewModel().startCountDown(4)
                } else {
                    startActivity(singleTop(Intent(this, MainActivity::class.java)))
                    finish()
                }
            } else if (it.status == HttpResponseStatus.Status.FAILURE) {
                // A failed ad request opens main, the same way a response without an ad does.
                startActivity(singleTop(Intent(this, MainActivity::class.java)))
                finish()
            }
        }
    }
}
