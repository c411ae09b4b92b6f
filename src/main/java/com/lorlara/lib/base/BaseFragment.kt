/*
 * Fragment base that inflates the constructor's layout, runs doBeforeInitUI and initUI once its
 * view exists, and defers initData to the first onResume.
 */
package com.lorlara.lib.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lorlara.lib.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

abstract class BaseFragment(layoutId: Int) : Fragment(layoutId), BaseView {
    private var permissionDisposable: Disposable? = null
    /**
     * Set after the first initData call, so later resumes return early and data loads once per
     * fragment instance.
     */
    private var hasLoad = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        doBeforeInitUI()
        initUI()
    }

    override fun toast(content: String) {
        ToastUtil.show(content)
    }

    /**
     * Skips the request when the permission is already granted; otherwise it asks directly through
     * RxPermissions and keeps the subscription.
     */
    override fun requestPermission(permission: String, onGrant: () -> Unit, onDeny: () -> Unit) {
        if (RxPermissions(this).isGranted(permission)) {
            onGrant()
            return
        }

        permissionDisposable = RxPermissions(this).request(permission)
            .subscribe { t ->
                if (t) {
                    onGrant()
                } else {
                    onDeny()
                }
            }
    }

    override fun onResume() {
        super.onResume()
        if (hasLoad) {
            return
        }
        initData()
        hasLoad = true
    }

    open fun doBeforeInitUI() {}
    open fun initUI() {}
    open fun initData() {}

    override fun showLoadingView(content: String?) {
    }

    override fun hideLoadingView() {
    }
}
