/*
 * Models one navigation item that Gson reads, with a selection flag kept outside the JSON fields.
 */
package com.lorlara.srxsc.entity.home

import com.google.gson.annotations.SerializedName

data class NavigationEntity(
    val id: Int,
    val name: String = "",
    @SerializedName(alternate = ["icon"], value = "image")
    val image: String = "",
    @SerializedName("category_id")
    val catId: Int,
    //菜单跳转类型
    @SerializedName("jump_type")
    val jumpType: Int? = 0,
    val params :String? = null,
) {
    /**
     * Outside the constructor, so it is not part of equals, hashCode or copy.
     */
    var isSelected : Boolean = false
}
