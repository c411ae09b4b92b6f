/*
 * Gives activities built on BaseVmDbActivity shared behaviour: the loading hooks show and hide the
 * progress dialog, and token expiry shows a toast and then posts a LoginTokenInvalidEvent on
 * RxBus. onCreate also prepares an empty-data view for subclasses to use.
 */
package com.lorlara.srxsc.v2.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.raltazo.mvvm.base.activity.BaseVmDbActivity
import com.raltazo.mvvm.base.viewmodel.BaseViewModel
import com.lorlara.lib.base.LoginTokenInvalidEvent
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.drawableTop

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    /**
     * Stays null until onCreate runs, and is inflated with no parent, so this class never attaches
     * it to a layout.
     */
    var emptyView: View? = null

    override fun createObserver() {
    }

    override fun tokenExpiredObserver(message: String) {
        showToast(message)
        RxBus.post(LoginTokenInvalidEvent())
    }

    abstract override fun layoutId(): Int

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun showLoading(message: String) {
        showProgressDialog(message)
    }

    override fun dismissLoading() {
        hideProgressDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null).apply {
            drawableTop(findViewById(R.id.mTvEmptyTip), R.mipmap.ic_search_empty)
        }
    }

}
