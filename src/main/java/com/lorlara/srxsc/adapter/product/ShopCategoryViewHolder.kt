/*
 * Gives each category row its own ShopSubCategoryAdapter, which is created with the holder and
 * reused whenever the row is rebound.
 */
package com.lorlara.srxsc.adapter.product

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShopCategoryViewHolder(view: View) : BaseViewHolder(view) {

    val subCategoryAdapter = ShopSubCategoryAdapter()

}
