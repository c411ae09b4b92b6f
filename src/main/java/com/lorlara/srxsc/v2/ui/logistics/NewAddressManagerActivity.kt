/*
 * Shows the user's delivery addresses in a list where they can search, refresh, add, edit, delete
 * and mark a default. The integer extra under TYPE, set by the companion launchers, decides what a
 * row tap does: open the edit screen with or without delete, or hand the chosen address back to
 * the caller. initData observes the view model's address list, delete and add LiveData, and each
 * successful change reloads the list. Edit screens are started with REQUEST_REFRESH, and a
 * RESULT_OK from them reruns initData to reload.
 */
package com.lorlara.srxsc.v2.ui.logistics

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.ext.view.textStringTrim
import com.raltazo.mvvm.util.SharedFlowBus
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.AddressListResponse
import com.lorlara.srxsc.v2.listener.DialogSureClickListener
import com.lorlara.srxsc.v2.ui.address.NewAddressEditActivity
import com.lorlara.srxsc.vm.AddressViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import razerdp.util.KeyboardUtils

class NewAddressManagerActivity : ViewModelActivity<AddressViewModel>(R.layout.activity_address_manager_new) {

    /**
     * Request code given to every edit-screen launch; onActivityResult matches it to decide
     * whether to reload.
     */
    private val REQUEST_REFRESH = 100

    private val adapter = NewAddressListAdapter()

