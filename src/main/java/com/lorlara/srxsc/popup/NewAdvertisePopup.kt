/*
 * Shows one home advertise, of type HomeAdvertiseNew, as an image in a popup built from
 * popup_home_advertise_new. setData keeps the item and loads its image with rounded corners.
 * Tapping the image passes the kept item to advertiseClick and then closes the popup. The close
 * view only closes it.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.HomeAdvertiseNew
import com.lorlara.srxsc.utils.ImageUtils
import razerdp.basepopup.BasePopupWindow

class NewAdvertisePopup(
    context: Context,
    private val advertiseClick: (HomeAdvertiseNew) -> Unit
) : BasePopupWindow(context) {
    private var advertise: HomeAdvertiseNew? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_home_advertise_new)
    }

    override fun onViewCreated(contentView: View?) {
        findViewById<View>(R.id.ivClose)?.setOnClickListener { dismiss() }
        findViewById<View>(R.id.ivAdvertise)?.apply {
            setOnClickListener {
                // Without a prior setData call, advertise is null, so the tap only dismisses.
                advertise?.apply { advertiseClick(this) }
                dismiss()
            }
        }
    }

    fun setData(data: HomeAdvertiseNew): NewAdvertisePopup {
        advertise = data
        ImageUtils.loadRoundCornerImage(context, findViewById<ImageView>(R.id.ivAdvertise), data.image)
        return this
    }
}
