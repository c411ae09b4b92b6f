/*
 * Base activity, taking no layout argument, that stores the setViewModel result in doBeforeInitUI,
 * then calls initViewModel, and calls onCleared on it in onDestroy. Its status handler shows or
 * hides the loading view only when showLoading is true and toasts errorTip on FAILURE.
 */
package com.lorlara.lib.base

import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.http.HttpResponseStatus

/**
 * 全局实现ViewModel的Activity基类
 *
 * @property viewModel ViewModel的范型
 */
abstract class ViewModelActivity1<ViewModel : BaseViewModel> : BaseActivity1(){

    lateinit var viewModel: ViewModel
    override fun doBeforeInitUI() {
        viewModel = setViewModel()
        initViewModel()
    }

    abstract fun setViewModel(): ViewModel
    open fun initViewModel() {}

    override fun onDestroy() {
        viewModel.onCleared()
        super.onDestroy()
    }

    /**
     * 创建ViewModel
     * @return ViewModel
     */
    inline fun <reified VM : BaseViewModel> createViewModel(): VM {
        // Keyed by VM's class within this activity, so repeated calls return the stored instance.
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        return ViewModelProvider(this, factory).get(VM::class.java)
    }

    /**
     * Any status other than START, SUCCESS and FAILURE falls through with no effect.
     */
    fun handlerResponseStatus(status: HttpResponseStatus.Status, errorTip: String, showLoading: Boolean = false) {
        when (status) {
            HttpResponseStatus.Status.START -> {
                if (showLoading) {
                    showLoadingView()
                }
            }
            HttpResponseStatus.Status.SUCCESS -> {
                if (showLoading) {
                    hideLoadingView()
                }
            }
            HttpResponseStatus.Status.FAILURE -> {
                if (showLoading) {
                    hideLoadingView()
                }
                toast(errorTip)
            }

            else -> {}
        }
    }

}
