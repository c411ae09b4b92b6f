/*
 * Spec group whose pitchOnId is a String, the same type as SpecChildBean.id, and starts at "0"
 * unless given.
 */
package com.lorlara.srxsc.entity

data class SpecBean(
    val name: String,
    var pitchOnId:String="0",
    val spec_value: List<SpecChildBean>
)
