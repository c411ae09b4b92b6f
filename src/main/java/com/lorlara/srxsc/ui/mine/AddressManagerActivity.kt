/*
 * Lists the user's shipping addresses and, depending on how it was launched, either opens an
 * address for editing or returns the tapped one to the caller. The companion launchers put a mode
 * value under the TYPE extra, and the item click handler reads it back, with normal mode as the
 * default. Add and edit screens are started with REQUEST_REFRESH, and a RESULT_OK reply reloads
 * the list through initData, as pull-to-refresh does. The list is filled from the view model's
 * addressList LiveData, whose observer also ends the refresh animation.
 */
package com.lorlara.srxsc.ui.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.mine.AddressListAdapter
import com.lorlara.srxsc.v2.listener.DialogSureClickListener
import com.lorlara.srxsc.vm.AddressViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

//地址管理
class AddressManagerActivity : ViewModelActivity<AddressViewModel>(R.layout.activity_address_manager) {

    /**
     * TYPE_SELECTE and TYPE_NORMAL are the two values stored under the TYPE extra.
     */
    companion object {
        private const val TYPE_SELECTE = 0
        private const val TYPE_NORMAL = 1
        private const val TYPE = "type"

        /**
         * Starts selection mode for a result, so the caller gets RESULT_OK with the chosen entity
         * under the "data" extra for requestCode.
         */
        fun selectAddress(activity: Activity, requestCode: Int) {
            val intent =
                Intent(activity, AddressManagerActivity::class.java).putExtra(TYPE, TYPE_SELECTE)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Same as the Activity overload, except that the result goes to the fragment's
         * onActivityResult.
         */
        fun selectAddress(fragment: Fragment, requestCode: Int) {
            val intent =
                Intent(
                    fragment.requireContext(),
                    AddressManagerActivity::class.java
                ).putExtra(TYPE, TYPE_SELECTE)//用于选择收货地址
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Normal mode started without a result, so tapping an item edits it instead of returning
         * it.
         */
        fun open(activity: Activity) {
            val intent =
                Intent(activity, AddressManagerActivity::class.java).putExtra(TYPE, TYPE_NORMAL)
            activity.startActivity(intent)
        }
    }

    /**
     * Shared by the add and edit launches, so onActivityResult can reload after either one.
     */
    private val REQUEST_REFRESH = 100

    /**
     * The AndroidViewModelFactory built from the application can create an AndroidViewModel, and
     * the provider keeps one instance for this activity.
     */
    override fun setViewModel(): AddressViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            AddressViewModel::class.java
        )
    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleAddress)
    }

    private val adapter = AddressListAdapter()

    override fun initUI() {
        findViewById<RecyclerView>(R.id.rvAddress).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvAddress).adapter = adapter
        // Shown by the adapter whenever its data set is empty.
        adapter.setEmptyView(R.layout.layout_empty_data)
        findViewById<TextView>(R.id.btnAddAddress).setOnClickListener {
            AddressEditActivity.addAddress(this, REQUEST_REFRESH)
        }
        // ok(index) opens the editor for the address at that position.
        adapter.setEditAddress(object : DialogSureClickListener {
            override fun ok(index: Int) {
                val entity = adapter.data[index]
                // If the entity has no id, the `?: return` leaves ok before the editor is started.
                AddressEditActivity.editAddress(
                    this@AddressManagerActivity,
                    entity.id ?: return,
                    REQUEST_REFRESH,
                    entity.full_user_address.toString(),
                    entity.consignee.toString()
                )
            }

            override fun del(index: Int) {
                TODO("Not yet implemented")
            }

            //设置默认地址
            override fun setDefault(index: Int, isChecked: Boolean) {
                TODO("Not yet implemented")
            }

        })
        adapter.setOnItemClickListener { _, _, i ->
            val entity = adapter.data[i]
            // An intent without the extra counts as normal mode, so only selection launches take
            // the else branch.
            if (intent.getIntExtra(TYPE, TYPE_NORMAL) == TYPE_NORMAL) {
                AddressEditActivity.editAddress(
                    this,
                    entity.id ?: return@setOnItemClickListener,
                    REQUEST_REFRESH,
                    entity.full_user_address.toString(),
                    entity.consignee.toString()
                )
            } else {
                //选择地址返回订单更新地址
                intent.putExtra("data", entity)
                // The activity's own launching intent, now carrying the entity, is handed back as
                // the result data.
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        // Pull-to-refresh goes through the same path as the first load.
        findViewById<SmartRefreshLayout>(R.id.refreshAddress).setOnRefreshListener {
            initData()
        }
    }

    /**
     * The takeIf check attaches an observer only when the returned LiveData has none, so repeated
     * calls from refresh or onActivityResult do not stack duplicate callbacks.
     */
    override fun initData() {
        // 只在首次请求时注册观察者
        viewModel.addressList().takeIf { !it.hasObservers() }?.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            // Only SUCCESS and FAILURE touch the list; any other status only passes through
            // handlerResponseStatus.
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                findViewById<SmartRefreshLayout>(R.id.refreshAddress).finishRefresh()
                // setNewData replaces the whole list with the response data.
                adapter.setNewData(it.response?.data)
            } else if (it.status == HttpResponseStatus.Status.FAILURE) {
                // finishRefresh(false) ends the refresh as failed and leaves the current rows in
                // place.
                findViewById<SmartRefreshLayout>(R.id.refreshAddress).finishRefresh(false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled edits and other request codes leave the list unchanged.
        if (requestCode == REQUEST_REFRESH && resultCode == RESULT_OK) {
            initData()
        }
    }
}
