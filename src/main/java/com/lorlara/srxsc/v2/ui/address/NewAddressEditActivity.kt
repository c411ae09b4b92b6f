/*
 * Adds a new delivery address or edits or deletes an existing one. The screen picks its mode from
 * the type extra in initUI, and that mode decides which buttons show. The mode also decides
 * whether initData loads an existing record and whether onResume checks the clipboard. A
 * province/city/district picker writes the chosen ids into viewModel.selectProvince. Both save
 * buttons read those ids, and isParamValid checks them. The view model's LiveData observers fill
 * the form from a loaded or parsed address. They also close the screen with RESULT_OK after a
 * successful save or delete.
 */
package com.lorlara.srxsc.v2.ui.address

import android.app.Activity
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.interfaces.IPickerViewData
import com.raltazo.mvvm.util.SharedFlowBus
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.AddressViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import razerdp.util.KeyboardUtils

/**
 * @desc 地址编辑
 */
class NewAddressEditActivity :
    ViewModelActivity<AddressViewModel>(R.layout.activity_address_edit_new) {

    /**
     * The mode values are stored under the TYPE extra. ADDRESS_ID, USER_ADDRESS and CONSIGNEE are
     * only read back in edit modes.
     */
    companion object {

        // 类型
        const val TYPE = "type"

        /**
         * TYPE_ADD shows only the add button. TYPE_EDIT shows the save and delete buttons.
         * TYPE_NO_DELETE shows the save button and hides delete.
         */
        const val TYPE_ADD = 0
        const val TYPE_EDIT = 1
        const val TYPE_NO_DELETE = 2

        // 地址id
        const val ADDRESS_ID = "address_id"

        //地址
        const val USER_ADDRESS = "user_address"

        // 收货人
        const val CONSIGNEE = "consignee"

        /**
         * Only TYPE is set, so ADDRESS_ID falls back to 0 wherever it is read.
         */
        fun addAddress(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, NewAddressEditActivity::class.java).putExtra(
                    TYPE,
                    TYPE_ADD
                ), requestCode
            )
        }

        fun editAddress(
            activity: Activity,
            addressId: Int,
            requestCode: Int,
            fullUserAddress: String,
            consignee: String
        ) {
            // Each putExtra with the same key replaces the previous value, so TYPE ends up as
            // TYPE_EDIT.
            activity.startActivityForResult(
                Intent(activity, NewAddressEditActivity::class.java)
                    .putExtra(TYPE, TYPE_ADD)
                    .putExtra(TYPE, TYPE_EDIT)
                    .putExtra(ADDRESS_ID, addressId)
                    .putExtra(USER_ADDRESS, fullUserAddress)
                    .putExtra(CONSIGNEE, consignee), requestCode
            )
        }

        fun editNoDeleteAddress(
            activity: Activity,
            addressId: Int,
            requestCode: Int,
            fullUserAddress: String,
            consignee: String
        ) {
            // Of the three TYPE puts, the last one wins, so the screen opens in TYPE_NO_DELETE
            // mode.
            activity.startActivityForResult(
                Intent(activity, NewAddressEditActivity::class.java)
                    .putExtra(TYPE, TYPE_ADD)
                    .putExtra(TYPE, TYPE_EDIT)
                    .putExtra(TYPE, TYPE_NO_DELETE)
                    .putExtra(ADDRESS_ID, addressId)
                    .putExtra(USER_ADDRESS, fullUserAddress)
                    .putExtra(CONSIGNEE, consignee), requestCode
            )
        }
    }

    // 类型
    private var type = TYPE_ADD

    // 省市区三级联动
    private val option: OptionsPickerView<IPickerViewData> by lazy {
        // The listener gets one index per picker column. It expects those indices to match
        // positions in viewModel.provinceList and in its nested cityList and areaList. Nothing
        // happens while provinceList is null.
        OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            viewModel.provinceList?.let {
                // For example, options 2, 0, 3 select the third province, that province's first
                // city, and that city's fourth area.
                val pEntity = it[options1]
                val cEntity = pEntity.cityList[options2]
                val aEntity = cEntity.areaList[options3]
                // 记录选中的省市区
                viewModel.selectProvince.provinceId = pEntity.provinceId
                viewModel.selectProvince.provinceName = pEntity.provinceName
                viewModel.selectProvince.cityId = cEntity.cityId
                viewModel.selectProvince.cityName = cEntity.cityName
                viewModel.selectProvince.areaId = aEntity.id
                viewModel.selectProvince.areaName = aEntity.areaName
                // 显示选中的省市区
                val tvArea = findViewById<TextView>(R.id.tvAddressArea)
                // The label joins the three names with single spaces, for example "P C A".
                tvArea.text = "${pEntity.provinceName} ${cEntity.cityName} ${aEntity.areaName}"
            }
        }
        ).build<IPickerViewData>()
    }

    override fun setViewModel(): AddressViewModel {
        val factory =
            ViewModelProvider.AndroidViewModelFactory(this.application)
        return ViewModelProvider(this, factory).get(AddressViewModel::class.java)
    }


    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleAddress)
    }

    override fun initViewModel() {
        // A successful save emits "updateAddress" on the sticky bus, then finishes with RESULT_OK.
        // Because the bus is sticky, a collector that subscribes later can still receive the
        // event.
        viewModel.addAddressLiveData.observe(this) {
            handlerResponseStatus(status = it.status, errorTip = it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                //发送广播
                SharedFlowBus.withSticky<String>().tryEmit("updateAddress")
                toast(getString(R.string.address_save_success))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // Loads the record requested by initData in edit modes. The name field is cleared first
        // and later refilled from the CONSIGNEE extra.
        viewModel.addressDetailLiveData.observe(this) {
            handlerResponseStatus(status = it.status, errorTip = it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response?.data?.let { address ->
                    findViewById<ClearEditText>(R.id.etAddressName).setText("")
                    findViewById<ClearEditText>(R.id.etAddressMobile).setText(address.mobile)
                    findViewById<ClearEditText>(R.id.etAddressDetailArea).setText(address.address)
                    // 所在行政区
                    findViewById<TextView>(R.id.tvAddressArea).text =
                        address.province_id?.toInt()?.let { province ->
                            address.city_id?.toInt()?.let { city ->
                                address.district_id?.toInt()?.let { area ->
                                    viewModel.queryAddressString(province, city, area)
                                }
                            }
                        }
                    findViewById<Switch>(R.id.defaultSwitch).isChecked = address.is_default
                    // 性别
                    if (address.gender == "MALE") {
                        findViewById<AppCompatRadioButton>(R.id.btnMale).isChecked = true
                    } else {
                        findViewById<AppCompatRadioButton>(R.id.btnFemale).isChecked = true
                    }

                    //获取传参
                    findViewById<ClearEditText>(R.id.etAddressName).setText(intent.getStringExtra(CONSIGNEE))
                    findViewById<ClearEditText>(R.id.etAddressDetailArea).setText(intent.getStringExtra(USER_ADDRESS))
                }
            }
        }

        // A successful delete finishes with RESULT_OK, the same result code as a save.
        viewModel.deleteAddressLiveData.observe(this) {
            handlerResponseStatus(status = it.status, errorTip = it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                toast(getString(R.string.address_delete_success))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // Fills the form from the server's parse of clipboard text, which
        // viewModel.addressAnalysis requests from the dialog's confirm button.
        viewModel.analysisAddressLiveData.observe(this) {
            handlerResponseStatus(status = it.status, errorTip = it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                it.response?.data?.let { address ->


                    Log.d("whui", "analysisAddressLiveData: $address")
                    //收货人:
                    findViewById<ClearEditText>(R.id.etAddressName).setText(address.consignee)
                    //电话号码
                    findViewById<ClearEditText>(R.id.etAddressMobile).setText(address.mobile)
                    //收货地址
                    findViewById<ClearEditText>(R.id.etAddressDetailArea).setText(address.l_address)
                    // 所在行政区
                    findViewById<TextView>(R.id.tvAddressArea).text =
                        address.province_id?.let { province ->
                            address.city_id?.let { city ->
                                address.district_id?.let { area ->
                                    viewModel.queryAddressString(province, city, area)
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Holds the pending clipboard check so that onPause can cancel it.
     */
    private var clipboardJob: Job? = null

    override fun onPause() {
        // Cancelling here stops the one-second delay. This keeps the dialog from popping up after
        // the screen has left the foreground.
        clipboardJob?.cancel()
        clipboardJob = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Only add mode checks the clipboard. type holds the mode read in initUI.
        if (type == TYPE_ADD) {
            runBlocking {
                // The job runs in GlobalScope, so only the cancel in onPause stops it. runBlocking
                // does not wait for it to finish.
                clipboardJob = GlobalScope.launch {
                    delay(1000)
                    // The clipboard is read after one second, which needs clipboardManager to have
                    // been set in initUI.
                    getClipboardText()?.let { txt ->
                        if (isAddress(txt)) {
                            // The dialog must be built on the main thread, so the code switches
                            // from the background job to Dispatchers.Main.
                            withContext(Dispatchers.Main) {
                                showClipboardDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initUI() {
        // Falls back to TYPE_ADD when no extra is present. The value is then used by onResume,
        // initData and the button visibility below.
        type = intent.getIntExtra(TYPE, TYPE_ADD)
        findViewById<TextView>(R.id.btnAddAddress).visibility =
            if (type == TYPE_ADD) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.btnSaveAddress).visibility =
            if (type == TYPE_EDIT || type == TYPE_NO_DELETE) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.btnDeleteAddress).visibility =
            if (type == TYPE_EDIT) View.VISIBLE else View.GONE
        // This must come before any call to getClipboardText, because clipboardManager is lateinit
        // and reading it earlier throws.
        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        if (type == TYPE_ADD) {
            // 默认不选中默认地址
            findViewById<Switch>(R.id.defaultSwitch).isChecked = false
        }

        findViewById<TextView>(R.id.tvAddressArea).setOnClickListener {
            // 显示省市县三级联动数据
            viewModel.provinceUIData?.let {

                // 弹出选择器前，若键盘已打开则先隐藏键盘
                if (KeyboardUtils.isOpen()) {
                    KeyboardUtils.close(this)
                }

                // The picker gets three parallel lists for its linked columns. Its listener maps
                // the chosen indices back through provinceList.
                option.setPicker(it.provinceUIList, it.cityUIList, it.areaUIList)
                option.show()
            }
        }

        findViewById<TextView>(R.id.btnAddAddress).setOnClickListener {
            // 标记需要刷新数据
            SPUtil.getInstance("isVipRefreshData").putBoolean("isRefresh", true)
            // 新建地址
            val params = hashMapOf(
                "consignee" to findViewById<ClearEditText>(R.id.etAddressName).text!!.toString(),
                "gender" to if (findViewById<AppCompatRadioButton>(R.id.btnMale).isChecked) "MALE" else "FEMALE",
                "province_id" to viewModel.selectProvince.provinceId.toString(),
                "city_id" to viewModel.selectProvince.cityId.toString(),
                "district_id" to viewModel.selectProvince.areaId.toString(),
                "address" to findViewById<ClearEditText>(R.id.etAddressDetailArea).text!!.toString(),
                "mobile" to findViewById<ClearEditText>(R.id.etAddressMobile).text!!.toString(),
                "is_default" to if (findViewById<Switch>(R.id.defaultSwitch).isChecked) "1" else "0",
            )
            // The params are built before validation runs. Nothing is sent unless every check
            // passes.
            if (isParamValid())
                viewModel.addAddress(params)
        }


        findViewById<TextView>(R.id.btnSaveAddress).setOnClickListener {
            // 标记需要刷新数据
            SPUtil.getInstance("isVipRefreshData").putBoolean("isRefresh", true)
            // 保存修改地址
            val params = hashMapOf(
                "consignee" to findViewById<ClearEditText>(R.id.etAddressName).text!!.toString(),
                "gender" to if (findViewById<AppCompatRadioButton>(R.id.btnMale).isChecked) "MALE" else "FEMALE",
                "province_id" to viewModel.selectProvince.provinceId.toString(),
                "city_id" to viewModel.selectProvince.cityId.toString(),
                "district_id" to viewModel.selectProvince.areaId.toString(),
                "address" to findViewById<ClearEditText>(R.id.etAddressDetailArea).text!!.toString(),
                "mobile" to findViewById<ClearEditText>(R.id.etAddressMobile).text!!.toString(),
                "is_default" to if (findViewById<Switch>(R.id.defaultSwitch).isChecked) "1" else "0",
            )
            if (isParamValid())
                // The id comes from the ADDRESS_ID extra and defaults to 0. It is sent as a string
                // next to the same field map that adding uses.
                viewModel.updateAddress(
                    intent.getIntExtra(ADDRESS_ID, 0).toString(),
                    params
                )
        }

        findViewById<TextView>(R.id.btnDeleteAddress).setOnClickListener {
            // The delete result arrives in deleteAddressLiveData, which finishes the screen on
            // success.
            viewModel.deleteAddress(intent.getIntExtra(ADDRESS_ID, 0).toLong())
        }

        // Lets the user open the paste dialog by hand in any mode. The automatic check in onResume
        // only runs when adding.
        findViewById<ShapeTextView>(R.id.tvClipboar).setOnClickListener {
            showClipboardDialog()
        }
    }

    override fun initData() {
        // Add mode passes 0. Edit modes pass the address id so the view model can load the record
        // along with the region data.
        viewModel.getProvinceFromAssets(if (type == TYPE_EDIT || type == TYPE_NO_DELETE) intent.getIntExtra(
            ADDRESS_ID,
            0
        ) else 0)
    }

    /**
     * The checks run in order and stop at the first failure, showing one toast: name, then mobile,
     * then region, then detail address.
     */
    private fun isParamValid(): Boolean {
        if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.etAddressName).text)) {
            toast(getString(R.string.consignee_invalid))
            return false
        }
        // Only a minimum length is checked. For example, 10 characters fail and 12 pass.
        if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.etAddressMobile).text) || findViewById<ClearEditText>(
                R.id.etAddressMobile
            ).text!!.length < 11
        ) {
            toast(getString(R.string.mobile_invalid))
            return false
        }
        // All three ids must be non-zero. These ids are set by the picker listener in this code.
        if (!((viewModel.selectProvince.provinceId != 0) && (viewModel.selectProvince.cityId != 0) && (viewModel.selectProvince.areaId != 0))) {
            toast(getString(R.string.province_invalid))
            return false
        }
        if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.etAddressDetailArea).text)) {
            toast(getString(R.string.address_invalid))
            return false
        }
        return true
    }

    //==========判断当前复制板是否有地址===========
    //利用ClipboardManager来获取当前剪切板的信息
    private lateinit var clipboardManager: ClipboardManager
    /**
     * Returns the first item's text only when the primary clip reports a plain-text MIME type. It
     * returns null when the clipboard is empty, holds another type, or the item has no text.
     */
    fun getClipboardText(): String? {
        if (clipboardManager.hasPrimaryClip() && clipboardManager.primaryClipDescription?.hasMimeType(
                ClipDescription.MIMETYPE_TEXT_PLAIN
            ) == true
        ) {
            clipboardManager.primaryClip?.getItemAt(0)?.text?.let { clipboardData ->
                // 在这里处理复制的文本内容
                return clipboardData.toString()
            }
        }
        return null
    }


    //==========剪切板快速填入框===========
    fun showClipboardDialog() {
        val context = this
        // The clipboard is read again here rather than reusing what onResume read, so the text may
        // have changed in between.
        val cbt: String? = getClipboardText() //剪切板内容

        // 使用 LayoutInflater 来获取自定义的布局
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_clipboard, null)

        // 创建一个对话框构建器
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setView(dialogView)
        // The dialog is created before validation. When the text fails, the method returns without
        // ever showing it.
        val dialog = alertDialogBuilder.create()
        //透明背景
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // 获取布局中的组件并设置事件处理
        dialogView.findViewById<TextView>(R.id.tv_title).text = "粘贴剪切板中的地址"

        // 检测地址
        if (cbt == null || !isAddress(cbt)) {
            // 显示 Toast 消息
            showToast("未识别到有效地址", context)
            return
        }

        // The text is spaced out only for display. The original cbt is what gets sent for parsing.
        val message = formatAddressWithEmptyLines(cbt)
        dialogView.findViewById<TextView>(R.id.tv_message).text = message

        dialogView.findViewById<TextView>(R.id.btn_positive).setOnClickListener {
            // Confirming passes the raw clipboard text to addressAnalysis. The result comes back
            // through analysisAddressLiveData.
            dialog.dismiss() // 关闭对话框
            //解析地址并填入地址框
            viewModel.addressAnalysis(cbt)
        }

        dialogView.findViewById<TextView>(R.id.btn_negative).setOnClickListener {
            dialog.dismiss() // 关闭对话框
        }

        // 显示对话框
        dialog.show()
    }

    //地址校验
    fun isAddress(text: String): Boolean {
        // This is a loose check: the text only needs to contain one keyword anywhere.
        val keywords = listOf(
            "省", "市", "区", "街道", "路", "号", "电话", "号码", "收货人", "收件人", "地址", "地区"
        )
        // For example, any text containing the single character "路" counts as an address. Text
        // with none of the keywords returns false.
        return keywords.any { keyword -> text.contains(keyword) }
    }

    //粘贴板地址格式化
    private fun formatAddressWithEmptyLines(address: String): String {
        // Every line break is doubled, for example "a\nb" becomes "a\n\nb". Text without line
        // breaks comes back unchanged.
        val lines = address.split("\n")
        return lines.joinToString("\n\n")
    }
}
