/*
 * Shows a set of images as a full-screen pager that can be swiped but does not loop or auto-play.
 * It reads a JSON array of image URLs and a start index from the launching intent. Gson turns the
 * JSON into a list, the banner is configured and given BigPictureBannerAdapter, and then the data
 * and the start page are applied. Tapping any page closes the activity. Before any of this it
 * writes false under the "isGoToHome" key through SPUtil.
 */
package com.lorlara.srxsc.v2

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlara.lib.utils.SPUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcBigPictureBinding
import com.lorlara.srxsc.v2.adapter.BigPictureBannerAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.zhpan.bannerview.BannerViewPager
import java.lang.reflect.Type

class BigPictureActivity: BaseActivity<BaseModel, AcBigPictureBinding>() {

    override fun layoutId(): Int = R.layout.ac_big_picture

    override fun initView(savedInstanceState: Bundle?) {
        SPUtil.getInstance("isGoToHome").putBoolean("isGoToHome",false)
        val images = intent.getStringExtra("images")
        val position=intent.getIntExtra("position",0)
        // The TypeToken subclass keeps the List<String> element type, which a plain class literal
        // would lose, so Gson can build a typed list from the JSON array.
        val mapType: Type = object : TypeToken<List<String>>() {}.type
        val urlList: List<String> = Gson().fromJson(images, mapType)

       // The banner is tied to the activity lifecycle, and create() finishes the setup chain
       // before refreshData is called.
       mDatabind.banner.setLifecycleRegistry(lifecycle)
            .setAutoPlay(false)
           .setCanLoop(false)
            .setIndicatorSliderColor(mDatabind.banner.resources.getColor(R.color.bl_9f),mDatabind.banner.resources.getColor(R.color.white))
           .disallowParentInterceptDownEvent(true)
            .setOnPageClickListener(object : BannerViewPager.OnPageClickListener {
                override fun onPageClick(clickedView: View, position: Int) {
                    finish()
                }
            })
            .setAdapter(BigPictureBannerAdapter()).create()
        mDatabind.banner.refreshData(urlList)
        // This runs after refreshData so that the requested page already exists; when the intent
        // has no position, paging starts at page 0.
        mDatabind.banner.setCurrentItem(position)
    }
}
