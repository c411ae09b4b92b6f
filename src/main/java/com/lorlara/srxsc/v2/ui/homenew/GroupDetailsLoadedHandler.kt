/*
 * Fills the group-buy details screen from a loaded GroupDetailsBean, writing ids, flags and
 * listeners back into the activity's fields as it goes. It binds the bean, picks the main button
 * label and grey styling from join_status and the activity's type, fills the comment,
 * member-avatar and flash-sale lists through the activity's adapters, and sets the join and stock
 * progress bars. It then loads the goods HTML and, last, builds the spec popup with a
 * SpecSelectedHandler. activity.type must be set before this runs, since most branches read it.
 */
package com.lorlara.srxsc.v2.ui.homenew

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.entity.SpecGoodsPrice
import com.lorlara.srxsc.popup.product.GroupSpecPopupWindow
import com.lorlara.srxsc.utils.loadImage
import com.raltazo.mvvm.ext.setSingleClickListener
import com.lorlara.lib.utils.WebViewUtils

internal class GroupDetailsLoadedHandler(private val activity: GroupDetailsActNew) :
    (GroupDetailsBean) -> Unit {
    override fun invoke(it: GroupDetailsBean) {
        activity.mDatabind.setBean(it)
        it.shop?.let { shop ->
            activity.shopId = shop.id.toLong()
            activity.shopImg = shop.shop_img
            activity.shopName = shop.shop_name
        }
        activity.productId = it.goods_id.toLong()
        // A VIP goods bean (is_vip == 1) triggers a user-info request through the view model.
        if (it.is_vip == 1) {
            activity.viewModel.userInfo()
        }
        // Default label, also reused by the else branch of the status mapping below.
        var status = "拼团成功"
        activity.mDatabind.tvSure.setOnClickListener(SpecPopupClickListener(activity.mDatabind.tvSure, 1000, it, activity))
        activity.mDatabind.tvShop.setOnClickListener(ShopOpenClickListener(activity.mDatabind.tvShop, 1000, activity, it))
        activity.join_status = it.join_status
        activity.mDatabind.stvPersonalNumber.setText(it.people_num.toString() + "人成团")
        // Compares the required size with the joined count, e.g. people_num 5 and join_number 3
        // gives the not-yet-formed label, while join_number 5 gives the formed one.
        activity.mDatabind.stvPersonalType.text =
            if (it.people_num > it.join_number.toInt()) "暂未成团" else "已成团"
        // Only type 0 hides the share-friend row; no branch makes it visible again.
        if (activity.type == 0) {
            activity.mDatabind.llShareFriend.visibility = View.GONE
        }
        // Maps join_status to the button label; status 0 depends on type, and unknown values fall
        // through to the success label.
        when (it.join_status) {
            0 -> {
                status =
                    if (activity.type == 0) {
                        "立即抢购"
                    } else {
                        "立即拼团"
                    }
            }

            1 -> {
                status = "已参团"
            }

            2 -> {
                status = "已抢完"
            }

            3 -> {
                status = "立即拼团"
            }

            4 -> {
                status = "发起拼团"
            }

            else -> {
                status = "拼团成功"
            }
        }
        // Only statuses 1 and 2 get the grey gradient and text colour, which are set before into()
        // is called.
        if (it.join_status == 1 || it.join_status == 2) {
            activity.mDatabind.tvSure.startColor = Color.parseColor("#D7D7D7")
            activity.mDatabind.tvSure.endColor = Color.parseColor("#D7D7D7")
            activity.mDatabind.tvSure.setTextColor(Color.parseColor("#999999"))
            activity.mDatabind.tvSure.into()
        }
        activity.mDatabind.tvSure.setText(status)
        activity.is_vip = it.is_vip
        // Type 0 and 1 have their own labels; every other type value uses the user-started label.
        activity.mDatabind.tvType.setText("${
            if (activity.type == 0) {
                "秒杀团"
            } else if (activity.type == 1) {
                "超级团"
            } else {
                "用户发起团"
            }
        }")
        activity.mDatabind.tvShare.setOnClickListener(ShareTextClickListener(activity.mDatabind.tvShare, 1000, activity, it))
        activity.mDatabind.bg.setOnClickListener(ShareImageClickListener(activity.mDatabind.bg, 1000, activity, it))

        // Assigning paintFlags replaces all existing flags, so anti-aliasing is added back
        // alongside the strike-through.
        activity.mDatabind.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        it.comment?.let { comment ->
            activity.mDatabind.ivAvatar.loadImage(comment.avatar)
            activity.mDatabind.tvCommitName.text = comment.nickname
            activity.mDatabind.tvContent.text = comment.content
            activity.mActivityGroupCommitAdapter.setNewInstance(comment.images)
        }
        // The record row is hidden when there is no record, or for type 1 or 2; otherwise it keeps
        // its layout visibility.
        if (it.record_info == null) {
            activity.mDatabind.llRecordInfo.visibility = View.GONE
        } else if (activity.type == 1 || activity.type == 2) {
            activity.mDatabind.llRecordInfo.visibility = View.GONE
        }
        it.record_info?.let { record ->
            activity.is_join_ = record.is_join
            activity.record_id = record.id
            val list = ArrayList<Any>()
            // Status 1 shows up to 5 avatars; any other status shows up to 4 plus the add icon,
            // e.g. 7 avatars with status 0 give 4 URLs and the icon.
            if (record.status == 1) {
                for (i in 0 until if (record.avatar.size > 5) 5 else record.avatar.size) {
                    list.add(record.avatar.get(i))
                }
                activity.mDatabind.tvRecordInfo.text = "已成团，感谢您的参与"
            } else {
                var index = 0
                record.avatar.forEach { url ->
                    if (index < 4) {
                        list.add(url)
                    }
                    index++
                }
                activity.mDatabind.tvRecordInfo.text =
                    "只差${record.people_num - record.current_people}人，赶快来拼团吧"
                list.add(R.mipmap.ic_group_add)
            }
            activity.mJoinGroupAdapter.setNewInstance(list)
            // A tap on any avatar item, including the add icon, calls joinShare with this bean and
            // record.
            activity.mJoinGroupAdapter.setOnItemClickListener { adapter, view, position ->
                activity.joinShare(it, record)
            }
            activity.mDatabind.tvShare1.setOnClickListener(JoinShareClickListener(activity.mDatabind.tvShare1, 1000, activity, it, record))
        }
        if (activity.type == 0) {
            activity.mJoinNumberGroupAdapter.setNewInstance(it.panic_buying_info)
        }
        if (activity.type == 1) {
            // Join percentage, e.g. join_number 3 of people_num 5 gives 60; any exception in the
            // computation falls back to 0.
            var progress: Number
            try {
                progress = it.join_number.toDouble() / it.people_num * 100
            } catch (e: Exception) {
                progress = 0
            }
            activity.mDatabind.progJoin.setProgress(progress.toLong())
        }


        var stock_progress: Number
        try {
            // Remaining stock as a percentage of the original stock, e.g. 30 of 120 gives 25.
            stock_progress = it.stock_num.toDouble() / it.former_stock_num.toDouble() * 100
        } catch (e: Exception) {
            stock_progress = 0
        }
        activity.mDatabind.progStock.setProgress(stock_progress.toLong())
        activity.mDatabind.ivBanner.loadImage(it.image)
        // The image-click setup runs before the goods HTML is loaded into the same web view.
        activity.webImgClick()
        WebViewUtils.loadFullScreenHtml(activity.mDatabind.webGoodsContent, it.goods_content)
        // The popup is built last, so until this line specPopupWindow holds whatever value it had
        // before this call.
        activity.specPopupWindow = GroupSpecPopupWindow(
            activity, SpecGoodsPrice(
                it.is_multiple,
                it.exchange_integral,
                it.group_price,
                it.goods_id,
                "默认",
                it.price, it.image, "默认", it.stock_num, it.limit_number
            ),
            it.spec,
            it.spec_goods_price,
            SpecSelectedHandler(it, activity))
    }

}
