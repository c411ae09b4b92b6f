/*
 * Inflates the layout through DataBinding in onCreateView and keeps the binding in mDatabind, so
 * initView and createObserver, called later from onViewCreated, can already use it.
 */
package com.lorlara.srxsc.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.raltazo.mvvm.base.viewmodel.BaseViewModel

/**
 * Dialog fragment bound to the layout of [setLayoutId]; [initView] then [createObserver] run once the view exists.
 */
abstract class BaseDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    /**
     * It is lateinit, so reading it before onCreateView throws.
     */
    lateinit var mDatabind: DB

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        mDatabind = DataBindingUtil.inflate(inflater, setLayoutId(), container, false)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        createObserver()
    }
}
