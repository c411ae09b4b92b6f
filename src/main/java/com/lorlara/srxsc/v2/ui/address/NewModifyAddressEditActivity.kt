/*
 * Lets a user change the detail line of one order's delivery address; the order id arrives as the
 * ORDER_ID extra. initData requests the current address, and its observer fills the form from the
 * first entry and stores the region in addressArea. Save opens a confirmation dialog whose confirm
 * action sends the trimmed detail text for that order. On success the screen returns addressArea
 * plus that text as the "data" extra and finishes.
 */
package com.lorlara.srxsc.v2.ui.address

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
import com.lorlara.srxsc.v2.ui.chat.SetSureDialog
import com.lorlara.srxsc.vm.AddressViewModel

class NewModifyAddressEditActivity : ViewModelActivity<AddressViewModel>(R.layout.activity_address_edit_modify_new) {

    override fun setViewModel(): AddressViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[AddressViewModel::class.java]
    }

    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleAddress)
    }

    /**
     * Province, city and district joined with no separator, so "A", "B" and "C" give "ABC". It
     * stays empty until the info request succeeds.
     */
    private var addressArea = ""
    /**
     * The confirm callback reads the detail field when pressed, and an absent order id is sent as
     * 0.
     */
    val changeAddressDialog: SetSureDialog by lazy {
        SetSureDialog(this) {
            val area =
                findViewById<ClearEditText>(R.id.etAddressDetailArea).text.toString().trim()
            viewModel.changeAddressDeal(
                intent.getIntExtra(ORDER_ID, 0),
                area
            )
        }
    }

    override fun initViewModel() {
        viewModel.changeAddressInfoLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val bean = (it.response as ChangeAddressInfoResponse?)?.data
                // An empty or missing list leaves the form blank and addressArea empty.
                if (bean.isNullOrEmpty()) {
                    return@observe
                }
                findViewById<TextView>(R.id.etAddressName).text = bean[0].consignee
                findViewById<TextView>(R.id.etAddressMobile).text =
                    bean[0].mobile
                findViewById<TextView>(R.id.tvAddressArea).text =
                    "${bean[0].province_name} ${bean[0].city_name} ${bean[0].district_name}"
                addressArea =
                    "${bean[0].province_name}${bean[0].city_name}${bean[0].district_name}"
                findViewById<ClearEditText>(R.id.etAddressDetailArea).setText(bean[0].address)
            }
        }
        viewModel.changeAddressDealLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                val result = getString(R.string.address_change_success)
                toast(result)
                val area =
                    findViewById<ClearEditText>(R.id.etAddressDetailArea).text.toString().trim()
                // Reuses the launching intent as the result, so it still carries the order id too.
                intent.putExtra(
                    "data",
                    addressArea + area
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun initUI() {
        findViewById<TextView>(R.id.btnSaveAddress).setOnClickListener {
            changeAddressDialog.show()
            changeAddressDialog.setChangeAddressContent()
        }
    }

    override fun initData() {
        viewModel.changeAddressInfo(intent.getIntExtra(ORDER_ID, 0))
    }

    companion object {

        /**
         * The caller gets RESULT_OK with the "data" extra only after a successful change.
         */
        fun modifyAddress(context: Activity, order_id: Int, requestCode: Int) {
            val intent =
                Intent(context, NewModifyAddressEditActivity::class.java)
            intent.putExtra(ORDER_ID, order_id)
            context.startActivityForResult(intent, requestCode)
        }

        const val ORDER_ID = "order_id"

    }

}
