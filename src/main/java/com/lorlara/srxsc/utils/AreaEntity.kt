/*
 * An area row for the picker, whose text is areaName.
 */
package com.lorlara.srxsc.utils

import com.contrarywind.interfaces.IPickerViewData

data class AreaEntity(
    val id: Int,
    val areaName: String = ""
) : IPickerViewData {
    override fun getPickerViewText(): String = areaName
}
