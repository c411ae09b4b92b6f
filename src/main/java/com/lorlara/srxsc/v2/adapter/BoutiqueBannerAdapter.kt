/*
 * Fills a load-more strip of banner thumbnails and marks the one whose position equals index.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.BoutiqueBannerBean

class BoutiqueBannerAdapter(layoutResId:Int):BaseQuickAdapter<BoutiqueBannerBean, BaseViewHolder>(layoutResId,null),LoadMoreModule{
    /**
     * This is read only when a row binds. After changing it, the caller must refresh the affected
     * rows so the marker moves.
     */
    var index=0

    override fun convert(helper: BaseViewHolder, item: BoutiqueBannerBean) {
        helper.setVisible(R.id.iv,index==helper.layoutPosition)
        helper.getView<ImageView>(R.id.image).loadImage(item.bigImg)
    }
}
