/*
 * Plain-function form of the toJson extension, for any value including null.
 */
package com.raltazo.mvvm.ext.util

fun toJson(any: Any?): String = any.toJson()
