/*
 * Shows a popup built from the upload_videos_images_popup layout that slides vertically in and out
 * over 400 ms and reports which upload option was tapped through the uploadVideoImage callback.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import com.lorlara.srxsc.R

import razerdp.basepopup.BasePopupWindow

class UploadVideoImagePopupWindow(context: Context, private val uploadVideoImage:(Int)->Unit): BasePopupWindow(context) {
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.upload_videos_images_popup)
    }

    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }


    /**
     * Each option dismisses the popup before it calls back: 0 for the video option and 1 for the
     * image option. Cancel only dismisses.
     */
    override fun onViewCreated(contentView: View) {
        findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tvUploadVideo).setOnClickListener {
            dismiss()
            uploadVideoImage(0)
        }

        findViewById<TextView>(R.id.tvUploadImage).setOnClickListener {
            dismiss()
            uploadVideoImage(1)
        }
    }


}
