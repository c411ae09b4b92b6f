/*
 * Differs from the activity base in lifetime: the binding and all loadingChange observers follow
 * the view's lifecycle, while the fragment-scoped view model outlives a destroyed view.
 * onViewCreated resets isFirst, so lazyLoadData runs on the first resume after every new view.
 * onDestroyView drops the observer set and the progress dialog, so the next view starts fresh.
 */
package com.raltazo.mvvm.base.fragment

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.raltazo.mvvm.base.activity.BaseVmDbActivity
import com.raltazo.mvvm.base.viewmodel.BaseViewModel
import com.raltazo.mvvm.base.vmClass

/**
 * Inflates layoutId() with DataBinding, creates the view model named by the first type argument, wires its
 * loadingChange events, calls initView and createObserver, and lazyLoadData on the first resume.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mDatabind: DB

    lateinit var mViewModel: VM

    private var isFirst = true

    private val observedViewModels = mutableSetOf<BaseViewModel>()

    private var progressDialog: ProgressDialog? = null

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun lazyLoadData()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    /**
     * The JVM name avoids a clash with the getter Kotlin generates for mDatabind. T is an
     * unchecked cast, so a wrong type argument fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("mDatabindOf")
    fun <T : ViewDataBinding> getMDatabind(): T = mDatabind as T

    /** The `emptyView` a subclass declares (its getter), or null. */
    @JvmName("emptyViewOf")
    fun getEmptyView(): View? =
        runCatching { javaClass.getMethod("getEmptyView").invoke(this) as View? }.getOrNull()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // It uses viewLifecycleOwner, not the fragment, so binding updates stop when the view is
        // destroyed even while the fragment stays, as on the back stack.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        // This runs for every new view but returns the instance already stored for this fragment.
        mViewModel = ViewModelProvider(this).get(vmClass<VM>())
        addLoadingObserve(mViewModel)
        initView(savedInstanceState)
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }

    /** Shows the loading dialog, toasts and login expiry that these view models ask for (once per view model and view). */
    fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.filter { observedViewModels.add(it) }.forEach { vm ->
            vm.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
            vm.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
            vm.loadingChange.toast.observe(viewLifecycleOwner) { if (!it.isNullOrEmpty()) showToast(it) }
            // Token expiry goes to the host's tokenExpiredObserver when the host is a
            // BaseVmDbActivity; otherwise it is only toasted.
            vm.loadingChange.tokenExpired.observe(viewLifecycleOwner) {
                (activity as? BaseVmDbActivity<*, *>)?.tokenExpiredObserver(it) ?: showToast(it)
            }
        }
    }

    fun showProgressDialog(message: String) {
        val dialog = progressDialog ?: ProgressDialog(requireActivity()).also { progressDialog = it }
        dialog.setMessage(message)
        if (!dialog.isShowing) dialog.show()
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    fun startActivity(clazz: Class<*>) {
        startActivity(Intent(requireContext(), clazz))
    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        // The old observers ended with the old view's lifecycle, so clearing the set lets the next
        // view observe the same models again.
        observedViewModels.clear()
        super.onDestroyView()
    }
}
