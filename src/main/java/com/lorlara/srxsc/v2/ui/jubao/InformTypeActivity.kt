/*
 * Shows the sub-categories of one complaint category as a single-select list and passes the chosen
 * one on to the evaluation screen. The caller hands over the category bean, target, parameter id
 * and shop details as intent extras through start. initUI reads those extras, fills the adapter
 * and preselects the first entry. complaint_title tracks the current choice: item clicks update it
 * and the next button reads it. The screen also listens on RxBus for a NewRefreshEvent of type 1,
 * which JuBaoSuccessActivity posts, and finishes itself when one arrives.
 */
package com.lorlara.srxsc.v2.ui.jubao

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.order.NewRefreshEvent
import com.lorlara.srxsc.vm.MineViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class InformTypeActivity :
    ViewModelActivity<MineViewModel>(R.layout.activity_type_inform) {

    val mAdapter: InformTypeChatAdapter by lazy { InformTypeChatAdapter() }
    var beanList: List<SonsBean>? = null
    var type_name = ""

    var complaint_title: String = ""
    private var shopName = ""
    private var shopImg = ""
    private var complaint_target: String = ""
    private var param_id: String = ""
    private var refreshDisposable: Disposable? = null

    companion object {
        /**
         * Extra key for the serialized ComplaintCategoryBean; start and initUI must use the same
         * key.
         */
        const val TYPE_BEAM = "type_bean"

        @JvmStatic
        fun start(context: Context, bean: ComplaintCategoryBean, complaint_target: String, param_id: String, shopName: String, shopImg: String) {
            val intent = Intent(context, InformTypeActivity::class.java)
                .putExtra(TYPE_BEAM, bean)
                .putExtra("complaint_target", complaint_target)
                .putExtra("param_id", param_id)
                .putExtra("shopName", shopName)
                .putExtra("shopImg", shopImg)
            context.startActivity(intent)
        }
    }

    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(MineViewModel::class.java)
    }

    override fun initData() {

    }

    override fun initUI() {
        shopName = intent.getStringExtra("shopName")?:""
        shopImg = intent.getStringExtra("shopImg")?:""
        intent.getSerializableExtra(TYPE_BEAM)?.let { data ->
            val bean = data as ComplaintCategoryBean
            beanList = bean.sons
            type_name = bean.title ?: ""
            findViewById<TextView>(R.id.tvTopTitle).text = type_name
            // Starts from the category's own title, so with a null or empty sons list the next
            // button still submits that title; for example, a category "A" with no sons sends "A".
            complaint_title = bean.title?: ""
            beanList?.let {
                if (it.isNotEmpty()) {
                    // When entries exist, the first child's title replaces it, to match row 0,
                    // which is selected just below.
                    complaint_title = it[0].title?: ""
                    mAdapter.setNewInstance(it as MutableList<SonsBean>)
                    mAdapter.setSelect(0)
                }
            }
        }
        // A missing target or id becomes "0", while missing shop extras become an empty string.
        complaint_target = intent.getStringExtra("complaint_target") ?: "0"
        param_id = intent.getStringExtra("param_id") ?: "0"
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.recyclerInformType).apply {
            layoutManager = LinearLayoutManager(this@InformTypeActivity)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.setSelect(position)
            // Reads the title from the adapter data at the clicked position, so complaint_title
            // stays in step with the highlighted row.
            complaint_title = mAdapter.data[position].title?: ""
        }
        findViewById<TextView>(R.id.btnNext).setOnClickListener {
            InformEvaluateActivity.open(this , complaint_target , param_id , complaint_title, shopName ,shopImg)
        }
    }

    override fun initViewModel() {
        refreshData()
    }

    // Closes this screen when a refresh event of type 1 arrives
    fun refreshData() {

        // The subscription is kept so it can be disposed when the screen is destroyed.
        refreshDisposable?.dispose()
        // Disposing any earlier subscription first keeps a repeated call from leaving two
        // listeners that both call finish.
        refreshDisposable = RxBus.toObservable(NewRefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.type == 1) {
                    finish()
                }
            }
    }

    override fun onDestroy() {
        // Dropping the subscription here stops events posted after destruction from reaching this
        // finished activity.
        refreshDisposable?.dispose()
        refreshDisposable = null
        super.onDestroy()
    }



}