    override fun setViewModel(): AddressViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[AddressViewModel::class.java]
    }

    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleAddress)
    }

    override fun initUI() {
        findViewById<RecyclerView>(R.id.rvAddress).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvAddress).adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_data)
        findViewById<TextView>(R.id.btnAddAddress).setOnClickListener { NewAddressEditActivity.addAddress(this, REQUEST_REFRESH) }
        findViewById<ShapeTextView>(R.id.btnAddressManager).setOnClickListener {
            // The button's own label stores the mode. While it reads "管理" the list is in normal
            // mode, and a tap enters delete mode and relabels it "完成". Any other label takes the
            // else branch back to normal mode.
            if (findViewById<ShapeTextView>(R.id.btnAddressManager).text == "管理") {
                findViewById<ShapeTextView>(R.id.btnAddressManager).text = "完成"
                findViewById<ShapeTextView>(R.id.btnAddressManager).background = getDrawable(R.drawable.selector_btn_color_main_round_new)
                findViewById<ShapeTextView>(R.id.btnAddressManager).setTextColor(resources.getColor(R.color.white))
                adapter.isDeletable = true

                // Adding is disabled and greyed out while in delete mode, then re-enabled with its
                // main background on leaving it.
                findViewById<TextView>(R.id.btnAddAddress).isEnabled = false
                findViewById<TextView>(R.id.btnAddAddress).background = getDrawable(R.drawable.selector_btn_color_main_round_grey)

            } else {
                findViewById<ShapeTextView>(R.id.btnAddressManager).text = "管理"
                findViewById<ShapeTextView>(R.id.btnAddressManager).background = getDrawable(R.drawable.bg_stroke_round_orange_r30)
                findViewById<ShapeTextView>(R.id.btnAddressManager).setTextColor(resources.getColor(R.color.app_app))
                adapter.isDeletable = false
                findViewById<TextView>(R.id.btnAddAddress).isEnabled = true
                findViewById<TextView>(R.id.btnAddAddress).background = getDrawable(R.drawable.selector_btn_color_main_round_new)
            }
        }
        // Each callback receives a row index from the adapter and reads adapter.data at that
        // index, so the index must match the current data.
        adapter.setEditAddress(object : DialogSureClickListener {
            override fun ok(index: Int) {
                adapter.data[index].let { address ->
                    address.id?.let {
                        // Here only the edit launch type gets the deletable edit screen, and both
                        // the normal and select types get editNoDeleteAddress. A row tap differs:
                        // with the select type it returns the address instead.
                        if (intent.getIntExtra(TYPE, TYPE_NORMAL) == TYPE_NORMAL_Edit) {
                            NewAddressEditActivity.editAddress(this@NewAddressManagerActivity, it, REQUEST_REFRESH, address.address.toString(), address.consignee.toString())
                        } else {
                            NewAddressEditActivity.editNoDeleteAddress(this@NewAddressManagerActivity, it, REQUEST_REFRESH, address.address.toString(), address.consignee.toString())

                        }


                    }
                }
            }

            override fun del(index: Int) {
                // A row without an id sends no request. The outcome arrives through
                // deleteAddressLiveData, whose observer shows a toast and reloads.
                adapter.data[index].id?.let { viewModel.deleteAddress(it.toLong()) }
            }

            override fun setDefault(index: Int, isChecked: Boolean) {
                // Two unchanged cases are skipped: unchecking a row that is not the default, and
                // checking row 0 when it is already the default. Checking row 2 when it is already
                // the default still sends an update.
                adapter.data[index].let { address ->
                    if ((address.is_default == false && isChecked == false) ||
                            (index==0 && address.is_default == true && isChecked == true)) {
                        //默认状态没有变化，不需要更新
                        return
                    }
                    // Rebuilds the full address from the row's fields. Gender is always sent as
                    // "MALE", and is_default is "1" when checked and "0" when unchecked.
                    val addressParams = hashMapOf(
                            "consignee" to address.consignee.toString(),
                            "gender" to "MALE",
                            "province_id" to address.province_id.toString(),
                            "city_id" to address.city_id.toString(),
                            "district_id" to address.district_id.toString(),
                            "address" to address.address.toString(),
                            "mobile" to address.mobile.toString(),
                            "is_default" to (if (isChecked) "1" else "0"))
                    address.id?.let { viewModel.updateAddress(it.toString(), addressParams) }
                }
            }

        })

        // Row taps depend on the launch type. The edit type opens the deletable editor, and the
        // normal type opens the editor without delete. The select type puts the tapped address on
        // the incoming intent under "data", returns RESULT_OK and closes. With no type extra the
        // normal type applies.
        adapter.setOnItemClickListener { _, _, i ->
            adapter.data[i].let { address ->
                if (intent.getIntExtra(TYPE, TYPE_NORMAL) == TYPE_NORMAL_Edit) {
                    address.id?.let {
                        NewAddressEditActivity.editAddress(this, it, REQUEST_REFRESH, address.address.toString(), address.consignee.toString()) //收货人
                    }
                } else if (intent.getIntExtra(TYPE, TYPE_NORMAL) == TYPE_NORMAL) {
                    address.id?.let {
                        NewAddressEditActivity.editNoDeleteAddress(this, it, REQUEST_REFRESH, address.address.toString(), address.consignee.toString()) //收货人

                    }
                } else {
                    intent.putExtra("data", address)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }

        // Any editor action runs a search with the trimmed text and closes the keyboard. Only the
        // search action is reported as consumed, so other actions also get their default handling.
        findViewById<ClearEditText>(R.id.etSearch).setOnEditorActionListener { _, actionId, event ->
            val isSearch = actionId == EditorInfo.IME_ACTION_SEARCH
            findViewById<ClearEditText>(R.id.etSearch).run {
                val key = textStringTrim()
                KeyboardUtils.close(this)
                viewModel.addressList(key)
            }
            isSearch
        }

        findViewById<ClearEditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Emptying the field reloads the unfiltered list without waiting for a search action.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty())
                    viewModel.addressList()
            }
        })

        // Pull to refresh reloads without a key, so it ignores any text in the search field.
        findViewById<SmartRefreshLayout>(R.id.refreshAddress).setOnRefreshListener { viewModel.addressList() }
    }

    /**
     * Runs at start and again after an edit screen returns RESULT_OK. Each call requests the list,
     * and addressList() also returns the LiveData to observe; an observer is attached only if it
     * has none.
     */
    override fun initData() {
        viewModel.addressList().apply {
            if (!hasObservers()) {
                observe(this@NewAddressManagerActivity) {
                    // handlerResponseStatus runs for every status. Only success and failure end
                    // the refresh indicator, and finishRefresh(false) marks the refresh as failed.
                    handlerResponseStatus(it.status, it.statusTip)
                    if (it.status == HttpResponseStatus.Status.SUCCESS) {
                        findViewById<SmartRefreshLayout>(R.id.refreshAddress).finishRefresh()
                        // The response is cast to AddressListResponse, and its data, possibly
                        // null, replaces the whole list.
                        adapter.setNewData((it.response as AddressListResponse?)?.data)
                    } else if (it.status == HttpResponseStatus.Status.FAILURE) {
                        findViewById<SmartRefreshLayout>(R.id.refreshAddress).finishRefresh(false)
                    }
                }
            }
        }

        // These two observe calls are guarded the same way, so a rerun of initData adds no second
        // observer and one response gets handled once.
        if (!viewModel.deleteAddressLiveData.hasObservers()) viewModel.deleteAddressLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                toast(getString(R.string.address_delete_success))
                // After a delete the list is rebuilt from a fresh request rather than by removing
                // the row locally.
                viewModel.addressList()
            }
        }

        if (!viewModel.addAddressLiveData.hasObservers()) viewModel.addAddressLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {//通知监听者地址已更新
                SharedFlowBus.withSticky<String>().tryEmit("updateAddress")
                viewModel.addressList()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled edit or any other request code leaves the list as it is.
        if (requestCode == REQUEST_REFRESH && resultCode == Activity.RESULT_OK) {
            initData()
        }
    }

    /**
     * The launchers differ in the TYPE value and in whether a result is expected. Both
     * selectAddress versions start for a result and get the address back under "data", while open
     * and openEdit expect none.
     */
    companion object {

        private const val TYPE_SELECTE = 0
        private const val TYPE_NORMAL = 1
        private const val TYPE_NORMAL_Edit = 2
        private const val TYPE = "type"

        fun selectAddress(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, NewAddressManagerActivity::class.java).putExtra(TYPE, TYPE_SELECTE)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * When started from a fragment, the result goes to the fragment's onActivityResult.
         */
        fun selectAddress(fragment: Fragment, requestCode: Int) {
            val intent = Intent(fragment.requireContext(), NewAddressManagerActivity::class.java).putExtra(TYPE, TYPE_SELECTE)
            fragment.startActivityForResult(intent, requestCode)
        }

        fun open(activity: Activity) {
            activity.startActivity(Intent(activity, NewAddressManagerActivity::class.java).putExtra(TYPE, TYPE_NORMAL))
        }

        fun openEdit(activity: Activity) {
            activity.startActivity(Intent(activity, NewAddressManagerActivity::class.java).putExtra(TYPE, TYPE_NORMAL_Edit))
        }
    }
}
