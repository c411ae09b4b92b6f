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
        // The watcher from the previous bind is removed first, so setting the text here does not
        // write into the item that was bound before.
        val etGoodsNum = holder.getView<TextView>(com.lorlara.srxsc.R.id.etGoodsNum)
        (etGoodsNum.tag as? TextWatcher)?.let { etGoodsNum.removeTextChangedListener(it) }
        holder.setText(com.lorlara.srxsc.R.id.etGoodsNum,item.goods_num)
        holder.setText(com.lorlara.srxsc.R.id.tvPrice,"让利价："+"${item.price}")
        holder.setText(com.lorlara.srxsc.R.id.tvScribingPrice,item.scribing_price)
        holder.setText(com.lorlara.srxsc.R.id.tvSurplus,"剩余：${item.surplus}")
        holder.getView<ImageView>(com.lorlara.srxsc.R.id.ivImage).loadImage(item.image)
        // Each bind keeps a single watcher on the EditText, stored in its tag, writing into the
        // item currently bound.
        val watcher = object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtils.debugInfo("XXXXXXXXXXXXXXX:$s")
                // The typed text is parsed back into goods_num so the caller can total quantities
                // when notified.
                item.goods_num = Tools.deFormatNumber(s.toString())
                // This fires on every keystroke.
                ll?.onChangeNumberListener()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        }
        etGoodsNum.addTextChangedListener(watcher)
        etGoodsNum.tag = watcher
    }

    fun setOutboundGoodsClickListener(lll: OutboundGoodsClickListener) {
        ll = lll
    }
}
