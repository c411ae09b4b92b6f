/*
 * Base activity that installs a screen view model and offers helpers that turn HTTP request status
 * into loading indicators and toasts. In doBeforeInitUI the result of setViewModel is stored in
 * viewModel and then initViewModel runs, and onDestroy later calls onCleared on that same
 * instance. The dialog helpers share one mDialog slot, so each show call replaces whatever dialog
 * an earlier one left.
 */
package com.lorlara.lib.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.raltazo.mvvm.util.StyleableToast
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * 全局实现ViewModel的Activity基类
 *
 * @property viewModel ViewModel的范型
 */
abstract class ViewModelActivity<ViewModel : BaseViewModel>(
    @LayoutRes layoutResId: Int
) : BaseActivity(layoutResId) {

    /**
     * Single loading dialog shared by the show and hide dialog helpers; hiding dismisses it but
     * keeps the reference.
     */
    private var mDialog: QMUITipDialog? = null

    /**
     * Giving the getter the JVM name viewModel keeps it from clashing with the explicit
     * getViewModel function, which would otherwise compile to the same getViewModel() signature.
     */
    @get:JvmName("viewModel")
    lateinit var viewModel: ViewModel
    fun getViewModel() = viewModel
    override fun doBeforeInitUI() {
        viewModel = setViewModel()
        initViewModel()
    }

    abstract fun setViewModel(): ViewModel

    /** The screen's view model of type [VM], made by the application's factory. */
    inline fun <reified VM : BaseViewModel> viewModelProvider(): VM =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[VM::class.java]
    open fun initViewModel() {
    }

    /**
     * Reads the lateinit viewModel, so it throws if doBeforeInitUI never assigned it.
     */
    override fun onDestroy() {
        viewModel.onCleared()
        super.onDestroy()
    }

    /**
     * 创建ViewModel
     * @return ViewModel
     */
    inline fun <reified VM : BaseViewModel> createViewModel(): VM {
        // Scoped to this activity: ViewModelProvider returns the instance already stored for VM's
        // class, so repeated calls give the same object, just as viewModelProvider does.
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        return ViewModelProvider(this, factory).get(VM::class.java)
    }

    /**
     * Maps a request status to UI: START shows and SUCCESS hides the loading view only when
     * showLoading is true, FAILURE also hides it then and always toasts errorTip, and any other
     * status does nothing; for example, FAILURE with showLoading false only toasts.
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

    /**
     * Same status handling as handlerResponseStatus, except a failure shows errorTip through
     * showToast on the application context instead of toast.
     */
    fun handlerCenterResponseStatus(status: HttpResponseStatus.Status, errorTip: String, showLoading: Boolean = false) {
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
                showToast(errorTip, BaseApplication.INSTANCE)
            }
            else -> {}
        }
    }

    /**
     * 自定义MToast
     *
     * @param msg 需要显示的信息
     */
    fun showToast(msg: String, context: Context) {
        StyleableToast.Builder(context)
            .text(msg)
            .cornerRadius(5)
            .show()
    }

    /**
     * setGoToHome and setHomeNotFirst write true and false to the same isGoToHome key in the store
     * named isGoToHome.
     */
    fun setGoToHome(){
        SPUtil.getInstance("isGoToHome").putBoolean("isGoToHome",true)
    }

    fun setHomeNotFirst(){
        SPUtil.getInstance("isGoToHome").putBoolean("isGoToHome",false)
    }

    /**
     * 弹框菊花展示
     */
    fun showDialogLoadingView(content: String?) {
        // Each call dismisses a dialog still showing from an earlier call before replacing mDialog.
        mDialog?.dismiss()
        mDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(content as CharSequence?)
            .create()
        if (mDialog != null && mDialog != null) {
            mDialog?.show()
        }
    }

    /**
     * 弹框菊花展示 自定义context
     */
    fun showDialogLoadingContextView(content: String?, context: Context) {
        mDialog?.dismiss()
        mDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(content as CharSequence?)
            .create()
        if (mDialog != null && mDialog != null) {
            mDialog?.show()
        }
    }

    /**
     * 弹框菊花隐藏
     */
    fun hideDialogLoadingView() {
        if (mDialog != null && mDialog != null) {
            mDialog?.dismiss()
        }
    }
}
