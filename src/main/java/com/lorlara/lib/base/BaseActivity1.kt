/*
 * Follows the same startup flow as BaseActivity, but is built on Fragmentation's SupportActivity
 * and takes its layout from getLayoutId instead of the constructor. onCreate sets the content
 * view, applies the transparent status bar when setImmerse allows, then calls doBeforeInitUI,
 * initUI and initData in order. Permission requests skip any explanation popup and go straight to
 * RxPermissions.
 */
package com.lorlara.lib.base

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.lorlara.lib.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import me.yokeyword.fragmentation.SupportActivity

abstract class BaseActivity1 : SupportActivity(), BaseView {
    val TAG: String = javaClass.simpleName

    private var permissionDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before the hooks, so initUI can look up views.
        setContentView(getLayoutId())
        if (setImmerse()) {
            initStatusBar()
        }
        doBeforeInitUI()
        initUI()
        initData()
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart")
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

    }

    //不改变大小
    override fun getResources(): Resources {
        // Called on every resource access, so the font scale is reset to 1 even after the system
        // configuration changes.
        val res = super.getResources()
        val config = res?.configuration
        if (config != null && config.fontScale != 1f) {//非默认值
            config.fontScale = 1f
            res.updateConfiguration(config, res.displayMetrics)
        }

        return res
    }

    /**
     * An already granted permission calls onGrant synchronously; otherwise the system dialog opens
     * directly and its boolean result picks the callback.
     */
    override fun requestPermission(permission: String, onGrant: () -> Unit, onDeny: () -> Unit) {
        if (RxPermissions(this).isGranted(permission)) {
            onGrant()
            return
        }

        // The subscription is kept so onDestroy can dispose it if the activity is destroyed before
        // the user answers.
        permissionDisposable = RxPermissions(this).request(permission)
            .subscribe { t ->
                if (t) {
                    onGrant()
                } else {
                    onDeny()
                }
            }
    }

    override fun showLoadingView(content: String?) {
    }

    override fun hideLoadingView() {
    }

    override fun toast(content: String) {
        ToastUtil.show(content)
    }

    /**
     * Uses the same edge-to-edge setup as BaseActivity: a transparent bar, dark icons on Android M
     * and later, and use of the cutout on P and later.
     */
    private fun initStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        val mask =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_VISIBLE

        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or mask
                )
        window.statusBarColor = Color.TRANSPARENT
        statusTitleBar()?.let {
            it.fitsSystemWindows = true //留空
        }
    }

    open fun setImmerse(): Boolean = true

    open fun statusTitleBar(): View? = null

    /**
     * Subclasses must supply the layout resource that onCreate passes to setContentView.
     */
    protected abstract fun getLayoutId(): Int

    open fun doBeforeInitUI() {}

    open fun initUI() {}

    open fun initData() {}
}
