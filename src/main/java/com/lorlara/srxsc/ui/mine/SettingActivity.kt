/*
 * Builds the settings screen, where each row either opens another screen or triggers an account,
 * cache or environment action. initUI shows account-only rows only when AccountManager holds a
 * non-empty token, and wires every click. initData fills in the current cache size and the
 * installed version name. The cancel-account and logout clicks call SettingViewModel, and
 * initViewModel observes its two LiveData results, so the navigation back to MainActivity happens
 * only when a SUCCESS status arrives. The "switch" SPUtil store is written on logout, on account
 * cancellation and on the environment toggle.
 */
package com.lorlara.srxsc.ui.mine

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.format.Formatter
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.config.BASE_URL
import com.lorlara.lib.config.BASE_URL_Release
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.web.WebViewActivity
import com.lorlara.srxsc.utils.FileUtils
import com.lorlara.srxsc.v2.listener.OutboundClickListener
import com.lorlara.srxsc.v2.ui.chat.ChatMessageActivity
import com.lorlara.srxsc.v2.ui.prpush.PRPushActivity
import com.lorlara.srxsc.vm.SettingViewModel
import com.lorlara.srxsc.widget.dialog.OutboundDialog

class SettingActivity : ViewModelActivity<SettingViewModel>(R.layout.activity_setting) {

