/*
 * Base activity that inflates the layout given to its constructor, optionally draws content under
 * a transparent status bar, then runs the doBeforeInitUI, initUI and initData hooks in that order.
 * Text size is pinned by forcing the font scale to 1 whenever resources are read. Permission
 * requests first show a PermissionPopupWindow explaining the need, and only its confirm button
 * starts the RxPermissions request, whose boolean result picks onGrant or onDeny. The popup and
 * the reason text are shared fields, so each request overwrites the previous one's reason and
 * confirm listener.
 */
package com.lorlara.lib.base

import android.Manifest
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.lorlara.lib.R
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.lib.widget.PermissionPopupWindow
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

abstract class BaseActivity(layoutId: Int) : AppCompatActivity(layoutId),
    BaseView {
    /**
     * Log tag taken from the runtime class name, so each subclass logs under its own name.
     */
    val TAG: String = javaClass.simpleName

    /**
     * Holds the subscription made by requestPermission so onDestroy can dispose it if it is still
     * running.
     */
    private var permissionDisposable: Disposable? = null
    /**
     * Created on first use and then reused by every request method below.
     */
    private val permissionPopupWindow by lazy {
        PermissionPopupWindow(this)
    }

    /**
     * Kept across calls, so a permission with no matching case in a request method shows the
     * reason set by the previous request, or this default if none was set.
     */
    private var reason: String? = "需要申请相关权限"

    /**
     * super.onCreate inflates the constructor's layout, so views already exist when the status bar
     * setup and the hooks run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // Runs on every resource read and clamps the font scale to 1, so a system setting such as
        // 1.3 still gives normal-sized text; the update is only applied when the value differs
        // from 1.
        val res = super.getResources()
        val config = res?.configuration
        if (config != null && config.fontScale != 1f) {
            config.fontScale = 1f
            res.updateConfiguration(config, res.displayMetrics)
        }

        return res
    }

    /**
     * An already granted permission calls onGrant at once with no popup; otherwise the explanation
     * popup is shown and the real request waits for the user to confirm.
     */
    override fun requestPermission(permission: String, onGrant: () -> Unit, onDeny: () -> Unit) {
        if (RxPermissions(this).isGranted(permission)) {
            onGrant()
            return
        }

        // Only these three permissions get a specific explanation; any other permission falls back
        // to the reason field's current value.
        when (permission) {
            Manifest.permission.CAMERA -> reason = getString(R.string.explain_camera)
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> reason = getString(R.string.explain_write_storage)
            Manifest.permission.READ_EXTERNAL_STORAGE -> reason = getString(R.string.explain_read_storage)
        }

        reason?.let {
            permissionPopupWindow.setReason(it)
                .showPopupWindow()
        }

        // Replaces any earlier confirm listener, so only the most recent request reacts to the
        // button.
        permissionPopupWindow.tvConfirm.setOnClickListener {
            permissionPopupWindow.dismiss()
            permissionDisposable = RxPermissions(this).request(permission)
                .subscribe { t ->
                    if (t) {
                        onGrant()
                    } else {
                        onDeny()
                    }
                }
        }
    }

    /**
     * Always shows the popup without checking existing grants; the combined request emits true
     * only when all three permissions are granted, so a partial grant goes to onDeny.
     */
    fun requestRecordStoragePermission(onGrant: () -> Unit, onDeny: () -> Unit) {
        permissionPopupWindow
            .setReason(getString(R.string.explain_audio_and_storage))
            .showPopupWindow()

        permissionPopupWindow.tvConfirm.setOnClickListener {
            permissionPopupWindow.dismiss()
            RxPermissions(this).request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe { t ->
                if (t == true) {
                    onGrant()
                } else {
                    onDeny()
                }
            }
        }
    }

    /**
     * Works like requestPermission but with no already-granted shortcut; only RECORD_AUDIO sets a
     * specific reason, and any other permission reuses the stored one.
     */
    fun requestSinglePermission(permission: String, onGrant: () -> Unit, onDeny: () -> Unit) {
        when (permission) {
            Manifest.permission.RECORD_AUDIO -> reason = getString(R.string.explain_record_audio)
        }

        reason?.let {
            permissionPopupWindow.setReason(it)
                .showPopupWindow()
        }

        permissionPopupWindow.tvConfirm.setOnClickListener {
            permissionPopupWindow.dismiss()
            RxPermissions(this).request(permission)
                .subscribe { t ->
                    if (t == true) {
                        onGrant()
                    } else {
                        onDeny()
                    }
                }
        }
    }

    /**
     * Both loading methods do nothing here; a subclass that needs an indicator overrides them.
     */
    override fun showLoadingView(content: String?) {
    }

    override fun hideLoadingView() {
    }

    override fun toast(content: String) {
        ToastUtil.show(content)
    }

    /**
     * The translucent flag is cleared so the window paints the status bar background itself, which
     * the transparent colour below then hides; on Android P and later content may also extend into
     * the display cutout.
     */
    private fun initStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // On Android M and later the light-status-bar flag gives dark icons over the transparent
        // bar; older versions add no extra flag.
        val mask =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_VISIBLE

        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or mask)
        window.statusBarColor = Color.TRANSPARENT
        // The view from statusTitleBar gets fitsSystemWindows, so it is padded below the status
        // bar instead of sitting under it.
        statusTitleBar()?.let {
            it.fitsSystemWindows = true
        }
    }

    /**
     * Returning false skips initStatusBar and keeps the default system bars.
     */
    open fun setImmerse(): Boolean = true

    open fun statusTitleBar(): View? = null

    /**
     * These hooks are called once from onCreate in declaration order and do nothing unless
     * overridden.
     */
    open fun doBeforeInitUI() {}

    open fun initUI() {}

    open fun initData() {}
    /**
     * Returns this activity, letting lambdas or inner classes reach it without a labelled this.
     */
    fun self() = this

}
