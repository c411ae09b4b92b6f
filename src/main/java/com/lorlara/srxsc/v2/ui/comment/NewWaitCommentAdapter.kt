/*
 * Binds each row of a list of order items still waiting for a review: shop name, goods name, spec,
 * a rounded goods image and a circular shop avatar. LoadMoreModule gives the adapter the base
 * library's load-more support.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils

class NewWaitCommentAdapter :
    BaseQuickAdapter<ReviewEvaluateArr, BaseViewHolder>(R.layout.item_comment_wait_new),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: ReviewEvaluateArr) {
        // Null text fields become empty strings, and an empty or null spec shows the fixed
        // default-spec label instead; a null image path is passed as an empty string.
        helper.setText(R.id.tvShopName, item.shop_name ?: "")
            .setText(R.id.tvCommentName, item.goods_name ?: "")
            .setText(
                R.id.tvCommentSpec,
                if (TextUtils.isEmpty(item.spec_key_name)) "默认规格" else item.spec_key_name
            )
        ImageUtils.loadRoundCornerImage(
            context,
            helper.getView(R.id.ivCommentImage),
            item.goods_image ?: ""
        )
        ImageUtils.loadCircleImage(context, helper.getView(R.id.ivShopHeader), item.shop_img ?: "")
    }
}
