/*
 * Binds each promotional-tools row: a goods summary, the item's images in a nested RecyclerView,
 * and copy, download, poster and share buttons. Every user action is forwarded to the
 * ToolToPromoteClickListener held in ll. That listener receives the item's text, its image list
 * with a tapped index, or a bitmap captured from the row's viewShare layout. The listener must be
 * set before the clicks for them to have any effect.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.loadImage
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.PromotionalToolsListBean
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.listener.ToolToPromoteClickListener

class PromotionalToolsAdapter(layoutResId: Int) :
    BaseQuickAdapter<PromotionalToolsListBean, BaseViewHolder>(layoutResId), LoadMoreModule {
    /**
     * While this is null, every button and image click does nothing.
     */
    var ll: ToolToPromoteClickListener? = null

    override fun convert(helper: BaseViewHolder, item: PromotionalToolsListBean) {
        // A fresh child adapter is built on each bind and replaces the nested list's previous one,
        // so images never carry over from a recycled row.
        val childMAdapter = PromotionalToolsChildAdapter(R.layout.item_rv_promotional_tools_child)
        val rv: RecyclerView = helper.getView(R.id.id_rv)
        helper.getView<ImageView>(R.id.iv).loadImage(item.goods.image)
        // The divider decoration is added only on the first bind, so a recycled row keeps the
        // single one it already has.
        if (rv.itemDecorationCount == 0) rv.addItemDecoration(
            DividerItemDecoration(
                3,
                32, false
            )
        )
        rv.adapter = childMAdapter
        helper.getView<TextView>(R.id.tvCopy).setOnClickListener {
            ll?.copy(item.content)
        }
        // The position is the index inside item.images and is passed along with that whole list.
        childMAdapter.setOnItemClickListener { _, _, position ->
            ll?.openImage(position, item.images)
        }
        /*保存*/
        val already_buy_button = helper.getView<ShapeTextView>(R.id.tvDownload)
        already_buy_button.setSingleClickListener {
            ll?.download(item.images)
        }
        /*生成海报*/
        val saleButton = helper.getView<ShapeTextView>(R.id.tvPoster)
        saleButton.setSingleClickListener {
            // The download button is set gone while viewShare is captured, and it is made visible
            // again once the listener has the bitmap.
            helper.setGone(R.id.tvDownload, true)
            val relativeLayout = helper.getView<RelativeLayout>(R.id.viewShare)
            val bitmap =
                Tools.createBitmap3(relativeLayout, relativeLayout.width, relativeLayout.height)!!
            ll?.poster(bitmap)
            helper.setGone(R.id.tvDownload, false)
        }
        /*分享*/
        val sale_order_button = helper.getView<ShapeTextView>(R.id.tvShare)
        // This runs the same capture sequence as the poster button, but the bitmap goes to share
        // instead.
        sale_order_button.setSingleClickListener {
            helper.setGone(R.id.tvDownload, true)
            val relativeLayout = helper.getView<RelativeLayout>(R.id.viewShare)
            val bitmap =
                Tools.createBitmap3(relativeLayout, relativeLayout.width, relativeLayout.height)!!
            ll?.share(bitmap)
            helper.setGone(R.id.tvDownload, false)
        }

        childMAdapter.setNewInstance(item.images)
        // source_type values 1 and 2 have their own labels, and any other value falls through to
        // the third label.
        helper.setText(R.id.tv_goods_name, item.goods.goods_name)
            .setText(R.id.tv_goods_price, "价格:¥${item.goods.price}")
            .setText(R.id.tv_store_count, "数量:${item.goods.store_count}")
            .setText(
                R.id.tv_source_type,
                "类型：${if (item.goods.source_type == 1) {
                    "商城"
                } else if (item.goods.source_type == 2) {
                    "精选推荐"
                } else {
                    "服务"
                }}"
            )

    }

    fun setItemListener(mToolToPromoteClickListener: ToolToPromoteClickListener) {
        ll = mToolToPromoteClickListener
    }
}
