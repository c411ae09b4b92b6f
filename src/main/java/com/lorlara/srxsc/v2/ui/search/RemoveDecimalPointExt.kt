package com.lorlara.srxsc.v2.ui.search

/**
 * Extension form of [setRemovePiont], as the adapters write it.
 */
fun String?.setRemovePiont(): String = setRemovePiont(this as Any?)
