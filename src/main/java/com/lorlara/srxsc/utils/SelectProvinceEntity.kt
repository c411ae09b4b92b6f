/*
 * A mutable holder for a chosen province, city and area, defaulting to zero ids and empty names.
 */
package com.lorlara.srxsc.utils

class SelectProvinceEntity constructor(
    var provinceId: Int = 0,
    var provinceName: String = "",
    var cityId: Int = 0,
    var cityName: String = "",
    var areaId: Int = 0,
    var areaName: String = ""
)
