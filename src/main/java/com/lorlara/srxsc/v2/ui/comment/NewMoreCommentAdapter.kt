/*
 * Binds comment records into list rows and supports paging more in through LoadMoreModule. convert
 * fills text, badges, stars and the follow-up, then rebuilds item.imageAndVideo with any video
 * first and images after, and picks a media layout from that count. onItemViewHolderCreated runs
 * once per holder: it attaches grids to the nested lists and registers click handlers on the
 * holder's imageAdapter and imageSmallAdapter. Those handlers read the list that convert last set
 * on imageAdapter, and depend on a video being at index 0 when there is one; a tap opens the video
 * player or the full-screen image viewer.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltazo.mvvm.ext.util.toJson
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.CommentsData
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.bigvideoimage.BigVideoPictureActivity
import com.lorlara.srxsc.v2.ui.bigvideoimage.PlayVideoAct

class NewMoreCommentAdapter : BaseQuickAdapter<CommentsData, MoreCommentImageViewHolder>(R.layout.item_comment_new_more),
    LoadMoreModule {

    /**
     * Runs on every bind, including rebinding a recycled holder, so visibility is set with
     * setGone(flag), which covers both outcomes, rather than only hiding.
     */
    override fun convert(helper: MoreCommentImageViewHolder, item: CommentsData) {

        // Null fields show as empty text; the content view is also hidden when content is null or
        // empty, since TextUtils.isEmpty treats both alike.
        helper.setText(R.id.tvCommentName, item.nickname ?: "")
            .setText(R.id.tvCommentDate, item.create_time ?: "")
            .setText(R.id.tvCommentContent, item.content ?: "")
            .setGone(R.id.tvCommentContent, TextUtils.isEmpty(item.content))
        // The reply text and line_gray are both hidden below whenever shop_reply is null or empty,
        // so the prefix never shows alone.
        helper.setText(R.id.tvShopReply, "商家回复：${item.shop_reply}")

        val ivComment = helper.getView<ImageView>(R.id.ivComment)

        helper.setGone(R.id.tvisTuijian, item.is_recommended == 0)
            .setGone(R.id.line_gray, TextUtils.isEmpty(item.shop_reply))
            .setGone(R.id.tvShopReply, TextUtils.isEmpty(item.shop_reply))
        // 是否有追评
        helper.setGone(R.id.llFollowUp, item.additional == null)
        // When a follow-up exists, its visibility is decided again by whether its content is
        // empty, overriding the previous call that only checked for null.
        item.additional?.apply {
            helper.setGone(R.id.llFollowUp, TextUtils.isEmpty(content))
            helper.setText(R.id.tvFollowUp, content ?: "")
        }
        when {
            // identity_name selects the badge image on ivComment; values other than these two set
            // nothing here.
            item.identity_name == "vip" -> {
                ivComment.setImageResource(R.mipmap.ic_comment_vip)
            }
            item.identity_name == "联创" -> {
                ivComment.setImageResource(R.mipmap.ic_comment_vip2)
            }
        }
        // One filled StarBean per goods_start point: 4 gives four filled stars, while null, 0 or a
        // negative value gives an empty list.
        val starBeans = ArrayList<StarBean>()
        val goodsStart = item.goods_start

        if (goodsStart != null && goodsStart > 0) {
            for (i in 0 until goodsStart) {
                starBeans.add(StarBean(true))
            }
        }
        helper.commentsStarAdapter.setNewData(starBeans)
        // 是否有视频
        item.imageAndVideo.clear()
        // imageAndVideo was just cleared because convert can run again for the same item; without
        // the clear, entries would pile up. The video is added first so it sits at index 0, which
        // the click handlers and the collage rely on.
        val video_url = item.video_url
        if (video_url != null && !TextUtils.isEmpty(video_url)) {
            item.imageAndVideo.add(VideoImagesEntity(video_url, VideoImagesEntity.TYPE_VIDEOS)
                    .apply { this.itemType = VideoImagesEntity.TYPE_VIDEOS })
        }
        // 是否有图片
        val images = item.images
        // Images follow the video in the order the item lists them.
        images?.forEach { url ->
            item.imageAndVideo.add(VideoImagesEntity(url, VideoImagesEntity.TYPE_IMAGES)
                    .apply { this.itemType = VideoImagesEntity.TYPE_IMAGES })
        }
        // Without a video the image count picks the grid: 1 or 2 use the two-column rvComment02,
        // exactly 4 use the 2x2 rvComment03, and 0, 3 or 5+ use the three-column rvComment. Null
        // images change no visibility.
        if (TextUtils.isEmpty(item.video_url)) {
            val images1 = item.images
            if (images1 != null) {
                when (images1.size) {
                    1, 2 -> {
                        //两图模式
                        helper.setGone(R.id.rvComment, true)
                        helper.setGone(R.id.rvComment02, false)
                        helper.setGone(R.id.rvComment03, true)
                        helper.setGone(R.id.llHasVideo, true)
                    }
                    4 -> {
                        helper.setGone(R.id.rvComment, true)
                        helper.setGone(R.id.rvComment02, true)
                        helper.setGone(R.id.rvComment03, false)
                        helper.setGone(R.id.llHasVideo, true)

                        // Only the four-image case fills imageSmallAdapter; imageAdapter is filled
                        // for every case below.
                        helper.imageSmallAdapter.setNewData(item.imageAndVideo);
                    }
                    else -> {
                        //多图模式
                        helper.setGone(R.id.rvComment, false)
                        helper.setGone(R.id.rvComment02, true)
                        helper.setGone(R.id.rvComment03, true)
                        helper.setGone(R.id.llHasVideo, true)
                    }
                }
            }
        } else {
            // With a video the count includes it, so the else branch always has at least 3 entries
            // and shows a collage: entry 0 (the video) in imgVideos, entries 1 and 2 in imgTop and
            // imgBottom.
            when (item.imageAndVideo.size) {
                1, 2 -> {
                    //两图模式
                    helper.setGone(R.id.rvComment, true)
                    helper.setGone(R.id.rvComment02, false)
                    helper.setGone(R.id.rvComment03, true)
                    helper.setGone(R.id.llHasVideo, true)
                }
                else -> {
                    //多图模式
                    helper.setGone(R.id.rvComment, true)
                    helper.setGone(R.id.rvComment02, true)
                    helper.setGone(R.id.rvComment03, true)
                    helper.setGone(R.id.llHasVideo, false)
                    // Example: a video plus 4 images gives 5 entries, so tvPicsNum shows "5张";
                    // with exactly 3 entries it is hidden.
                    helper.setGone(R.id.tvPicsNum, item.imageAndVideo.size <= 3)
                    helper.setText(R.id.tvPicsNum, "${item.imageAndVideo.size}张")
                    ImageUtils.loadRoundCornerImage(
                        context,
                        helper.getView(R.id.imgVideos),
                        if (item.imageAndVideo.size >= 3) item.imageAndVideo[0].url else ""
                    )
                    ImageUtils.loadRoundCornerImage(
                        context,
                        helper.getView(R.id.imgTop),
                        if (item.imageAndVideo.size >= 3) item.imageAndVideo[1].url else ""
                    )
                    ImageUtils.loadRoundCornerImage(
                        context,
                        helper.getView(R.id.imgBottom),
                        if (item.imageAndVideo.size >= 3) item.imageAndVideo[2].url else ""
                    )
                }
            }
        }
        // imageAdapter always receives the full list because both rvComment and rvComment02
        // display through it.
        helper.imageAdapter.setNewData(item.imageAndVideo)
        // The whole media block is hidden when there is neither a video nor any image.
        helper.setGone(R.id.relShowImage, item.imageAndVideo.isEmpty())
        // 加载头像
        val imageView = helper.getView<ImageView>(R.id.ivComment)
        ImageUtils.loadCircleImage(context, imageView, item.avatar ?: "")
    }

    /**
     * Runs once per created holder, so layout managers, decorations and listeners go here; adding
     * a decoration in convert would stack another one on every rebind.
     */
    override fun onItemViewHolderCreated(viewHolder: MoreCommentImageViewHolder, viewType: Int) {
        val recyclerStar = viewHolder.getView<RecyclerView>(R.id.recyclerStar)
        recyclerStar.adapter = viewHolder.commentsStarAdapter
        // 小四图
        val rvComment03: RecyclerView = viewHolder.getView(R.id.rvComment03)
        rvComment03.layoutManager = GridLayoutManager(rvComment03.context, 2)
        rvComment03.addItemDecoration(
            GridItemDecoration(
                0,
                ScreenUtil.dip(rvComment03.context, 8)
            )
        )
        rvComment03.adapter = viewHolder.imageSmallAdapter

        // 二图
        val rvComment02: RecyclerView = viewHolder.getView(R.id.rvComment02)
        rvComment02.layoutManager = GridLayoutManager(rvComment02.context, 2)
        rvComment02.addItemDecoration(
            GridItemDecoration(0, ScreenUtil.dip(rvComment02.context, 8))
        )
        // rvComment02 and rvComment share imageAdapter; each layout branch in convert shows only
        // one of them.
        rvComment02.adapter = viewHolder.imageAdapter

        // 多图
        val viewImage = viewHolder.getView<RecyclerView>(R.id.rvComment)
        viewImage.layoutManager = GridLayoutManager(viewImage.context, 3)
        viewImage.addItemDecoration(GridItemDecoration(0, ScreenUtil.dip(viewImage.context, 8)))
        viewImage.adapter = viewHolder.imageAdapter
        // Small-grid taps read imageAdapter.data, which convert sets to the same imageAndVideo
        // list it gives imageSmallAdapter, so positions match.
        viewHolder.imageSmallAdapter.setOnItemClickListener { _, view, position ->
            if (viewHolder.imageAdapter.data.size > 0) {
                // Position 0 holding a video opens the player; a null url does nothing.
                if (position == 0 && (viewHolder.imageAdapter.data[0] as VideoImagesEntity).typeUrl == VideoImagesEntity.TYPE_VIDEOS) {
                    val url = (viewHolder.imageAdapter.data[0] as VideoImagesEntity).url
                    url?.let {
                        PlayVideoAct.open(context, url)
                    }
                } else {
                    // Otherwise an image-only list is built: a leading video is dropped and the
                    // position is shifted down by one so it still points at the tapped image.
                    // Example: [video, a, b] with tap 2 gives [a, b] and position 1, which is b.
                    val commentImages = arrayListOf<VideoImagesEntity>()
                    var selectPosition = position
                    viewHolder.imageAdapter.data.forEachIndexed { index, any ->
                        val entity = any as VideoImagesEntity
                        if (index == 0) {
                            if (entity.typeUrl != VideoImagesEntity.TYPE_VIDEOS) {
                                commentImages.add(entity)
                            } else {
                                selectPosition -= 1
                            }
                        } else {
                            commentImages.add(entity)
                        }
                    }
                    // The viewer gets the start index, productId -10L and the image list
                    // serialized to JSON.
                    val intent = Intent(context, BigVideoPictureActivity::class.java)
                    intent.putExtra("position", selectPosition)
                    intent.putExtra("productId", -10L)
                    intent.putExtra("images", commentImages.toJson())
                    context.startActivity(intent)
                }
            }
        }
        // Same behavior as the small-grid handler, for taps in rvComment and rvComment02.
        viewHolder.imageAdapter.setOnItemClickListener { _, view, position ->
            if (viewHolder.imageAdapter.data.size > 0) {
                if (position == 0 && (viewHolder.imageAdapter.data[0] as VideoImagesEntity).typeUrl == VideoImagesEntity.TYPE_VIDEOS) {
                    val url = (viewHolder.imageAdapter.data[0] as VideoImagesEntity).url
                    url?.let {
                        PlayVideoAct.open(context, url)
                    }
                } else {
                    val commentImages = arrayListOf<VideoImagesEntity>()
                    var selectPosition = position
                    viewHolder.imageAdapter.data.forEachIndexed { index, any ->
                        val entity = any as VideoImagesEntity
                        if (index == 0) {
                            if (entity.typeUrl != VideoImagesEntity.TYPE_VIDEOS) {
                                commentImages.add(entity)
                            } else {
                                selectPosition -= 1
                            }
                        } else {
                            commentImages.add(entity)
                        }
                    }
                    val intent = Intent(context, BigVideoPictureActivity::class.java)
                    intent.putExtra("position", selectPosition)
                    intent.putExtra("productId", -10L)
                    intent.putExtra("images", commentImages.toJson())
                    context.startActivity(intent)
                }
            }
        }
    }


}
