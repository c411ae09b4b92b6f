/*
 * Parallel province, city and area lists, indexed by position for a linked picker.
 */
package com.lorlara.srxsc.utils

data class ProvinceUIData(
    val provinceUIList: List<ProvinceEntity>,
    val cityUIList: List<List<CityEntity>>,
    val areaUIList: List<List<List<AreaEntity>>>
)
