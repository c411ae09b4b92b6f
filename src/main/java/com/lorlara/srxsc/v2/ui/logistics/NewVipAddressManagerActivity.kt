/*
 * Shows the user's delivery addresses in two lists, available and not available, loaded through
 * AddressViewModel for a goods id. The "type" extra set by the companion launchers picks the mode:
 * select mode returns a tapped address to the caller, while normal and edit modes open
 * NewAddressEditActivity for it. Adding or editing starts that screen with REQUEST_REFRESH, and a
 * RESULT_OK coming back reloads the lists, as pull-to-refresh does. Toggling the default address
 * sends the whole address back through updateAddress.
 */
package com.lorlara.srxsc.v2.ui.logistics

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
import com.lorlara.srxsc.entity.order.AddressDetailEntity
import com.lorlara.srxsc.entity.order.NewVipAddressListResponse
import com.lorlara.srxsc.v2.listener.DialogSureClickListener
import com.lorlara.srxsc.v2.ui.address.NewAddressEditActivity
import com.lorlara.srxsc.v2.ui.password.SetPasswordDialog
import com.lorlara.srxsc.vm.AddressViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.Serializable

class NewVipAddressManagerActivity :
    ViewModelActivity<AddressViewModel>(R.layout.activity_address_manager_vip_new) {

    companion object {
        /**
         * Select mode is also the fallback in the item click handler: any type other than
         * TYPE_NORMAL or TYPE_NORMAL_Edit returns the tapped address as the result.
         */
        private const val TYPE_SELECTE = 0
        private const val TYPE_NORMAL = 1
        private const val TYPE_NORMAL_Edit = 2
        private const val TYPE = "type"
        private const val TYPE_GOOD_ID = "type_good_id"

        /**
         * 返回选择地址
         */
        fun selectAddress(activity: Activity, requestCode: Int, goods_id: Int) {
            // The picked address comes back to the caller's onActivityResult under requestCode, in
            // the "data" extra; goods_id is sent so that the list is split for that goods.
            activity.startActivityForResult(
                Intent(
                    activity,
                    NewVipAddressManagerActivity::class.java
                ).putExtra(TYPE, TYPE_SELECTE)
                    .putExtra(TYPE_GOOD_ID, goods_id), requestCode
            )
        }

        /**
         * 返回选择地址
         */
        fun selectAddress(fragment: Fragment, requestCode: Int, goods_id: Int) {
            fragment.startActivityForResult(
                Intent(
                    fragment.requireContext(),
                    NewVipAddressManagerActivity::class.java
                ).putExtra(TYPE, TYPE_SELECTE)
                    .putExtra(TYPE_GOOD_ID, goods_id), requestCode
            )
        }

        /**
         * 普通管理
         */
        fun open(activity: Activity) = activity.startActivity(
            Intent(
                activity,
                NewVipAddressManagerActivity::class.java
            ).putExtra(TYPE, TYPE_NORMAL)
        )

        /**
         * 可编辑管理
         */
        fun openEdit(activity: Activity) = activity.startActivity(
            Intent(
                activity,
                NewVipAddressManagerActivity::class.java
            ).putExtra(TYPE, TYPE_NORMAL_Edit)
        )

    }

    /**
     * Shared by the add and both edit launches, so any RESULT_OK under this code reloads the
     * lists.
     */
    private val REQUEST_REFRESH = 100

    private val availableAdapter = NewAddressListAdapter()

    private val adapterNotAvailable = NewNotAvailableAddressListAdapter()

    var goodId: Int = 0 //用于选择地址,商品id

    /**
     * Built lazily on the first tap of an unavailable address; its callback does nothing.
     */
    private val noAvailableAddressTipsDialog: SetPasswordDialog by lazy {
        SetPasswordDialog(this) {

        }
    }

    /**
     * AndroidViewModelFactory is used so the AddressViewModel can be built with the application.
     */
    override fun setViewModel(): AddressViewModel =
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[AddressViewModel::class.java]

    override fun statusTitleBar(): View =
        findViewById<TitleBar>(R.id.titleAddress)

    override fun initUI() {
        findViewById<RecyclerView>(R.id.rvAddressAvailable).apply {
            layoutManager = LinearLayoutManager(this@NewVipAddressManagerActivity)
            adapter = availableAdapter
        }
        findViewById<RecyclerView>(R.id.rvAddressNoAvailable).apply {
            layoutManager = LinearLayoutManager(this@NewVipAddressManagerActivity)
            adapter = adapterNotAvailable
        }

        //编辑地址
        availableAdapter.setEditAddress(object : DialogSureClickListener {
            // A missing "type" extra reads as TYPE_NORMAL. Edit mode uses editAddress, and every
            // other mode, select included, uses editNoDeleteAddress.
            override fun ok(index: Int) {
                (availableAdapter.data[index] as AddressDetailEntity).let {
                    it.id?.let { id ->
                        if (intent.getIntExtra(TYPE, TYPE_NORMAL) == TYPE_NORMAL_Edit) {
                            NewAddressEditActivity.editAddress(
                                this@NewVipAddressManagerActivity, id, REQUEST_REFRESH,
                                it.address.toString(), it.consignee.toString()
                            )
                        } else {
                            NewAddressEditActivity.editNoDeleteAddress(
                                this@NewVipAddressManagerActivity, id, REQUEST_REFRESH,
                                it.address.toString(), it.consignee.toString()
                            )
                        }
                    }
                }
            }

            override fun del(index: Int) {
            }

            override fun setDefault(index: Int, isChecked: Boolean) {
                (availableAdapter.data[index] as AddressDetailEntity).let {
                    // A request goes out only when the row is already the default or is being
                    // checked. Example: unchecking a non-default row (false, false) sends nothing,
                    // while unchecking the default row sends is_default "0".
                    if (it.is_default || isChecked) {
                        // Checking the default row again when it is already first in the list is a
                        // no-op.
                        if (index == 0 && it.is_default && isChecked) {
                            return
                        }
                        val map = hashMapOf<String, String>().apply {
                            put("consignee", it.consignee.toString()) //收货人
                            put("gender", "MALE") //性别
                            put("province_id", it.province_id.toString()) //省
                            put("city_id", it.city_id.toString()) //市
                            put("district_id", it.district_id.toString()) //区
                            put("address", it.address.toString()) //详细地址
                            put("mobile", it.mobile.toString()) //手机号
                            put("is_default", if (isChecked) "1" else "0") //是否设置为默认地址：1是  0否
                        }
                        // With a null id no update is sent, so the switch state is not saved
                        // anywhere.
                        it.id?.apply {
                            getViewModel().updateAddress(this.toString(), map)
                        }
                    }
                }
            }

        })
        //选择地址
        availableAdapter.setOnItemClickListener { _, _, i ->
            val data = availableAdapter.data[i] as AddressDetailEntity
            // The item tap passes full_user_address to the editor, while the edit button passes
            // address.
            if (intent.getIntExtra(TYPE, TYPE_NORMAL) == TYPE_NORMAL_Edit) {
                data.id?.let { id ->
                    NewAddressEditActivity.editAddress(
                        this,
                        id,
                        REQUEST_REFRESH,
                        data.full_user_address.toString(),
                        data.consignee.toString()
                    )
                }
            } else if (intent.getIntExtra(TYPE, TYPE_NORMAL) == TYPE_NORMAL) {
                data.id?.let { id ->
                    NewAddressEditActivity.editNoDeleteAddress(
                        this,
                        id,
                        REQUEST_REFRESH,
                        data.full_user_address.toString(),
                        data.consignee.toString()
                    )
                }
            } else {
                //需要返回值
                val intent = intent
                // Reuses the launching intent as the result, so the caller gets its own extras
                // back plus "data". The entity must be Serializable or this cast throws.
                intent.putExtra("data", data as Serializable)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        //不可选择地址 编辑
        adapterNotAvailable.setEditAddress(object : DialogSureClickListener {
            override fun ok(index: Int) {
                (adapterNotAvailable.data[index] as AddressDetailEntity).let {
                    it.id?.let { id ->
                        if (intent.getIntExtra(TYPE, TYPE_NORMAL) == TYPE_NORMAL_Edit) {
                            NewAddressEditActivity.editAddress(
                                this@NewVipAddressManagerActivity, id, REQUEST_REFRESH,
                                it.address.toString(), it.consignee.toString()
                            )
                        } else {
                            NewAddressEditActivity.editNoDeleteAddress(
                                this@NewVipAddressManagerActivity, id, REQUEST_REFRESH,
                                it.address.toString(), it.consignee.toString()
                            )
                        }
                    }
                }
            }

            override fun del(index: Int) {
                TODO("Not yet implemented")
            }

            override fun setDefault(index: Int, isChecked: Boolean) {
                TODO("Not yet implemented")
            }

        })

        //不可选择地址,
        adapterNotAvailable.setOnItemClickListener { adapter, view, position ->
            noAvailableAddressTipsDialog.show()
            // The title is set after show(), on the same lazily created dialog each time.
            noAvailableAddressTipsDialog.setAddressAvailablePostageTitle()
        }

        //刷新列表
        findViewById<SmartRefreshLayout>(R.id.refreshAddress).apply {
            setOnRefreshListener {
                // Pull-to-refresh requests the list again with the same goods id.
                initData()
            }
        }

        findViewById<TextView>(R.id.btnAddAddress).apply {
            setOnClickListener {
                // Returns through onActivityResult with REQUEST_REFRESH, so a saved new address
                // reloads both lists.
                NewAddressEditActivity.addAddress(this@NewVipAddressManagerActivity, REQUEST_REFRESH)
            }
        }
    }


    override fun initData() {
        // The management modes pass no goods id, so 0 is sent and the list still loads.
        goodId = intent.getIntExtra(TYPE_GOOD_ID, 0)
        // The goods id is read again on every refresh, so the request always uses the extra the
        // activity was started with.
        val vipAddressList = getViewModel().addressOfDeliveryList(goodId)
        // Observes only when the LiveData has no observer yet. If the view model hands back the
        // same LiveData on refresh, this stops observers from stacking up and handling each
        // response several times.
        if (!vipAddressList.hasObservers()) {
            vipAddressList.observe(this) {
                // Called for every status, including non-final ones, before success or failure is
                // handled below.
                handlerResponseStatus(it.status, it.statusTip)
                if (it.status == HttpResponseStatus.Status.SUCCESS) {
                    // The spinner is stopped only on SUCCESS or FAILURE; other statuses leave it
                    // running.
                    findViewById<SmartRefreshLayout>(R.id.refreshAddress).apply {
                        finishRefresh()
                    }
                    (it.response as NewVipAddressListResponse?)?.let {
                        //成功
                        it.data?.apply {
                            // Each section title is hidden when its list is null or empty.
                            findViewById<TextView>(R.id.tvAvailable).apply {
                                //可操作标题
                                visibility = if (available.isNullOrEmpty()) View.GONE else View.VISIBLE
                            }
                            findViewById<TextView>(R.id.tvNotAvailable).apply {
                                //不可操作地址
                                visibility =
                                    if (not_available.isNullOrEmpty()) View.GONE else View.VISIBLE
                            }

                            // toMutableList gives the adapter a list of its own; a null list is
                            // passed through unchanged.
                            availableAdapter.setNewData(available?.toMutableList())
                            adapterNotAvailable.setNewData(not_available?.toMutableList())
                        }
                    }
                } else if (it.status == HttpResponseStatus.Status.FAILURE) {
                    findViewById<SmartRefreshLayout>(R.id.refreshAddress).apply {
                        finishRefresh(false)
                    }
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor (not RESULT_OK) leaves the lists as they are.
        if (requestCode == REQUEST_REFRESH && resultCode == Activity.RESULT_OK) {
            initData()
        }
    }
}
