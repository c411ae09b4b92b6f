/*
 * A province parsed from region.json, holding its cities under the JSON key citys and showing its
 * name in the picker.
 */
package com.lorlara.srxsc.utils

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

data class ProvinceEntity(
    val provinceId: Int,
    val provinceName: String = "",
    @SerializedName("citys")
    val cityList: List<CityEntity> = arrayListOf()
) : IPickerViewData {
    override fun getPickerViewText(): String = provinceName
}
