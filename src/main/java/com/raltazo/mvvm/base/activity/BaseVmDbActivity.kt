/*
 * Gives subclasses mDatabind and mViewModel ready before initView runs. Both are lateinit, so
 * touching them before onCreate throws. Further view models can be passed to addLoadingObserve,
 * whose events reach the subclass's showLoading, dismissLoading and tokenExpiredObserver or a
 * toast. The activity also keeps one reusable progress dialog, dismissed in onDestroy, and at most
 * one pending permission callback, which onRequestPermissionsResult runs once and clears.
 */
package com.raltazo.mvvm.base.activity

import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.raltazo.mvvm.base.viewmodel.BaseViewModel
import com.raltazo.mvvm.base.vmClass

/**
 * Binds layoutId() with DataBinding, creates the view model named by the first type argument (the same
 * instance `by viewModels()` returns), wires its loadingChange events, then calls initView and createObserver.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mDatabind: DB

    lateinit var mViewModel: VM

    val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }

    private var progressDialog: ProgressDialog? = null

    private val observedViewModels = mutableSetOf<BaseViewModel>()

    /**
     * Holds the callback of the latest setPermission call that had to ask; a newer request
     * replaces it before any earlier result arrives.
     */
    private var permissionCallback: ((permissions: List<String>, all: Boolean) -> Unit)? = null

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    open fun createObserver() {}

    open fun tokenExpiredObserver(message: String) {
        showToast(message)
    }

    /**
     * The JVM name differs from getMDatabind, the getter Kotlin already generates for mDatabind,
     * so the two methods don't clash.
     */
    @JvmName("mDatabindOf")
    fun getMDatabind(): DB = mDatabind

    /** The `emptyView` a subclass declares (its getter), or null. */
    @JvmName("emptyViewOf")
    fun getEmptyView(): View? =
        runCatching { javaClass.getMethod("getEmptyView").invoke(this) as View? }.getOrNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        // Setting a lifecycle owner lets LiveData used in the layout's expressions update the
        // views while the activity is active.
        mDatabind.lifecycleOwner = this
        // ViewModelProvider keeps the model across configuration changes, so a recreated activity
        // receives the same instance.
        mViewModel = ViewModelProvider(this).get(vmClass<VM>())
        addLoadingObserve(mViewModel)
        initView(savedInstanceState)
        createObserver()
    }

    /** Shows the loading dialog, toasts and login expiry that these view models ask for (once per view model). */
    fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        // Set.add returns false for a model already in the set, so filter keeps only models not
        // yet observed.
        viewModels.filter { observedViewModels.add(it) }.forEach { vm ->
            vm.loadingChange.showDialog.observe(this) { showLoading(it) }
            vm.loadingChange.dismissDialog.observe(this) { dismissLoading() }
            vm.loadingChange.toast.observe(this) { if (!it.isNullOrEmpty()) showToast(it) }
            vm.loadingChange.tokenExpired.observe(this) { tokenExpiredObserver(it) }
        }
    }

    fun showProgressDialog(message: String) {
        val dialog = progressDialog ?: ProgressDialog(this).also { progressDialog = it }
        dialog.setMessage(message)
        if (!dialog.isShowing && !isFinishing) dialog.show()
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun startActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

    fun startSingleActivity(clazz: Class<*>) {
        // SINGLE_TOP with CLEAR_TOP brings an existing instance of the activity forward, closing
        // those above it, instead of starting another copy on top.
        startActivity(Intent(this, clazz).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    /** Lays the content under a transparent status bar. */
    fun setNoStatusBar() {
        mImmersionBar.transparentStatusBar().init()
    }

    /** Asks for [permissions] not yet granted; [callback] gets the granted ones and whether all were. */
    fun setPermission(vararg permissions: String, callback: (permissions: List<String>, all: Boolean) -> Unit) {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        // When everything is already granted, it calls back at once with every permission and
        // true, and makes no request.
        if (missing.isEmpty()) return callback(permissions.toList(), true)
        // The stored callback ignores the result arrays and rechecks every requested permission,
        // so it also counts ones granted earlier. Asking for two permissions with the first
        // already granted and the second then denied gives a list of the first, and false.
        permissionCallback = { _, _ ->
            val granted = permissions.filter { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
            callback(granted, granted.size == permissions.size)
        }
        ActivityCompat.requestPermissions(this, missing.toTypedArray(), REQUEST_PERMISSION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_PERMISSION) return
        val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
        permissionCallback?.invoke(granted, granted.size == permissions.size)
        // It is cleared after one use, so a later result with the same request code calls nothing.
        permissionCallback = null
    }

    override fun onBackPressed() {
        // Routes the system back press through the open onBackPressedSupport, whose default runs
        // the normal back handling.
        onBackPressedSupport()
    }

    open fun onBackPressedSupport() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_PERMISSION = 0x3A1
    }
}
