/*
 * Collects a name and an account, submits them through MineViewModel.bindAli, and reports
 * RESULT_OK to the caller once binding succeeds. Callers open it with bind(), which uses
 * startActivityForResult so the requestCode comes back with the result. The confirm click checks
 * both fields before calling the view model. bindAliLiveData's observer passes each status to
 * handlerResponseStatus, and on SUCCESS shows the server message or a default string and finishes.
 */
package com.lorlara.srxsc.ui.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.MineViewModel

class BindAliActivity : ViewModelActivity<MineViewModel>(R.layout.activity_bind_ali) {

    companion object {
        fun bind(activity: Activity, requestCode: Int) {
            Intent(activity, BindAliActivity::class.java)
                .apply {
                    activity.startActivityForResult(this, requestCode)
                }
        }
    }

    override fun setViewModel(): MineViewModel =
        ViewModelProvider(this,
            ViewModelProvider.AndroidViewModelFactory(application))
            .get(MineViewModel::class.java)

    override fun statusTitleBar(): View? = findViewById<TitleBar>(R.id.titleBind)

    override fun initUI() {
        findViewById<TextView>(R.id.btnBindConfirm)
            .setOnClickListener {

                // The checks run in order, so an empty name is reported before an empty account,
                // and neither empty case reaches the view model.
                if (findViewById<ClearEditText>(R.id.etBindName).text.isNullOrEmpty()) {
                    toast(getString(R.string.bind_name_input))
                    return@setOnClickListener
                }

                if (findViewById<ClearEditText>(R.id.etBindAccount).text.isNullOrEmpty()) {
                    toast(getString(R.string.bind_account_input))
                    return@setOnClickListener
                }

                getViewModel().bindAli(
                    findViewById<ClearEditText>(R.id.etBindName).text.toString(),
                    findViewById<ClearEditText>(R.id.etBindAccount).text.toString()
                )
            }
    }

    override fun initViewModel() {
        getViewModel().bindAliLiveData.observe(this) { response ->
            handlerResponseStatus(response.status, response.statusTip)
            if (response.status == HttpResponseStatus.Status.SUCCESS) {
                toast(response.response?.msg?:getString(R.string.bind_success))
                // The launching intent goes back as the result data, so the caller gets no new
                // extras, only RESULT_OK.
                setResult(Activity.RESULT_OK, this.intent)
                finish()
            }
        }
    }
}
