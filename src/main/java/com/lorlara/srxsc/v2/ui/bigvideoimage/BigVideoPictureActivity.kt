/*
 * Shows a full-screen pager of images passed in as a JSON list, starting at the given page, and
 * closes when any page is tapped. After one scroll callback has reported the last page, any later
 * callback reporting it acts. With a positive productId it opens the product comment screen and
 * closes. With productId -10 it only closes, and with the default 0 it stays open.
 */
package com.lorlara.srxsc.v2.ui.bigvideoimage

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlara.lib.utils.SPUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcBigPictureBinding
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.ui.comment.NewProductCommentActivity
import com.lorlara.srxsc.v2.ui.comment.VideoImagesEntity
import com.lorlara.srxsc.vm.BaseModel

class BigVideoPictureActivity : BaseActivity<BaseModel, AcBigPictureBinding>() {

    /**
     * Holds 1 until the pager first reports the last page, then 2. It is never reset, so from then
     * on every callback on the last page acts.
     */
    private var isFirstScroll = 1

    override fun initView(savedInstanceState: Bundle?) {
        SPUtil.getInstance("isGoToHome").putBoolean("isGoToHome", false)
        val productId = intent.getLongExtra("productId", 0L)
        val images = intent.getStringExtra("images")
        val currentPosition = intent.getIntExtra("position", 0)
        // The TypeToken keeps the element type that erasure would drop, so Gson builds
        // VideoImagesEntity objects rather than maps.
        val imagesType = object : TypeToken<List<VideoImagesEntity>>() {}.type
        val imageMap: List<VideoImagesEntity> = Gson().fromJson(images, imagesType)
        mDatabind.banner.apply {
            setLifecycleRegistry(lifecycle)
            setAutoPlay(false)
            setCanLoop(false)
            setIndicatorSliderColor(resources.getColor(R.color.bl_9f), resources.getColor(R.color.white))
            disallowParentInterceptDownEvent(true)
            setOnPageClickListener { _, _ ->
                finish()
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // With an empty list this compares against -1 and never matches.
                    if (position == imageMap.size - 1) {
                        if(isFirstScroll == 2){
                            if (productId > 0L) {
                                NewProductCommentActivity.open(this@BigVideoPictureActivity, productId, true)
                                finish()
                            } else {
                                if (productId == -10L) {
                                    finish()
                                }
                            }
                        }else{
                            isFirstScroll = 2
                        }
                    }
                }
            })
            // All settings come before create(). Pages are supplied afterwards through
            // refreshData, and only then is the start page selected.
            setAdapter(BigVideoPictureBannerAdapter())
            create()
        }
        mDatabind.banner.refreshData(imageMap)
        mDatabind.banner.setCurrentItem(currentPosition)
    }

    override fun layoutId() = R.layout.ac_big_picture
}
