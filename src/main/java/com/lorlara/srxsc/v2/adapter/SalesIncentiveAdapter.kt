/*
 * Binds a MyPermanentReward row by loading only its image into the row's ImageView. No other field
 * of the item is read, and no text or click handling is set up here.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.MyPermanentReward

class SalesIncentiveAdapter(layoutResId: Int) :
        BaseQuickAdapter<MyPermanentReward, BaseViewHolder>(layoutResId),
        LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: MyPermanentReward) {
        helper.getView<ImageView>(R.id.iv).loadImage(item.image)
    }
}
