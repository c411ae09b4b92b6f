/*
 * Binds each product comment row: name, date, expandable text, recommend and follow-up sections,
 * identity badge, stars, a media grid and a round avatar. Each holder owns a star adapter and a
 * media adapter. onItemViewHolderCreated attaches them and the grid layout once per holder, and
 * convert refills them on every bind. Media taps go from the holder's grid listener to callback,
 * which is set through setItemCallback or the property.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.CommentsData
import com.lorlara.srxsc.utils.ImageUtils

class NewCommentAdapter :
    BaseQuickAdapter<CommentsData, CommentImageViewHolder>(R.layout.item_comment_new),
    LoadMoreModule {

    /**
     * While this is null, the grid listener's null-checked call drops media taps.
     */
    var callback: BigShowImageItemCallback? = null

    override fun convert(helper: CommentImageViewHolder, item: CommentsData) {

        val view = helper

        view.setText(R.id.tvCommentInWho, item.nickname ?: "")
                .setText(R.id.tvCommentDate, item.create_time)
                .setText(R.id.tvCommentContent, item.content)


        //原评论设置
        val expTextView = helper.getView<ExpandableTextView>(R.id.expTextView)
        val tvFollowUp = helper.getView<ExpandableTextView>(R.id.tvFollowUp)
        expTextView!!.setContent(item.content)

        expTextView.visibility =
                if (TextUtils.isEmpty(item.content)) View.GONE else View.VISIBLE

        val isMember = helper.getView<ImageView>(R.id.tvUser)

        // The follow-up block is first hidden only when additional is null. The let below then
        // overrides that, and also hides it when additional exists but its content is empty.
        helper.setGone(R.id.tvisTuijian, item.is_recommended == 0)
                .setGone(R.id.llFollowUp, item.additional == null)

        item.additional?.let {
            helper.setGone(R.id.llFollowUp, TextUtils.isEmpty(it.content))
                    tvFollowUp.setContent(it.content)
        }

        // Any other identity, null included, clears the badge so a recycled holder cannot keep the
        // previous row's icon.
        when (item.identity_name) {
            "vip" -> isMember.setImageResource(R.mipmap.ic_comment_vip)
            "联创" -> isMember.setImageResource(R.mipmap.ic_comment_vip2)
            else -> isMember.setImageDrawable(null)
        }

        // Adds one filled StarBean per star, so goods_start 3 gives three entries. Null, zero or a
        // negative value leaves the list empty and skips the range loop.
        val list = mutableListOf<StarBean>()

        //设置星星等级
        item.goods_start?.let { stars ->
            if (stars > 0) {
                for (i in 1..stars)
                    list.add(StarBean(true))
            }
        }

        view.commentsStarAdapter.setNewData(list)


        // The list is cleared first because convert runs again on every rebind, and without this
        // the same media would be appended again. The video goes in before the images, so a video
        // and three images give four entries with the video at position 0.
        item.imageAndVideo.clear()
        if (!TextUtils.isEmpty(item.video_url)) {
            item.video_url?.let {
                item.imageAndVideo.add(
                        VideoImagesEntity(it, VideoImagesEntity.TYPE_VIDEOS)
                                .apply {
                                    itemType = VideoImagesEntity.TYPE_VIDEOS
                                }
                )

            }

        }

        item.images?.let {
            it.forEach {
                item.imageAndVideo.add(
                        VideoImagesEntity(it, VideoImagesEntity.TYPE_IMAGES)
                                .apply {
                                    itemType = VideoImagesEntity.TYPE_IMAGES
                                }
                )
            }
        }


        view.imageAdapter.setNewData(item.imageAndVideo)

        // Hides the media area when neither a video URL nor any image produced an entry.
        view.setGone(R.id.relShowImage, item.imageAndVideo.isNullOrEmpty())

        //设置圆头像

        ImageUtils.loadCircleImage(context, view.getView<ImageView>(R.id.ivComment), item.avatar?:"")

    }

    override fun onItemViewHolderCreated(
            viewHolder: CommentImageViewHolder,
            viewType: Int,
    ) {
        // This runs once per created holder, so the 8dp grid decoration is added only once. Adding
        // it in convert would stack another decoration on each rebind.
        viewHolder.getView<RecyclerView>(R.id.recyclerStar).adapter = viewHolder.commentsStarAdapter

        val rv = viewHolder.getView<RecyclerView>(R.id.rvComment)
        rv.layoutManager = GridLayoutManager(rv.context, 4)
        rv.addItemDecoration(
                GridItemDecoration(
                        0,
                        ScreenUtil.dip(rv.context, 8)
                )
        )
        rv.adapter = viewHolder.imageAdapter
        // The position and list come from this holder's grid, so the callback gets the current
        // comment's media, as a copy that the callback may trim.
        viewHolder.imageAdapter.setOnItemClickListener { _, _, position ->
            callback?.selectImage(position, viewHolder.imageAdapter.data.toMutableList())
        }
    }

    fun setItemCallback(mCallback: BigShowImageItemCallback) {
        callback = mCallback
    }

}
