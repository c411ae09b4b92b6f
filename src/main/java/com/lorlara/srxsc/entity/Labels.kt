/*
 * Holds a label as an integer id paired with its name.
 */
package com.lorlara.srxsc.entity

data class Labels(val id: Int, val label_name: String)
