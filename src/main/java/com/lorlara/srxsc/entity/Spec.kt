/*
 * Named spec group with a mutable selected flag over an ArrayList of SpecValue entries.
 */
package com.lorlara.srxsc.entity

import java.util.ArrayList

data class Spec(
    val name: String,
    var selected: Boolean,
    val spec_value: ArrayList<SpecValue>
)
