/*
 * Shows a paged list of sign-in reward records, driven by MineViewModel. initData sets the title
 * and requests the list. initUI wires pull-to-refresh to request it again with true, and the
 * adapter's load-more to request it with false. initViewModel observes signInRecordLiveData. A
 * success decides whether more pages may load, then appends or replaces the adapter's data
 * according to its loadMore flag. A failure ends either the load-more or the refresh, depending on
 * viewModel.page.
 */
package com.lorlara.srxsc.v2.ui.score

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.score.model.SignInRecordRespon
import com.lorlara.srxsc.vm.MineViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SignInRecordActivity : ViewModelActivity<MineViewModel>(R.layout.activity_sign_in_record) {

    /**
     * The ViewModel is scoped to this activity through an AndroidViewModelFactory built from the
     * application.
     */
    override fun setViewModel(): MineViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            MineViewModel::class.java)

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleWebView)

    /**
     * It is created on first access, so initUI and the observer share one adapter instance.
     */
    val adapterList: SignInRecordAdapter by lazy { SignInRecordAdapter() }

    override fun initData() {
        findViewById<TitleBar>(R.id.titleWebView).setTitleTextContent("签到记录")
        // Pull-to-refresh passes the same true argument, while load-more passes false.
        viewModel.signInRecord(true)
    }

    override fun initUI() {
        findViewById<RecyclerView>(R.id.rvCoupon).apply {
            layoutManager = LinearLayoutManager(this@SignInRecordActivity)
            adapter = adapterList
            adapterList.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_data_two, null))
            adapterList.loadMoreModule?.isEnableLoadMore = true
            adapterList.loadMoreModule.setOnLoadMoreListener {
                viewModel.signInRecord(false)
            }
        }
        findViewById<SmartRefreshLayout>(R.id.refreshCoupon).setOnRefreshListener {
            viewModel.signInRecord(true)
        }
    }

    override fun initViewModel() {
        viewModel.signInRecordLiveData.observe(this, { response ->
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // A success whose payload is not a SignInRecordRespon is ignored entirely, so
                    // the refresh indicator is not finished for it.
                    val signInRecordRespon = response.response as? SignInRecordRespon ?: return@observe
                    findViewById<SmartRefreshLayout>(R.id.refreshCoupon).finishRefresh()
                    // When hasMore is false, loadMoreEnd marks the end of the list so that no
                    // further page is requested.
                    if (signInRecordRespon.hasMore) {
                        adapterList.loadMoreModule?.loadMoreComplete()
                    } else {
                        adapterList.loadMoreModule?.loadMoreEnd()
                    }
                    // The loadMore flag tells an extra page, which is appended, from a first page.
                    // setNewInstance replaces the whole list for the first page.
                    if (signInRecordRespon.loadMore) {
                        adapterList.addData(signInRecordRespon.data)
                    } else {
                        adapterList.setNewInstance(signInRecordRespon.data.toMutableList())
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    response.exception?.printStackTrace()
                    this.toast(response.statusTip)
                    // A failed later page fails the load-more; a failed first page ends the refresh.
                    if (viewModel.page > 1) {
                        adapterList.loadMoreModule?.loadMoreFail()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshCoupon).finishRefresh(false)
                    }
                }
                else -> {}
            }
        })
    }

    companion object {
        fun open(activity: Activity) {
            val intent = Intent(activity, SignInRecordActivity::class.java).singleTop()
            activity.startActivity(intent)
        }
    }
}
