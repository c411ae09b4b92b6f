/*
 * Binds product comments: author, date, spec, text, avatar and a rating label. Each row shows its
 * images in a nested four-column grid. That grid is fed by the CommentImageAdapter owned by the
 * row's CommentImageViewHolder. The grid is configured once per holder, and only its data is
 * replaced on each bind.
 */
package com.lorlara.srxsc.adapter.product

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.CommentEntity
import com.lorlara.srxsc.ui.product.CommentFragment
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.drawableEnd

class CommentAdapter : BaseQuickAdapter<CommentEntity, CommentImageViewHolder>(R.layout.item_comment),
    LoadMoreModule {

    override fun convert(helper: CommentImageViewHolder, item: CommentEntity) {
        helper.run {
            setText(R.id.tvCommentName, item.user?.nickname ?: "")
                .setText(R.id.tvCommentDate, item.createTime)
                .setText(R.id.tvCommentSpec, item.commentProduct?.specValue)
                .setText(R.id.tvCommentContent, item.content)
            // The nested adapter belongs to the holder, so each bind replaces the previous
            // comment's images.
            imageAdapter.setNewData(item.images)

            ImageUtils.loadCircleImage(context, getView(R.id.ivComment), item.user?.avatar ?: "")

            val status = getView<TextView>(R.id.tvCommentStatus)
            // The sort value is matched against CommentFragment's type constants. Any other value
            // sets neither the text nor the icon here.
            when(item.sort) {
                CommentFragment.TYPE_GOOD -> {
                    status.text = status.context.getString(R.string.comment_good)
                    status.drawableEnd(R.drawable.ic_comment_status_good)
                }
                CommentFragment.TYPE_SOSO -> {
                    status.text = status.context.getString(R.string.comment_middle)
                    status.drawableEnd(R.drawable.ic_comment_status_middle)
                }
                CommentFragment.TYPE_BAD -> {
                    status.text = status.context.getString(R.string.comment_bad)
                    status.drawableEnd(R.drawable.ic_comment_status_bad)
                }
            }
        }
    }

    /**
     * Setup runs once per created holder. Adding the decoration during convert would stack a new
     * spacing decoration on each rebind.
     */
    override fun onItemViewHolderCreated(viewHolder: CommentImageViewHolder, viewType: Int) {
        viewHolder.getView<RecyclerView>(R.id.rvComment).run {
            layoutManager = GridLayoutManager(context, 4)
            // 8 dp is converted to pixels for the grid spacing.
            val margin = ScreenUtil.dip(context, 8)
            addItemDecoration(GridItemDecoration(0, margin))
            adapter = viewHolder.imageAdapter
        }
    }
}
