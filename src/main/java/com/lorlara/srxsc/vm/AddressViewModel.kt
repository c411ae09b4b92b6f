/*
 * Backs the address screens. Each request method passes an OrderManager call a
 * ViewModelSubscribeListener bound to one public LiveData field, so results and errors arrive
 * through that field; some methods also return the field for observing. Province data is read from
 * assets on an IO thread, stored, and converted to UI data, and only then is an optional address
 * detail requested. queryAddressString reads that stored list and fills selectProvince while
 * matching, so it yields text only after getProvinceFromAssets has delivered.
 */
package com.lorlara.srxsc.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.order.AddressAnalysisResponse
import com.lorlara.srxsc.entity.order.AddressDetailResponse
import com.lorlara.srxsc.entity.order.AddressListResponse
import com.lorlara.srxsc.entity.order.NewVipAddressListResponse
import com.lorlara.srxsc.manager.OrderManager
import com.lorlara.srxsc.utils.ProvinceEntity
import com.lorlara.srxsc.utils.ProvinceListUtil
import com.lorlara.srxsc.utils.ProvinceUIData
import com.lorlara.srxsc.utils.SelectProvinceEntity
import com.lorlara.srxsc.v2.ui.address.ChangeAddressInfoResponse
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *  @desc    : 地址ViewModel
 */
class AddressViewModel(application: Application) : BaseViewModel(application) {

    /**
     * One manager instance serves every request, and each call gets its own listener.
     */
    private val manager = OrderManager()

    /**
     * Receives results of both addAddress and updateAddress, so observers cannot tell the two
     * apart by field alone.
     */
    val addAddressLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    val changeAddressInfoLiveData = MutableLiveData<HttpResponse<ChangeAddressInfoResponse>>()
    val changeAddressDealLiveData = MutableLiveData<HttpResponse<ResponDataBean>>()
    val addressListLiveData = MutableLiveData<HttpResponse<AddressListResponse>>()
    val addressOfDeliveryListLiveData = MutableLiveData<HttpResponse<NewVipAddressListResponse>>()
    val addressDetailLiveData = MutableLiveData<HttpResponse<AddressDetailResponse>>()
    val deleteAddressLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    val analysisAddressLiveData = MutableLiveData<HttpResponse<AddressAnalysisResponse>>()

    fun addressList(search_word:String?=null): MutableLiveData<HttpResponse<AddressListResponse>> {
        // The returned subscription is kept in dispose, and a null search_word is passed through
        // to the manager unchanged.
        dispose.add(manager.addressList(search_word, ViewModelSubscribeListener(addressListLiveData)))
        return addressListLiveData
    }

    fun addressOfDeliveryList(goods_id:Int): MutableLiveData<HttpResponse<NewVipAddressListResponse>> {
        dispose.add(manager.addressOfDeliveryList(goods_id, ViewModelSubscribeListener(addressOfDeliveryListLiveData)))
        return addressOfDeliveryListLiveData
    }

    /**
     * 加载地址详情
     */
    private fun addressDetail(addressId: Int) {
        // Private; it is reached only from getProvinceFromAssets once the province list has been
        // stored.
        dispose.add(manager.addressDetail(addressId, ViewModelSubscribeListener(addressDetailLiveData)))
    }

    /**
     * 省市数据
     */
    var provinceList: List<ProvinceEntity>? = null
        /**
         * Written only by getProvinceFromAssets and null until its emission arrives; while null,
         * queryAddressString returns an empty string.
         */
        private set
    var provinceUIData: ProvinceUIData? = null

    /**
     * 选择的省市区
     */
    val selectProvince = SelectProvinceEntity()

    /**
     * 获取assets中的地址数据
     */
    fun getProvinceFromAssets(addressId: Int = 0) {
        dispose.add(
            Observable.create<List<ProvinceEntity>> {
                // Emits one list and never completes; the assets read runs on the IO scheduler set
                // just below.
                it.onNext(ProvinceListUtil.getProvinceList(getApplication()))
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    provinceList = it
                    //转化UI数据
                    ProvinceListUtil.getProvinceUIList(provinceList!!).also {
                        provinceUIData = it
                    }
                    //加载地址详情
                    if (addressId > 0) {
                        addressDetail(addressId)
                    }
                }, { t ->
                    t.printStackTrace()
                })
        )
    }

    fun addressAnalysis(clipaddress: String) {
        manager.addressAnalysis(clipaddress,ViewModelSubscribeListener(analysisAddressLiveData))
    }

    fun addAddress(mMap: HashMap<String, String>) {
        manager.addAddress(mMap, ViewModelSubscribeListener(addAddressLiveData))
    }

    fun updateAddress(address_id:String,mMap: HashMap<String, String>) {
        manager.updateAddress(address_id,mMap, ViewModelSubscribeListener(addAddressLiveData))
    }

    fun changeAddressInfo(order_id:Int) {
        manager.changeAddressInfo(order_id, ViewModelSubscribeListener(changeAddressInfoLiveData))
    }

    fun changeAddressDeal(order_id:Int,address:String) {
        manager.changeAddressDeal(order_id,address, ViewModelSubscribeListener(changeAddressDealLiveData))
    }

    fun deleteAddress(id:Long){
        dispose.add(manager.deleteAddress(id, ViewModelSubscribeListener(deleteAddressLiveData)))
    }

    /**
     * 查询地址数据
     */
    fun queryAddressString(provinceCode: Int, cityCode: Int, areaCOde: Int): String {
        // The text is built only when province, city and area all match. For example, codes
        // matching "A", "B" and "C" give "A B C". If the area code has no match, the result is
        // empty, yet selectProvince already holds the matched province and city.
        val addressBuilder = StringBuilder()
        provinceList?.let { provinces ->
            val province = provinces.firstOrNull { it.provinceId == provinceCode }
            province?.let {
                // selectProvince is changed step by step as each level matches, so a partial match
                // leaves earlier fields overwritten and later ones unchanged.
                selectProvince.provinceId = it.provinceId
                selectProvince.provinceName = it.provinceName
                it.cityList?.let { cities ->
                    val city = cities.firstOrNull { it.cityId == cityCode }
                    city?.let {
                        selectProvince.cityId = it.cityId
                        selectProvince.cityName = it.cityName
                        it.areaList?.let { areas ->
                            val area = areas.firstOrNull { it.id == areaCOde }
                            area?.let {
                                selectProvince.areaId = it.id
                                selectProvince.areaName = it.areaName
                                //拼接地址信息
                                addressBuilder.append(selectProvince.provinceName + " ")
                                addressBuilder.append(selectProvince.cityName + " ")
                                addressBuilder.append(selectProvince.areaName)
                            }
                        }
                    }
                }
            }
        }
        return addressBuilder.toString()
    }
}
