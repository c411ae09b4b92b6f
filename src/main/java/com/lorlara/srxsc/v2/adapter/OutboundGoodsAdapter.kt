package com.lorlara.srxsc.v2.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.R
import com.raltazo.mvvm.util.LogUtils
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.entity.NoDeliveryListBeanNew
import com.lorlara.srxsc.utils.Tools

class OutboundGoodsAdapter(layoutResId: Int) :
    BaseQuickAdapter<NoDeliveryListBeanNew, BaseViewHolder>(layoutResId),LoadMoreModule {
    var ll: OutboundGoodsClickListener?=null
    interface OutboundGoodsClickListener{
        fun onChangeNumberListener()
    }
    override fun convert(holder: BaseViewHolder, item: NoDeliveryListBeanNew) {
        holder.setText(R.id.tvTitle,item.goods_name)
        // Setting the text here fires any watchers already attached, and those run before the new
        // one below is added.
        holder.setText(com.lorlara.srxsc.R.id.etGoodsNum,item.goods_num)
        holder.setText(com.lorlara.srxsc.R.id.tvPrice,"让利价："+"${item.price}")
        holder.setText(com.lorlara.srxsc.R.id.tvScribingPrice,item.scribing_price)
        holder.setText(com.lorlara.srxsc.R.id.tvSurplus,"剩余：${item.surplus}")
        holder.getView<ImageView>(com.lorlara.srxsc.R.id.ivImage).loadImage(item.image)
        // Each bind adds another watcher to the same EditText, and earlier ones still write into
        // the item that was bound before, so a recycled row can update several items.
        holder.getView<TextView>(com.lorlara.srxsc.R.id.etGoodsNum).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtils.debugInfo("XXXXXXXXXXXXXXX:$s")
                // The typed text is parsed back into goods_num so the caller can total quantities
                // when notified.
                item.goods_num = Tools.deFormatNumber(s.toString())
                // This fires on every keystroke, including the programmatic setText of a later
                // bind.
                ll?.onChangeNumberListener()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    fun setOutboundGoodsClickListener(lll: OutboundGoodsClickListener) {
        ll = lll
    }
}
