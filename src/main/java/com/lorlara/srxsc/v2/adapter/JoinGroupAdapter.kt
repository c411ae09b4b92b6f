/*
 * Shows a row of images, one per item. Items are typed Any and passed unchanged to loadImage. The
 * layout defaults to item_rv_v2_join_group when no other layout is given.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R

class JoinGroupAdapter(@LayoutRes layoutResId: Int = R.layout.item_rv_v2_join_group) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: Any) {
        helper.getView<ImageView>(R.id.ivHeard).loadImage(item)
    }
}
