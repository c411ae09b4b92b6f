/*
 * Binds welfare goods from NewWelfareListBean into item_new_fuli cards, in a list with load-more
 * paging. Each card shows a space-padded title, a cash-back amount, the price and the product
 * image. The cash-back row is hidden when there is no amount to show.
 */
package com.lorlara.srxsc.adapter.home

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.homenew.NewWelfareListBean
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

class NewFuLiProductAdapterNew() :
    BaseQuickAdapter<NewWelfareListBean, BaseViewHolder>(R.layout.item_new_fuli),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: NewWelfareListBean) {

        // Every title is prefixed with a fixed run of spaces, whatever the goods.
        helper.setText(R.id.tvTitle,"                  "+ item.goods_name.toString() )
        helper.setText(R.id.tvCashBack,  setRemovePiont(item.cash_back))
        // The cash-back row hides for null or empty text and for the exact strings "0", "0.0" and
        // "0.00". For example, "5.00" stays visible.
        helper.setGone(
            R.id.llCashBack,
            if (TextUtils.isEmpty(item.cash_back)||item.cash_back=="0"||item.cash_back=="0.0"||item.cash_back=="0.00") true else false
        )
        helper.setText(R.id.tvPrice,   setRemovePiont(item.goods_price))

        val image = helper.getView<ImageView>(R.id.ivProductImage)
        // A null image is passed as an empty string.
        ImageUtils.loadImage(context, image, item.image?:"")
    }
}
