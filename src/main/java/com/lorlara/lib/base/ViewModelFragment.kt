/*
 * Base fragment that mirrors the view-model activity: doBeforeInitUI stores the result of
 * setViewModel and then runs initViewModel, and status handlers drive the loading view and failure
 * toasts. Its loading view is a tip dialog kept in the single mDialog slot, so showLoadingView and
 * hideLoadingView override the base versions and each show replaces an earlier dialog.
 */
package com.lorlara.lib.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.raltazo.mvvm.util.StyleableToast
import com.lorlara.lib.http.HttpResponseStatus
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * 全局实现ViewModel的Fragment基类
 *
 * @property viewModel ViewModel的范型
 */
abstract class ViewModelFragment<ViewModel : BaseViewModel>(@LayoutRes layoutResId: Int) : BaseFragment(layoutResId) {
    private var mDialog: QMUITipDialog? = null

    /**
     * The protected setter lets only this class and subclasses replace viewModel, while the JVM
     * getter name avoids clashing with getViewModel.
     */
    @get:JvmName("viewModel")
    lateinit var viewModel: ViewModel
        protected set
    fun getViewModel() = viewModel

    override fun doBeforeInitUI() {
        viewModel = setViewModel()
        initViewModel()
    }

    abstract fun setViewModel(): ViewModel
    open fun initViewModel() {
    }

    /**
     * START and SUCCESS only touch the loading view when showLoading is true; FAILURE hides it
     * under the same condition and toasts errorTip regardless.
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
     * Variant whose failure path uses the styled showToast on the application context rather than
     * toast.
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
     * 创建ViewModel
     * @param share2Activity 是否共享到所属Activity，即与其他Fragment共享同一个ViewModel。默认为false
     * @return ViewModel
     */
    inline fun <reified VM : BaseViewModel> createViewModel(share2Activity: Boolean = false): VM {
        // With share2Activity true the provider is scoped to the host activity, so every fragment
        // of that activity asking for the same VM class gets one shared instance, and
        // requireActivity throws if the fragment is not attached; with false each fragment gets
        // its own.
        val factory = ViewModelProvider.AndroidViewModelFactory(BaseApplication.INSTANCE)
        return (if (share2Activity) ViewModelProvider(requireActivity(), factory)
        else ViewModelProvider(this, factory)).get(VM::class.java)
    }

    /**
     * 弹框菊花展示
     */
    fun showLoadingContextView(content: String?,context: Context) {
        // Dismisses a dialog still open from an earlier call before replacing mDialog.
        mDialog?.dismiss()
        // Uses the caller's context instead of requireContext, otherwise matching showLoadingView.
        mDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(content as CharSequence?)
            .create()
        if (mDialog != null && mDialog != null) {
            mDialog?.show()
        }
    }

    /**
     * 弹框菊花展示
     */
    override fun showLoadingView(content: String?) {
        // requireContext throws when the fragment is detached.
        mDialog?.dismiss()
        mDialog = QMUITipDialog.Builder(requireContext())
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
    override fun hideLoadingView() {
        // Dismisses without clearing mDialog, so the next show call dismisses it again before
        // replacing it.
        if (mDialog != null && mDialog != null) {
            mDialog?.dismiss()
        }
    }
}
