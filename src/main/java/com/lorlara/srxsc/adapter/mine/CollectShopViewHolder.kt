/*
 * Row holder that gets its own CollectionShopGoodsAdapter instance when the holder is created.
 */
package com.lorlara.srxsc.adapter.mine

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CollectShopViewHolder(view: View) : BaseViewHolder(view) {

    val productAdapter = CollectionShopGoodsAdapter()

}
