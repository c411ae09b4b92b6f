/*
 * Entry screen for red packets: tapping the make text or image opens MakeRedPicketsActivity, and
 * the title bar's right action opens RedPackRecordActivity. While alive it listens on RxBus for
 * InviteCustomersStatusChangeEvent and finishes itself when one arrives; the subscription is
 * created in initViewModel and released in onDestroy. Other code opens it through the companion
 * start method.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.lorlara.lib.base.InviteCustomersStatusChangeEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.InviteCustomersViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class AddNewRedPicketActivity :
    ViewModelActivity<InviteCustomersViewModel>(R.layout.activity_add_new_red_picket) {

    /**
     * Holds the RxBus subscription from closeAct so onDestroy can cancel it; it is null before
     * initViewModel runs and after destroy.
     */
    private var closeDisposable: Disposable? = null

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleAddNewRed)
    }

    override fun setViewModel(): InviteCustomersViewModel {
        return ViewModelProvider(this, AndroidViewModelFactory(application)).get(
            InviteCustomersViewModel::class.java
        )
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tvMakeRedPicket).setOnClickListener {
            MakeRedPicketsActivity.start(this)
        }
        findViewById<ImageView>(R.id.imgMakeRedPicket).setOnClickListener {
            MakeRedPicketsActivity.start(this)
        }
        //跳转红包记录页面
        findViewById<TitleBar>(R.id.titleAddNewRed).setRightClickListener {
            RedPackRecordActivity.start(this)
        }
    }

    override fun initViewModel() {
        closeAct()
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // Disposing stops a later event from calling finish on an already destroyed activity.
        closeDisposable?.dispose()
        closeDisposable = null
        super.onDestroy()
    }

    companion object {
        /**
         * 启动
         */
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, AddNewRedPicketActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // A non-Activity context, such as the application, has no task to join, so NEW_TASK is
            // needed for startActivity to work.
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(starter)
        }
    }

    @SuppressLint("CheckResult")
    fun closeAct() {
        // A new event instance is built only to get its class, which selects the event type to
        // listen for; delivery is moved to the main thread so finish runs on the UI thread.
        closeDisposable = RxBus.toObservable(InviteCustomersStatusChangeEvent().javaClass)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                finish()
            }

    }
}
