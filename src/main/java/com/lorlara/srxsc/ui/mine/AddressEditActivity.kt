/*
 * Screen for adding, editing or deleting one address through AddressViewModel. The companion
 * launchers choose a mode in the intent, and initUI reads that mode to decide which buttons show
 * and to wire the click handlers. initData asks the view model to load region data, passing the
 * address id in the two edit modes. The region picker writes its choice into
 * viewModel.selectProvince, and the add and save handlers read those ids together with the form
 * fields. Three LiveData observers react to the responses, and on success they set RESULT_OK and
 * finish.
 */
package com.lorlara.srxsc.ui.mine

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.interfaces.IPickerViewData
import com.raltazo.mvvm.util.SharedFlowBus
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.AddressViewModel
import razerdp.util.KeyboardUtils

/**
 * Mode is stored in type, and the selected region lives in the view model, so the picker and the
 * validation both read the same selectProvince object.
 */
class AddressEditActivity :
    ViewModelActivity<AddressViewModel>(R.layout.activity_address_edit) {

    companion object {

        /**
         * Intent extra keys. ADDRESS_ID, USER_ADDRESS and CONSIGNEE are only put by the two edit
         * launchers.
         */
        private const val TYPE = "type"
        private const val ADDRESS_ID = "address_id"
        private const val USER_ADDRESS = "user_address"
        private const val CONSIGNEE = "consignee"

        /**
         * TYPE_ADD shows only the add button, TYPE_EDIT shows save and delete, and TYPE_NO_DELETE
         * shows save only.
         */
        private const val TYPE_ADD = 0
        private const val TYPE_EDIT = 1
        private const val TYPE_NO_DELETE = 2

        fun addAddress(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, AddressEditActivity::class.java)
                .putExtra(TYPE, TYPE_ADD)
            activity.startActivityForResult(intent, requestCode)
        }

        fun editAddress(activity: Activity, addressId: Int, requestCode: Int, fullUserAddress: String,consignee:String) {
            // putExtra with a key that is already present replaces the old value, so the mode sent
            // is TYPE_EDIT.
            val intent = Intent(activity, AddressEditActivity::class.java)
                .putExtra(TYPE, TYPE_ADD)
                .putExtra(TYPE, TYPE_EDIT)
                .putExtra(ADDRESS_ID, addressId)
                .putExtra(USER_ADDRESS, fullUserAddress)
                .putExtra(CONSIGNEE, consignee)
            activity.startActivityForResult(intent, requestCode)
        }

        fun editNoDeleteAddress(activity: Activity, addressId: Int, requestCode: Int, fullUserAddress: String,consignee:String) {
            // The last TYPE put wins, so the mode sent is TYPE_NO_DELETE.
            val intent = Intent(activity, AddressEditActivity::class.java)
                .putExtra(TYPE, TYPE_ADD)
                .putExtra(TYPE, TYPE_EDIT)
                .putExtra(TYPE, TYPE_NO_DELETE)
                .putExtra(ADDRESS_ID, addressId)
                .putExtra(USER_ADDRESS, fullUserAddress)
                .putExtra(CONSIGNEE, consignee)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Set from the intent in initUI. initData reads it, so it only sees the intent's mode if
     * initUI has already run.
     */
    private var type = TYPE_ADD

    /**
     * Built lazily, on the first tap of the area field. The callback's p1, p2 and p3 are indices
     * into the province, city and area lists. They must line up with the provinceUIList,
     * cityUIList and areaUIList given to setPicker. If provinceList is null, nothing is stored.
     */
    private val option: OptionsPickerView<IPickerViewData> by lazy {
        OptionsPickerBuilder(this) { p1, p2, p3,v ->
            this@AddressEditActivity.viewModel.provinceList?.let {
                val province = it[p1]
                val city = province.cityList[p2]
                val area = city.areaList[p3]
                this@AddressEditActivity.viewModel.selectProvince.provinceId = province.provinceId
                this@AddressEditActivity.viewModel.selectProvince.provinceName = province.provinceName
                this@AddressEditActivity.viewModel.selectProvince.cityId = city.cityId
                this@AddressEditActivity.viewModel.selectProvince.cityName = city.cityName
                this@AddressEditActivity.viewModel.selectProvince.areaId = area.id
                this@AddressEditActivity.viewModel.selectProvince.areaName = area.areaName
                // Names are joined with no separator: province A, city B and area C show as "ABC".
                findViewById<TextView>(R.id.tvAddressArea).text = "${province.provinceName}${city.cityName}${area.areaName}"
            }
        }.build()
    }

    override fun setViewModel(): AddressViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(AddressViewModel::class.java)
    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleAddress)
    }

    override fun initViewModel() {
        viewModel.addAddressLiveData.observe(this) { resource ->
            handlerResponseStatus(resource.status, resource.statusTip)
            if (resource.status == HttpResponseStatus.Status.SUCCESS) {
                // Emitted before finish, so listeners on the String channel learn that the address
                // list changed.
                SharedFlowBus.withSticky(String::class.java).tryEmit("updateAddress")
                toast(getString(R.string.address_save_success))
                // Setting the result before finish lets the caller's onActivityResult see
                // RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        viewModel.addressDetailLiveData.observe(this) { resource ->
            handlerResponseStatus(resource.status, resource.statusTip)
            if (resource.status == HttpResponseStatus.Status.SUCCESS) {
                resource.response?.data?.apply {
                    // Cleared here and filled at the end of this block from the CONSIGNEE extra.
                    findViewById<ClearEditText>(R.id.etAddressName).setText("")
                    findViewById<ClearEditText>(R.id.etAddressMobile).setText(mobile)
                    // Overwritten at the end of this block by the USER_ADDRESS extra, so the shown
                    // detail text comes from the launcher.
                    findViewById<ClearEditText>(R.id.etAddressDetailArea).setText("${province}${city}${district}")
                    // Area text stays empty unless all three ids are present
                    findViewById<TextView>(R.id.tvAddressArea).text =
                        province_id?.toInt()?.let { provinceId ->
                            city_id?.toInt()?.let { cityId ->
                                district_id?.toInt()?.let { districtId ->
                                    viewModel.queryAddressString(provinceId, cityId, districtId)
                                }
                            }
                        }
                    findViewById<Switch>(R.id.defaultSwitch).isChecked = is_default
                    // Any other value, including null, checks the female button.
                    if (gender == "MALE") {
                        findViewById<AppCompatRadioButton>(R.id.btnMale).isChecked = true
                    } else {
                        findViewById<AppCompatRadioButton>(R.id.btnFemale).isChecked = true
                    }
                    findViewById<ClearEditText>(R.id.etAddressName).setText(intent.getStringExtra(CONSIGNEE))
                    findViewById<ClearEditText>(R.id.etAddressDetailArea).setText(intent.getStringExtra(USER_ADDRESS))
                }
            }
        }
        viewModel.deleteAddressLiveData.observe(this) { resource ->
            handlerResponseStatus(resource.status, resource.statusTip)
            if (resource.status == HttpResponseStatus.Status.SUCCESS) {
                toast(getString(R.string.address_delete_success))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun initUI() {
        // A missing extra falls back to add mode.
        type = intent.getIntExtra(TYPE, TYPE_ADD)
        // Add is visible only in TYPE_ADD, save in both edit modes, and delete only in TYPE_EDIT.
        findViewById<TextView>(R.id.btnAddAddress).isGone = type != TYPE_ADD
        findViewById<TextView>(R.id.btnSaveAddress).isGone =
            type != TYPE_EDIT && type != TYPE_NO_DELETE
        findViewById<TextView>(R.id.btnDeleteAddress).isGone = type != TYPE_EDIT

        findViewById<TextView>(R.id.tvAddressArea).setOnClickListener {
            // While provinceUIData is still null, because the region data has not loaded, a tap
            // does nothing.
            this@AddressEditActivity.viewModel.provinceUIData?.apply {
                // The soft keyboard is closed first when it is open, then the picker is shown.
                if (KeyboardUtils.isOpen()) {
                    KeyboardUtils.close(this@AddressEditActivity)
                }
                // The three linked lists are set again on every tap, so the picker always reflects
                // the view model's current data.
                option.setPicker(provinceUIList, cityUIList, areaUIList)
                option.show()
            }
        }

        findViewById<TextView>(R.id.btnAddAddress).setOnClickListener {
            // Gender is sent as "MALE" or "FEMALE", is_default as "1" or "0", and the region ids
            // as decimal strings taken from selectProvince.
            val data = hashMapOf(
                "consignee" to findViewById<ClearEditText>(R.id.etAddressName).text!!.toString(),
                "gender" to if (findViewById<AppCompatRadioButton>(R.id.btnMale).isChecked) {
                    "MALE"
                } else {
                    "FEMALE"
                },
                "province_id" to viewModel.selectProvince.provinceId.toString(),
                "city_id" to viewModel.selectProvince.cityId.toString(),
                "district_id" to viewModel.selectProvince.areaId.toString(),
                "address" to findViewById<ClearEditText>(R.id.etAddressDetailArea).text!!.toString(),
                "mobile" to findViewById<ClearEditText>(R.id.etAddressMobile).text!!.toString(),
                "is_default" to if (findViewById<Switch>(R.id.defaultSwitch).isChecked) {
                    "1"
                } else {
                    "0"
                }
            )
            // On invalid input, isParamValid has already shown a toast, and the map is discarded.
            if (isParamValid()) {
                viewModel.addAddress(data)
            }
        }

        findViewById<TextView>(R.id.btnSaveAddress).setOnClickListener {
            // Same fields as the add request. Only the call below differs.
            val data = hashMapOf(
                "consignee" to findViewById<ClearEditText>(R.id.etAddressName).text!!.toString(),
                "gender" to if (findViewById<AppCompatRadioButton>(R.id.btnMale).isChecked) {
                    "MALE"
                } else {
                    "FEMALE"
                },
                "province_id" to viewModel.selectProvince.provinceId.toString(),
                "city_id" to viewModel.selectProvince.cityId.toString(),
                "district_id" to viewModel.selectProvince.areaId.toString(),
                "address" to findViewById<ClearEditText>(R.id.etAddressDetailArea).text!!.toString(),
                "mobile" to findViewById<ClearEditText>(R.id.etAddressMobile).text!!.toString(),
                "is_default" to if (findViewById<Switch>(R.id.defaultSwitch).isChecked) {
                    "1"
                } else {
                    "0"
                }
            )
            if (isParamValid()) {
                // The address id comes from the intent, defaulting to 0 when it is missing, and is
                // sent as a string.
                viewModel.updateAddress(intent.getIntExtra(ADDRESS_ID, 0).toString(), data)
            }
        }

        findViewById<TextView>(R.id.btnDeleteAddress).setOnClickListener {
            // The same id is sent as a Long. The deleteAddressLiveData observer handles success by
            // finishing with RESULT_OK.
            viewModel.deleteAddress(intent.getIntExtra(ADDRESS_ID, 0).toLong())
        }
    }

    override fun initData() {
        // The address id is passed only in the two edit modes; add mode passes 0.
        viewModel.getProvinceFromAssets(
            if (type == TYPE_EDIT || type == TYPE_NO_DELETE) {
                intent.getIntExtra(ADDRESS_ID, 0)
            } else {
                0
            }
        )
    }

    /**
     * Checks run in order, and the first failure shows its own toast and returns false. The mobile
     * must be non-empty and at least 11 characters, so 10 digits fail. All three region ids must
     * be non-zero, which holds once the picker has set them. The detail address must be non-empty.
     */
    private fun isParamValid(): Boolean {
        if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.etAddressName).text)) {
            toast(getString(R.string.consignee_invalid))
            return false
        }
        if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.etAddressMobile).text) || findViewById<ClearEditText>(
                R.id.etAddressMobile
            ).text!!.length < 11
        ) {
            toast(getString(R.string.mobile_invalid))
            return false
        }
        if (viewModel.selectProvince.provinceId == 0 || viewModel.selectProvince.cityId == 0 || viewModel.selectProvince.areaId == 0) {
            toast(getString(R.string.province_invalid))
            return false
        }
        if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.etAddressDetailArea).text)) {
            toast(getString(R.string.address_invalid))
            return false
        }
        return true
    }

}
