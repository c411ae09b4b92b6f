/*
 * Binds each already-reviewed comment row: shop, goods, spec, shop reply, follow-up text, star
 * rating, comment text, points message and a media grid. onItemViewHolderCreated wires each
 * holder's star adapter and media adapter into their RecyclerViews once, and convert feeds fresh
 * data into those same adapters on every bind. The media list puts an optional video first and
 * then the images, and the click handler depends on that order to choose between the video player
 * and the picture viewer. type is read during convert, so setType affects rows bound after it is
 * called.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.content.Intent
import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltazo.mvvm.ext.util.toJson
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.BigPictureActivity
import com.lorlara.srxsc.v2.ui.bigvideoimage.PlayVideoAct

class NewHaveEvaluateCommentAdapter:BaseQuickAdapter<ReviewEvaluateArr,NewWaitCommentImageViewHolder>(R.layout.item_comment_have_evaluted_new),LoadMoreModule{
    /**
     * Only the value 2 hides the spec line; any other value, including null, shows it.
     */
    private var type:Int? = 0
    override fun convert(holder: NewWaitCommentImageViewHolder, item: ReviewEvaluateArr) {
        // An empty spec_key_name falls back to the "默认规格" label.
        holder.setText(R.id.tvShopName,item.shop_name.orEmpty())
            .setText(R.id.tvGoodsTitle,item.goods_name.orEmpty())
            .setText(R.id.tvCommentSpec,if(TextUtils.isEmpty(item.spec_key_name)) "默认规格" else item.spec_key_name)
            .setGone(R.id.tvCommentSpec,type == 2)
            .setGone(R.id.tvShopReply,TextUtils.isEmpty(item.shop_reply_content))

        // Hidden when there is no follow-up; if there is one, the next line hides it again when
        // its content is empty.
        holder.setGone(R.id.llFollowUp,item.additional == null)
        item.additional?.apply {
            holder.setGone(R.id.llFollowUp,TextUtils.isEmpty(content))
                .setText(R.id.tvFollowUp,content.orEmpty())
        }

        // Each bind builds a new list, so a rating of 4 gives four filled StarBean entries, while
        // a null or non-positive rating leaves the list empty.
        val starArr = arrayListOf<StarBean>()
        item.evaluate_info?.apply {
            if(goods_start != null && goods_start!!>0){
                repeat(goods_start!!){
                    starArr.add(StarBean(true))
                }
            }

            holder.setText(R.id.tvCommentContent,content.orEmpty())
                .setGone(R.id.tvCommentContent,TextUtils.isEmpty(content))
                .setText(R.id.tvScoreText,"此评价已获得$get_score" + "积分奖励")

            holder.commentsStarAdapter.setNewData(starArr)

            // Cleared before refilling so that a rebind does not add to media left over from an
            // earlier bind.
            imageAndVideo.clear()
            // The video, if any, goes in first; the click handler only treats index 0 as a
            // possible video.
            if (!video_url.isNullOrEmpty()){
                video_url?.let {
                    VideoImagesEntity(url = it, typeUrl = VideoImagesEntity.TYPE_VIDEOS).also { video ->
                        video.itemType = VideoImagesEntity.TYPE_VIDEOS
                        imageAndVideo.add(video)
                    }
                }

            }
            images?.forEach {
                VideoImagesEntity(url = it, typeUrl = VideoImagesEntity.TYPE_IMAGES).also { image ->
                    image.itemType = VideoImagesEntity.TYPE_IMAGES
                }.let { image ->
                    imageAndVideo.add(image)
                }
            }

            // Images are added after the video, so with a video and two images the grid holds
            // [video, image, image].
            holder.imageAdapter.setNewData(imageAndVideo)
        }

        ImageUtils.loadRoundCornerImage(context,holder.getView(R.id.ivShop),item.goods_image.orEmpty())
        ImageUtils.loadCircleImage(context,holder.getView(R.id.ivShopIcon),item.shop_img.orEmpty())

    }

    /**
     * Runs once per created holder, so the star adapter, the 3-column grid, its 8dp spacing and
     * the click listener are set up only once; each bind only swaps data.
     */
    override fun onItemViewHolderCreated(viewHolder: NewWaitCommentImageViewHolder, viewType: Int) {
        viewHolder.getView<RecyclerView>(R.id.recyclerStar).adapter = viewHolder.commentsStarAdapter
        val photoAndVideo = viewHolder.getView<RecyclerView>(R.id.rvComment)
        photoAndVideo.layoutManager = GridLayoutManager(photoAndVideo.context,3)
        val space = ScreenUtil.dip(photoAndVideo.context,8)
        photoAndVideo.addItemDecoration(GridItemDecoration(0,space))
        photoAndVideo.adapter = viewHolder.imageAdapter
        viewHolder.imageAdapter.setOnItemClickListener { _, _, position ->
            if(viewHolder.imageAdapter.data.size > 0){
                // A tap on a leading video opens the player with its URL; a null URL does nothing.
                if(position == 0 && viewHolder.imageAdapter.data[0].typeUrl == VideoImagesEntity.TYPE_VIDEOS) {
                    viewHolder.imageAdapter.data[0].url?.let {
                        PlayVideoAct.open(context,it)
                    }
                }else{
                    val imageList = arrayListOf<String>()
                    // Example: data [video, a, b] and a tap at position 2 gives imageList [a, b]
                    // and tempPosition 1, which opens b in the viewer.
                    var index = 0
                    var tempPosition = position
                    viewHolder.imageAdapter.data.forEach {
                        if(index == 0){
                            // a leading video is left out of the picture list, so the position shifts by one
                            if(it.typeUrl == VideoImagesEntity.TYPE_VIDEOS){
                                --tempPosition
                            }else{
                                imageList.add(it.url.orEmpty())
                            }
                        }else{
                            imageList.add(it.url.orEmpty())
                        }
                        ++index
                    }
                    val intent = Intent(context,BigPictureActivity::class.java)
                    intent.putExtra("position",tempPosition)
                    // The viewer receives the picture URLs as a JSON string together with the
                    // start index.
                    intent.putExtra("images",imageList.toJson())
                    context.startActivity(intent)
                }
            }

        }
    }

    /**
     * Rows already on screen keep their spec visibility until they are bound again.
     */
    fun setType(mtype:Int){
        type = mtype
    }
}
