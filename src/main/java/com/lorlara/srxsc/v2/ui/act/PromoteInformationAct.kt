/*
 * Displays one record, fetched by an id from the launching intent, as a video player above a list
 * of images. initView reads the title and id, attaches the adapter and the video controller, and
 * asks the view model for the row. createObserver reacts when that row arrives. It loads the cover
 * image into the prepare view, sets and starts the video, and hands the images to the adapter. The
 * prepare view is lazily shared so that initView's controller setup and the observer's thumbnail
 * load act on the same instance. The player is released in onDestroy.
 */
package com.lorlara.srxsc.v2.ui.act

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.util.loadImage
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcToPromoteInformationBinding
import com.lorlara.srxsc.v2.adapter.PromoteInformationAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.PromoteInformationViewModel
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.LiveControlView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView

class PromoteInformationAct : BaseActivity<BaseModel, AcToPromoteInformationBinding>() {

    val viewModel: PromoteInformationViewModel by viewModels()

    val mAdapter by lazy {
        PromoteInformationAdapter(R.layout.item_rv_promote_information)
    }

    val controller by lazy { StandardVideoController(this) }

    val prepareView by lazy {
        PrepareView(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title extra is required, and the !! throws if it is absent. The id falls back to 1
        // when no int extra is present.
        intent.getStringExtra("title")!!.also {
            val id = intent.getIntExtra("id", 1)
            findViewById<RxTitle>(R.id.rx_title).init(it, this)
            mDatabind.recyclerView.adapter = mAdapter
            // This only starts the request. Its result comes back through rowData in
            // createObserver.
            viewModel.getRow(id)
            controller.setEnableOrientation(true)
            prepareView.setClickStart()
            val titleView = TitleView(this@PromoteInformationAct)
            controller.apply {
                addControlComponent(prepareView)
                addControlComponent(CompleteView(this@PromoteInformationAct))
                addControlComponent(ErrorView(this@PromoteInformationAct))
                addControlComponent(titleView)
                addControlComponent(LiveControlView(this@PromoteInformationAct))
                addControlComponent(GestureView(this@PromoteInformationAct))
            }
            mDatabind.mVideoView.setVideoController(controller)
            // The same title string goes to both the page's RxTitle and the player's TitleView
            // component.
            titleView.setTitle(it)
        }

    }

    override fun layoutId(): Int = R.layout.ac_to_promote_information

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the video view frees the player when the activity is destroyed, after the base
        // cleanup in super.onDestroy.
        mDatabind.mVideoView.release()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.rowData.observe(this) {
            // On success the row fills the thumbnail, video and image list. On failure only a
            // toast with the error message is shown.
            parseState(it, { data ->
                prepareView.findViewById<ImageView>(R.id.thumb)
                    .loadImage(data.video_image)
                mDatabind.mVideoView.setUrl(data.video)
                mDatabind.mVideoView.start()
                mAdapter.setNewInstance(data.images)
            }, {
                showToast(it.errorMsg)
            })
        }
    }
}
