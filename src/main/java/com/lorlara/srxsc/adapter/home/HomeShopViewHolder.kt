/*
 * Each shop card holder owns one product adapter, reused on every bind.
 */
package com.lorlara.srxsc.adapter.home

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeShopViewHolder(view: View) : BaseViewHolder(view) {

    val shopProductAdapter = HomeShopProductAdapter()
}
