/*
 * Holds one city's id and name with the AreaEntity list under it, so a picker can offer a city's
 * areas once the city is chosen.
 */
package com.lorlara.srxsc.utils

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

/**
 * areas in the JSON maps to areaList; the picker shows cityName as each row's text.
 */
data class CityEntity(
    val cityId: Int,
    val cityName: String = "",
    @SerializedName("areas")
    val areaList: List<AreaEntity> = arrayListOf()
) : IPickerViewData {
    override fun getPickerViewText(): String = cityName
}
