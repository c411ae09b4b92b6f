package com.lorlara.srxsc.v2.ui.search

/** 是否为 11 位手机号。 */
fun String.regexPhoneNum(): Boolean = Regex("^1[3-9]\\d{9}$").matches(this)