    /**
     * The ViewModel is created through AndroidViewModelFactory with the application and is scoped
     * to this activity, so the logout and unsubscribe LiveData observed in initViewModel belong to
     * the same instance used by the click handlers.
     */
    override fun setViewModel(): SettingViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(SettingViewModel::class.java)
    }

    /**
     * Created on first use and then reused, so every cancel-account click reconfigures the same
     * dialog and replaces its listener.
     */
    val dialog by lazy {
        OutboundDialog(this)
    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleSetting)
    }

    @SuppressLint("SetTextI18n")

    override fun initUI() {
        // An empty token is treated as logged out: user info, account safety, cancel account with
        // its divider line, and logout are hidden. Otherwise all five are shown again.
        if (AccountManager.getToken().isEmpty()) {
            findViewById<TextView>(R.id.tvSystemUserInfo).visibility = View.GONE
            findViewById<TextView>(R.id.tvSystemSafe).visibility = View.GONE
            findViewById<TextView>(R.id.tvCancelAnAccount).visibility = View.GONE
            findViewById<View>(R.id.lineCancelAnAccount).visibility = View.GONE
            findViewById<TextView>(R.id.tvSystemLogout).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvSystemUserInfo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvSystemSafe).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCancelAnAccount).visibility = View.VISIBLE
            findViewById<View>(R.id.lineCancelAnAccount).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvSystemLogout).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.tvPersonalizedRecommendations).visibility = View.VISIBLE

        findViewById<TextView>(R.id.tvPersonalizedRecommendations).setOnClickListener {
            startActivity(Intent(this@SettingActivity, PRPushActivity::class.java))
        }

        findViewById<TextView>(R.id.tvSystemUserInfo).setOnClickListener {
            startActivity(Intent(this@SettingActivity, UserInfoActivity::class.java))
        }
        findViewById<TextView>(R.id.tvSystemMessage).setOnClickListener {
            startActivity(Intent(this@SettingActivity, ChatMessageActivity::class.java))
        }
        findViewById<TextView>(R.id.tvSystemSafe).setOnClickListener {
            startActivity(Intent(this@SettingActivity, AccountSafeActivity::class.java))
        }
        findViewById<TextView>(R.id.tvSystemPolicy).setOnClickListener {
            WebViewActivity.startPolicy(this@SettingActivity)
        }
        findViewById<TextView>(R.id.tvCancelAnAccount).setOnClickListener {
            dialog.show()
            dialog.setStatus(2)
            dialog.setMessage(2, "注销后将无法登陆！\n 是否决定注销？")
            dialog.setOutboundClickListener(object : OutboundClickListener {
                // Both arguments are ignored, so any confirm dismisses the dialog and starts
                // account cancellation. The outcome arrives through unsubscribeLiveData.
                override fun ok(status: Int, type: Int) {
                    dialog.dismiss()
                    viewModel.unsubscribe()
                }
            })
        }

        //R.id.viewVersion点击后切换环境标记并退出登录
        findViewById<LinearLayout>(R.id.viewVersion).visibility = View.GONE

        findViewById<TextView>(R.id.tvVersion).text =
            if (BASE_URL == BASE_URL_Release) "正式服" else "测试服"
        findViewById<LinearLayout>(R.id.viewVersion).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // Debounce: a click counts only if more than 1000 ms have passed since the last
                // accepted click, or if the view is Checkable. Example: clicks at 5000 and 5600
                // give 600, so the second is ignored and not recorded. A third click at 6100 gives
                // 1100 against 5000 and is accepted.
                if (currentTimeMillis - v.getLastClickTime() > 1000 || v is Checkable) {
                    v.setLastClickTime(currentTimeMillis)
                    // The stored flag is false while the release URL is active and true otherwise.
                    if (BASE_URL == BASE_URL_Release) {
                        SPUtil.getInstance("switch").putBoolean("switch", false)
                    } else {
                        SPUtil.getInstance("switch").putBoolean("switch", true)
                    }
                    // isLogout is set before logout starts, and the screen finishes at once
                    // without waiting for logoutLiveData.
                    SPUtil.getInstance("switch").putBoolean("isLogout", true)
                    viewModel.logout()
                    finish()
                }
            }
        })

        findViewById<LinearLayout>(R.id.viewSystemCache).setOnClickListener {
            val dir = cacheDir
            // The size is measured again after deleting, so the label shows whatever is left in
            // cacheDir rather than assuming zero.
            if (FileUtils.deleteFile(dir)) {
                val size = FileUtils.getFolderSize(dir)
                toast("清除缓存成功")
                findViewById<TextView>(R.id.tvSystemCache).text =
                    Formatter.formatFileSize(this@SettingActivity, size)
            } else {
                toast("清除缓存失败")
            }
        }
        findViewById<TextView>(R.id.tvSystemProtocol).setOnClickListener {
            WebViewActivity.startProtocol(this)
        }
        findViewById<LinearLayout>(R.id.viewSystemVersion).setOnClickListener {
        }
        findViewById<TextView>(R.id.tvSystemAbout).setOnClickListener {
            WebViewActivity.startAbout(this)
        }
        findViewById<TextView>(R.id.tvSystemLogout).setOnClickListener {
            viewModel.logout()
        }
    }

    /**
     * Looks up the current pid among the running app processes and returns the matching process
     * name, or an empty string when no entry matches.
     */
    fun getAppProcessName(context: Context): String {
        // 获取当前进程的ID
        val pid = android.os.Process.myPid()
        // 获取ActivityManager实例
        val activityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 获取所有运行的应用进程信息
        val appProcesses: List<ActivityManager.RunningAppProcessInfo> = activityManager.runningAppProcesses
        // 遍历进程信息，找到对应的进程名称
        for (appProcess in appProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return ""
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Measures cacheDir and formats it with the platform file-size formatter, the same way the
        // clear-cache click refreshes the label.
        val s = FileUtils.getFolderSize(cacheDir)
        findViewById<TextView>(R.id.tvSystemCache).text =
            Formatter.formatFileSize(this, s)
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        findViewById<TextView>(R.id.tvSystemVersion).text=SpannedString(SpannableStringBuilder().apply {
            val sizeSpan = RelativeSizeSpan(0.7f)
            this.append("v")
            // The span covers only the text present at this point, which is "v". With
            // INCLUSIVE_EXCLUSIVE, text appended after the end is not covered. For versionName
            // "1.2.0" the label reads "v1.2.0", with only the "v" at 0.7 size.
            this.setSpan(sizeSpan, 0, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(info.versionName)
        })
    }

    override fun initViewModel() {
        // handlerResponseStatus runs for every status first. Only SUCCESS sets isLogout, shows the
        // toast and returns to MainActivity on index 0. CLEAR_TOP with SINGLE_TOP means an
        // existing MainActivity in the task is reused, and the activities above it are cleared.
        viewModel.unsubscribeLiveData.observe(this) {
            this.handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                SPUtil.getInstance("switch").putBoolean("isLogout", true)
                toast("注销成功！")
                startActivity(
                    Intent(
                        this,
                        MainActivity::class.java
                    ).putExtra(MainActivity.EXTRA_INDEX, 0)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            }
        }
        // Same flow as account cancellation, but this path also sets isNewHomeRefreshData in its
        // own store, which the cancellation path does not.
        viewModel.logoutLiveData.observe(this) {
            this.handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                SPUtil.getInstance("switch").putBoolean("isLogout", true)
                toast("退出登录成功！")
                SPUtil.getInstance("isNewHomeRefreshData").putBoolean("isNewHomeRefreshData", true)
                startActivity(
                    Intent(this, MainActivity::class.java)
                        .putExtra(MainActivity.EXTRA_INDEX, 0)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            }
        }
    }
}
