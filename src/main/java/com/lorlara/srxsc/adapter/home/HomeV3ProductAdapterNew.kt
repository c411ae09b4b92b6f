/*
 * Binds one home-feed product card per HomeGoodsEntity in a list with load-more paging, all inside
 * convert, which runs on every bind. Goods whose goods_type is "group" get the group price, a
 * stock progress bar, and group status text; when type_name is "秒杀", a stock line and a countdown
 * take the place of the group status. Other goods show price_text under the grade rules. Every
 * card then gets a struck-through market price, a horizontal row of labels, the right_text line
 * and the product image.
 */
package com.lorlara.srxsc.adapter.home

import android.graphics.Paint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.home.HomeGoodsEntity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.ui.search.IteamLebelAdapter
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.widget.ZzHorizontalProgressBar
import com.lorlara.srxsc.widget.countdownview.Countdown2View

class HomeV3ProductAdapterNew() :
    BaseQuickAdapter<HomeGoodsEntity, BaseViewHolder>(R.layout.item_home_v3_product_new),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: HomeGoodsEntity) {
        val hasCoupon = item.hasCoupon
        helper.setText(
            R.id.tvTitle, if (item.goods_type == "group")
                "           " + item.goodsName else
                item.goodsName
        )


        // The coupon price is used only when a non-zero coupon amount and a base price both exist.
        // For example, price "99.00" with coupon "10" shows 89.00. The result is a plain decimal
        // string, so it is not passed through setRemovePiont.
        if (!item.coupon_money.isNullOrEmpty() && item.coupon_money != "0" && !item.price.isNullOrEmpty()) {
            helper.setText(
                R.id.tvCateProductPrice,
                Tools.deFormat(item.price!!).toBigDecimal().subtract(Tools.deFormat(item.coupon_money!!)
                    .toBigDecimal()).toPlainString()
            )
        } else {
            // Without a usable coupon, group goods show group_price and all other goods show
            // price.
            helper.setText(
                R.id.tvCateProductPrice,
                setRemovePiont(if (item.goods_type == "group") item.group_price else item.price)
            )
        }
        // setGone with true hides the view, so relGroup and imgGroup appear only when goods_type
        // is "group".
        helper.setGone(R.id.relGroup, !(item.goods_type == "group"))
        helper.setGone(R.id.imgGroup, !(item.goods_type == "group"))
        val viewById: ZzHorizontalProgressBar = helper.getView(R.id.progress_horizontal)
        if (item.goods_type == "group") {
            // Null counts become 0. For example, former_stock_num 100 and stock_num 30 draw the
            // bar at 30 of 100.
            viewById.setMax(item.former_stock_num ?: 0)
            viewById.setProgress(item.stock_num ?: 0)
            helper.setText(R.id.tvSpecialPrice, item.type_name + "价")
            helper.setGone(R.id.tvSpecialPrice, item.type_name.isNullOrEmpty())
            helper.setText(R.id.tvJoinGroupNum,item.join_number.toString()+"已参团")
            helper.setText(R.id.tvRemainingNum, "仅剩" + item.stock_num)
            // Elvis binds tighter than >=, so null counts compare as 0. For example, 5 joined of 3
            // needed gives "已成团", and 2 of 3 gives "暂未成团". A zero join count or a zero required
            // count also gives "暂未成团".
            helper.setText(R.id.tvFinishGroup,  if (item.join_number ?: 0 >= item.people_num ?: 0) {
                if (item.join_number == 0) {
                    "暂未成团"
                } else {
                    if (item.people_num == 0) {
                        "暂未成团"
                    } else {
                        "已成团"
                    }
                }
            } else {
                "暂未成团"
            })
            helper.setText(R.id.tvRemainingNumMS, "库存仅剩" + item.stock_num)
            // The "秒杀" type shows the stock line, the remaining-time label and the countdown, and
            // hides the remaining, joined and group-status texts. Every other type gets the
            // reverse.
            helper.setGone(R.id.tvRemainingNum, item.type_name == "秒杀")
            helper.setGone(R.id.tvJoinGroupNum, item.type_name == "秒杀")
            helper.setGone(R.id.tvFinishGroup, item.type_name == "秒杀")
            helper.setGone(R.id.tvRemainingNumMS, item.type_name != "秒杀")
            helper.setGone(R.id.tvRemainingTime, item.type_name != "秒杀")
            helper.setGone(R.id.countdowntime, item.type_name != "秒杀")
            helper.setImageResource(
                R.id.imgGroup,
                if (item.type_name == "秒杀") R.mipmap.icon_home_miaosha else R.mipmap.icon_home_group
            )
            //倒计时
            val countdownView = helper.getView<Countdown2View>(R.id.countdowntime)

            item.end_time?.let {
                // end_time is in seconds and is scaled to milliseconds before subtracting the
                // current time. For example, an end 60 s from now starts the countdown at 60000
                // ms.
                val time = it * 1000L - System.currentTimeMillis()
                countdownView.start(time)
            }
        } else {
            // Outside group goods, the special price shows only when is_enable_grade is true and
            // price_text is non-empty.
            helper.setText(R.id.tvSpecialPrice, item.price_text)
            helper.setGone(R.id.tvSpecialPrice, if (!item.is_enable_grade || TextUtils.isEmpty(item.price_text)) true else false)
        }
        // The market price shows only when price_text is empty, marketPrice is non-empty, and
        // marketPrice is not "0.00". For example, an empty price_text with "128.00" shows the
        // struck price.
        helper.setText(
            R.id.tvProductMarketPrice, context.getString(
                R.string.price_format, setRemovePiont(item.marketPrice)
            )
        ).setGone(
            R.id.tvProductMarketPrice,
            if (TextUtils.isEmpty(item.price_text) && !TextUtils.isEmpty(item.marketPrice) && item.marketPrice != "0.00") false else true
        )
        val marketPriceTag: TextView = helper.getView(R.id.tvProductMarketPrice)
        // This assignment replaces every other paint flag on the view with just strike-through and
        // anti-alias.
        marketPriceTag.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // Each bind creates a fresh tag adapter and a fresh horizontal layout manager for the
        // recycled row, then fills them from item.label.
        val tagAdapter = IteamLebelAdapter()
        val viewTag: RecyclerView = helper.getView(R.id.viewTag)

        val Manager = LinearLayoutManager(viewTag.context)
        Manager.orientation = LinearLayoutManager.HORIZONTAL
        viewTag.layoutManager = Manager
        viewTag.adapter = tagAdapter
        //获取数据绑定

        tagAdapter.setList(item.label)
        // A null or empty right_text is set as "".
        helper.setText(
            R.id.tvSales,
            if (TextUtils.isEmpty(item.right_text)) "" else item.right_text
        )
        val image = helper.getView<ImageView>(R.id.ivProductImage)
        // A null image is passed on as an empty string.
        ImageUtils.loadImage(context, image, item.image ?: "")
    }
}
