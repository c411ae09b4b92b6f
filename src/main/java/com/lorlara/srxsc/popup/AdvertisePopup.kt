/*
 * Shows one home advertise as an image in a popup. setData keeps the item, loads its image with
 * rounded corners and returns the popup for chaining. Tapping the image passes the kept item to
 * advertiseClick and then closes the popup, while the close view only closes it.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.HomeAdvertise
import com.lorlara.srxsc.utils.ImageUtils
import razerdp.basepopup.BasePopupWindow

class AdvertisePopup(
    context: Context,
    private val advertiseClick: (HomeAdvertise) -> Unit
) : BasePopupWindow(context) {
    private var advertise: HomeAdvertise? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_home_advertise)
    }

    override fun onViewCreated(contentView: View?) {
        findViewById<View>(R.id.ivClose)?.setOnClickListener { dismiss() }
        findViewById<View>(R.id.ivAdvertise)?.apply {
            setOnClickListener {
                // If setData was never called, advertise is null, so the tap skips the callback
                // and only dismisses.
                advertise?.apply { advertiseClick(this) }
                dismiss()
            }
        }
    }

    fun setData(data: HomeAdvertise): AdvertisePopup {
        advertise = data
        ImageUtils.loadRoundCornerImage(context, findViewById<ImageView>(R.id.ivAdvertise), data.image)
        return this
    }
}
