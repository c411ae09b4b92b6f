/*
 * Gives fragments the same base as the activity: the loading hooks drive the progress dialog,
 * lazyLoadData does nothing unless overridden, and onCreate inflates a detached empty-data view.
 */
package com.lorlara.srxsc.v2.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import com.raltazo.mvvm.base.fragment.BaseVmDbFragment
import com.raltazo.mvvm.base.viewmodel.BaseViewModel
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.drawableTop

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    var emptyView: View? = null

    override fun showLoading(message: String) {
        showProgressDialog(message)
    }

    override fun lazyLoadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext() needs the fragment to be attached, which is true once onCreate runs.
        emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_data, null).apply {
            drawableTop(findViewById(R.id.mTvEmptyTip), R.mipmap.ic_search_empty)
        }
    }

    override fun dismissLoading() {
        hideProgressDialog()
    }
}
