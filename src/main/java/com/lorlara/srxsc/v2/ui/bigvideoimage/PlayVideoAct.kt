/*
 * Plays one video from the url in the videoUrl extra, wrapped in a standard controller. initView
 * stacks the prepare, complete, error, title, live control and gesture components onto the
 * controller and attaches it to the video view. It then sets the url and starts playback, and
 * onDestroy releases the player. Callers start the screen through open.
 */
package com.lorlara.srxsc.v2.ui.bigvideoimage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcPlayVideoBinding
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.LiveControlView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videoplayer.controller.IControlComponent

class PlayVideoAct : BaseActivity<BaseModel, AcPlayVideoBinding>() {
    /**
     * Both are lazy, so they are built with the activity as context on first use in initView, not
     * during construction.
     */
    val controller by lazy { StandardVideoController(this) }
    val prepareView by lazy { PrepareView(this) }

    override fun initView(savedInstanceState: Bundle?) {
        val videoUrl= intent.getStringExtra("videoUrl")

        controller.setEnableOrientation(true)
        // Lets a tap on the prepare view start playback.
        prepareView.setClickStart()
        controller.addControlComponent(prepareView)
        controller.addControlComponent(CompleteView(this))
        controller.addControlComponent(ErrorView(this))
        val titleView = TitleView(this)
        controller.addControlComponent(titleView)
        controller.addControlComponent(LiveControlView(this))
        val gestureView = GestureView(this)
        //滑动调节亮度，音量，进度
        controller.addControlComponent(gestureView)
        // Components are added before the controller is attached, and the url is set before
        // start().
        mDatabind.mVideoView.setVideoController(controller)

        //设置视频地址
        mDatabind.mVideoView.setUrl(videoUrl)
        mDatabind.mVideoView.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDatabind.mVideoView.release()
    }

    override fun layoutId() = R.layout.ac_play_video

    companion object{
        @JvmStatic
        fun open(context: Context, videoUrl: String) {
            context.startActivity(Intent(context, PlayVideoAct::class.java).apply {
                putExtra("videoUrl", videoUrl)
            })
        }
    }
}
