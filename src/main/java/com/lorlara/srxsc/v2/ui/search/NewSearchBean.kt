/*
 * Pairs two mutable lists, data and other, of one element type.
 */
package com.lorlara.srxsc.v2.ui.search

data class NewSearchBean<T>(
    val data: MutableList<T>,
    val other: MutableList<T>
)
