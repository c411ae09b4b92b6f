/*
 * Pairs a spec name with the values listed under JSON key spec_value.
 */
package com.lorlara.srxsc.entity.product

import com.google.gson.annotations.SerializedName

data class SpecEntity(
    val name: String? = null,
    @SerializedName(value = "spec_value")
    val specValues: List<SpecValueEntity> = ArrayList()
)
