/*
 * Shows each activity entry as just its logo, loaded through the project's loadImage extension,
 * with load-more paging supplied by LoadMoreModule.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.ActivityList
import com.lorlara.srxsc.utils.loadImage

class HomeActivityAdapter(@LayoutRes layoutResId:Int): BaseQuickAdapter<ActivityList, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: ActivityList) {
        helper.getView<ImageView>(R.id.image).loadImage(item.logo)
    }
}
