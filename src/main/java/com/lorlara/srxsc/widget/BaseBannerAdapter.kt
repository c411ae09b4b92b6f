/*
 * Base row source for VerticalBannerView. Subclasses create and fill each row view.
 */
package com.lorlara.srxsc.widget

import android.view.View

/**
 * Rows of a [VerticalBannerView]: one view per row, filled by [setItem].
 */
abstract class BaseBannerAdapter<T>(private val datas: List<T>) {

    val count: Int get() = datas.size

    /**
     * An out-of-range position gives null instead of throwing.
     */
    fun getItem(position: Int): T? = datas.getOrNull(position)

    abstract fun getView(parent: VerticalBannerView): View

    abstract fun setItem(view: View, bean: T?)
}
