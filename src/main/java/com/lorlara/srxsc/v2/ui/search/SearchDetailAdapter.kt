/*
 * Binds product search rows, each with its own horizontal tag list, a collect label and a side
 * drawer holding collect and add-to-cart actions. Drawer actions reach the caller only through the
 * YanDrawListener passed to setListener, which must be set before rows are bound.
 */
package com.lorlara.srxsc.v2.ui.search

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.ext.util.setOnclick
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.YanCustomDrawLayout

class SearchDetailAdapter :
    BaseQuickAdapter<NewData, BaseViewHolder>(R.layout.item_search_detail_product, null),
    LoadMoreModule {

    private var yanDrawListener: YanDrawListener? = null
    private var pos: Int = -1

    override fun convert(helper: BaseViewHolder, item: NewData) {
        // The special price label is hidden when price_type is null or empty. An is_self of "1"
        // picks one shop type text, and every other value, null included, picks the other.
        helper.setText(R.id.tvCateProductName, item.goods_name)
            .setText(R.id.tvShopName, item.shop_name)
            .setText(R.id.tvCateProductPrice, item.price?.setRemovePiont())
            .setText(R.id.tvSpecialPrice, if (TextUtils.isEmpty(item.price_type)) "原价" else item.price_type)
            .setGone(R.id.tvSpecialPrice, TextUtils.isEmpty(item.price_type))
            .setText(R.id.tvShopType, if (item.is_self == "1") "自营" else "非自营")
        //标签
        val tagAdapter = IteamLebelAdapter()
        // A new tag adapter is attached on every bind, and the tag list is set only after the
        // adapter is in place.
        helper.getView<RecyclerView>(R.id.viewTag).apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = tagAdapter
        }.also {
            tagAdapter.setList(item.label)
        }
        helper.setText(
            R.id.tvCollectShop,
            if (!item.is_collect) "收藏\n商品"
            else "取消\n收藏"
        )
        val yanDrawer = helper.itemView.findViewById<YanCustomDrawLayout>(R.id.yanDrawer)
        yanDrawer.setScrimColor(Color.TRANSPARENT)
        // Closing the drawer at bind time keeps a recycled row from showing a drawer left open by
        // the item it showed before.
        yanDrawer.closeDrawer(Gravity.END)
        // If no listener is set, the drawer buttons get no click handlers for this bind.
        yanDrawListener?.let { listener ->
            setOnclick(helper.getView<View>(R.id.tvCollectShop)) {
                // Flips the label by exact text match. item.is_collect is not changed here, so a
                // later rebind shows the label from the data again.
                helper.setText(
                    R.id.tvCollectShop,
                    if ((it as TextView).text == "收藏\n商品") "取消\n收藏" else "收藏\n商品"
                )
                listener.collect(item.goods_id)
                yanDrawer.closeDrawer(Gravity.END)
            }
            //加入购物车
            setOnclick(helper.getView<View>(R.id.tvAddShopping)) {
                listener.add(item.goods_id)
                yanDrawer.closeDrawer(Gravity.END)
            }
        }
        // A null image is passed as an empty string.
        ImageUtils.loadImage(
            context,
            helper.getView<ImageView>(R.id.ivCateProduct),
            item.image ?: ""
        )
    }

    fun setListener(yanDrawListener: YanDrawListener) {
        this.yanDrawListener = yanDrawListener
    }

    interface YanDrawListener {
        fun collect(id: Long)

        fun add(goodsId: Long)
    }
}
