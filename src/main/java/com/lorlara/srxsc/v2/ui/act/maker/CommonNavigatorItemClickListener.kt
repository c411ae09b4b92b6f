/*
 * Moves the view pager in the precision push center layout to the page index that a navigator item
 * reports.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import com.lorlara.srxsc.databinding.AcPrecisionPushCenterBinding
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener

class CommonNavigatorItemClickListener(private val binding:AcPrecisionPushCenterBinding): CommonNavigatorClickListener {
    override fun ok(index:Int) {
        binding.viewpager.currentItem=index
    }

}
