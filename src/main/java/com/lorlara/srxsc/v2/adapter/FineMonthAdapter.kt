/*
 * Renders one IsReach per row as a month chip, where the reach flag alone decides the fill and
 * text colours of the same ShapeTextView.
 */
package com.lorlara.srxsc.v2.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.IsReach

class FineMonthAdapter(layoutResId: Int) :
    BaseQuickAdapter<IsReach, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: IsReach) {
        helper.setText(R.id.tv,item.month)
        // R.id.tv is the same view that got the text above; here it is cast to ShapeTextView so
        // its fill can be changed.
        val shapeTextView = helper.getView<ShapeTextView>(R.id.tv)
        // A reached month is filled with the app colour; an unreached month gets a light grey
        // fill.
        shapeTextView.setSolidColor(if (item.reach) CommonUtil.getColor(context, R.color.app_app) else Color.parseColor("#F6F6F6"))
        // Text is white on the app fill and dark on the grey fill, so it stays readable on either
        // background.
        shapeTextView.setTextColor(CommonUtil.getColor(context, if (item.reach) R.color.white else R.color.app_333))
    }
}
