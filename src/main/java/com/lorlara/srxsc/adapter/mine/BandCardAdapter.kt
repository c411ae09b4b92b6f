/*
 * Binds BandCardResponse items to item_band_card rows. convert sets no views, so each row shows
 * only the layout's own content.
 */
package com.lorlara.srxsc.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.BandCardResponse

class BandCardAdapter : BaseQuickAdapter<BandCardResponse, BaseViewHolder>(R.layout.item_band_card) {
    override fun convert(helper: BaseViewHolder, item: BandCardResponse) {

    }
}
