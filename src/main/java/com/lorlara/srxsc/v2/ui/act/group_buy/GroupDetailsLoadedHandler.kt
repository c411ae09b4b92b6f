/*
 * Renders one loaded group-buy details bean onto GroupDetailsAct's data binding and public fields.
 * It first copies shop, product and VIP state into the activity. It then sets the buy button,
 * labels, progress bars, avatar lists and countdowns from the bean and from the activity's type
 * (0, 1 or 2). Last, it builds a fresh spec popup. The activity's type and adapters must be ready
 * before the first emission, because every branch reads them, and each listener made here captures
 * this emission's bean.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.lorlara.lib.utils.WebViewUtils
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.entity.SpecGoodsPrice
import com.lorlara.srxsc.popup.product.GroupSpecPopupWindow
import com.lorlara.srxsc.utils.loadImage

/**
 * Observer that fills the group-buy details screen from one GroupDetailsBean and rebinds every
 * click listener to that bean, so each new emission replaces the old handlers.
 */
class GroupDetailsLoadedHandler(private val activity: GroupDetailsAct) : (GroupDetailsBean) -> Unit {

    override fun invoke(t: GroupDetailsBean) {
        activity.mDatabind.bean = t
        val shop = t.shop
        // A null shop leaves shopId, shopImg and shopName holding whatever an earlier emission
        // set.
        shop?.let {
            activity.shopId = shop.id.toLong()
            activity.shopImg = shop.shop_img
            activity.shopName = shop.shop_name
        }
        activity.productId = t.goods_id.toLong()
        // Only is_vip 1 makes the view model request user info again; any other value sends no
        // request.
        if (t.is_vip == 1) {
            activity.viewModel.userInfo()
        }

        // is_start chooses between the buy button and the start countdown, so exactly one of the
        // two is visible after each emission.
        if (t.is_start) {
            activity.mDatabind.tvSure.visibility = View.VISIBLE
            activity.mDatabind.sslCountdownTime.visibility = View.GONE
        } else {
            activity.mDatabind.tvSure.visibility = View.GONE
            activity.mDatabind.sslCountdownTime.visibility = View.VISIBLE
            // start_time is in seconds, so it is scaled to milliseconds before subtracting now;
            // for example 1000 seconds ahead gives 1000000 ms left.
            activity.mDatabind.tvSureCountdownTime.start(t.start_time * 1000L - System.currentTimeMillis())
        }

        // Each of these listeners receives its own view, the same 1000 value and the current bean,
        // and it replaces any listener an earlier emission set on that view.
        activity.mDatabind.tvSure.setOnClickListener(
            PurchaseClickListener(
                activity.mDatabind.tvSure,
                1000,
                t,
                activity
            )
        )

        activity.mDatabind.tvShop.setOnClickListener(
            ShopOpenClickListener(
                activity.mDatabind.tvShop,
                1000,
                activity,
                t
            )
        )

        activity.join_status = t.join_status

        activity.mDatabind.stvPersonalNumber.text = "${t.people_num}人成团"

        // The group counts as formed once join_number reaches people_num. With people_num 3, a
        // join_number of 2 shows not yet formed and 3 shows formed.
        activity.mDatabind.stvPersonalType.text =
            if (t.people_num > t.join_number.toInt()) "暂未成团" else "已成团"

        // Only type 0 makes the share-to-friend row visible; for other types its visibility stays
        // as it was.
        if (activity.type == 0) {
            activity.mDatabind.llShareFriend.visibility = View.VISIBLE
        }

        // join_status picks the label: 0 depends on the type, 1 is joined, 2 is sold out, 3 is
        // join, and 4 is start a group. Any other value, such as 5, shows group success.
        val btnText: String = when (t.join_status) {
            0 -> if (activity.type == 0) "立即抢购" else "立即拼团"
            1 -> "已参团"
            2 -> "已抢完"
            3 -> "立即拼团"
            else -> if (t.join_status == 4) "发起拼团" else "拼团成功"
        }

        // Greying the button only changes its look; the click listener set above stays attached.
        if (t.join_status == 1 || t.join_status == 2) {
            // Start and end are the same grey, so the button shows a flat colour instead of a
            // gradient.
            activity.mDatabind.tvSure.apply {
                setStartColor(Color.parseColor("#D7D7D7"))
                setEndColor(Color.parseColor("#D7D7D7"))
                setTextColor(Color.parseColor("#999999"))
                into()
            }
        }

        activity.mDatabind.tvSure.text = btnText

        activity.is_vip = t.is_vip

        // Any type other than 0 or 1 gets the user-started label, not only 2.
        activity.mDatabind.tvType.text = if (activity.type == 0) {
            "秒杀团"
        } else if (activity.type == 1) {
            "超级团"
        } else {
            "用户发起团"
        }

        activity.mDatabind.tvShare.setOnClickListener(
            ShareClickListener(
                activity.mDatabind.tvShare,
                1000,
                activity,
                t
            )
        )

        activity.mDatabind.bg.setOnClickListener(
            ShareImageClickListener(
                activity.mDatabind.bg,
                1000,
                activity,
                t
            )
        )

        // setPaintFlags replaces all of tvPrice1's paint flags with strike-through plus
        // anti-alias, instead of adding to the current ones.
        activity.mDatabind.tvPrice1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)

        // Without a comment in the bean, the avatar, name, content and image list keep what an
        // earlier emission showed.
        t.comment?.let {
            activity.mDatabind.ivAvatar.loadImage(it.avatar)
            activity.mDatabind.tvCommitName.text = it.nickname
            activity.mDatabind.tvContent.text = it.content
            activity.mActivityGroupCommitAdapter.setNewInstance(it.images)
        }

        // With record info present but type 0, the visibility is left as it was.
        if (t.record_info == null) {
            activity.mDatabind.llRecordInfo.visibility = View.GONE
        } else if (activity.type == 1 || activity.type == 2) {
            //超级团、用户发起团
            activity.mDatabind.llRecordInfo.visibility = View.VISIBLE
        }

        // Only a bean with record info refreshes is_join_, record_id, the join avatar list, its
        // item click and the tvShare1 listener.
        t.record_info?.let { info ->
            activity.is_join_ = info.is_join
            activity.record_id = info.id
            // The list holds avatar values and, for an open group, one drawable id at the end, so
            // it is typed Any and the adapter must accept both.
            val list: MutableList<Any> = mutableListOf()
            if (info.status == 1) {
                // A finished group shows at most five avatars; an open one shows four plus the add
                // icon, so both lists hold at most five items.
                val num = if (info.avatar.size > 5) 5 else info.avatar.size
                for (i in 0 until num) {
                    list.add(info.avatar[i])
                }
                activity.mDatabind.tvRecordInfo.text = "已成团，感谢您的参与"
            } else {
                for ((index, a) in info.avatar.withIndex()) {
                    if (index < 4) {
                        list.add(a)
                    }
                }
                // With people_num 5 and current_people 3 the text says 2 people are still missing.
                activity.mDatabind.tvRecordInfo.text =
                    "只差${info.people_num - info.current_people}人，赶快来拼团吧"
                list.add(R.mipmap.ic_group_add)
            }

            activity.mJoinGroupAdapter.setNewInstance(list)
            // Tapping any item, the add icon included, calls joinShare with this bean and this
            // record.
            activity.mJoinGroupAdapter.setOnItemClickListener { _, _, _ ->
                activity.joinShare(t, info)
            }

            activity.mDatabind.tvShare1.setOnClickListener(
                JoinShareClickListener(
                    activity.mDatabind.tvShare1,
                    1000,
                    activity,
                    t,
                    info
                )
            )
        }

        // Only type 0 refreshes the panic-buying list; for other types that adapter keeps its
        // earlier items.
        if (activity.type == 0) {
            activity.mJoinNumberGroupAdapter.setNewInstance(t.panic_buying_info)
        }

        if (activity.type == 1) {
            // Joined share of the group in percent: join_number 2 of people_num 4 gives 50. Any
            // exception while computing it falls back to 0.
            val joinLeft: Long = try {
                (t.join_number.toDouble() / t.people_num * 100).toLong()
            } catch (e: Exception) {
                0
            }
            activity.mDatabind.progJoin.progress = joinLeft
        }

        // 30 left of 120 gives 25; a zero former stock gives infinity or NaN, not an exception.
        val stockLeft: Long = try {
            (t.stock_num.toDouble() / t.former_stock_num.toDouble() * 100).toLong()
        } catch (e: Exception) {
            0
        }

        activity.mDatabind.progStock.progress = stockLeft

        activity.mDatabind.ivBanner.loadImage(t.image)

        activity.webImgClick()

        WebViewUtils.loadFullScreenHtml(activity.mDatabind.webGoodsContent, t.goods_content)

        // end_time is in seconds, like start_time.
        activity.mDatabind.tvTime.start(t.end_time * 1000L - System.currentTimeMillis())

        // The popup is rebuilt on every emission, so the JoinShareListener path always opens the
        // one matching the latest bean.
        activity.specPopupWindow = GroupSpecPopupWindow(
            activity,
            SpecGoodsPrice(
                t.is_multiple,
                t.exchange_integral,
                t.group_price,
                t.goods_id,
                "默认",
                t.price,
                t.image,
                "默认",
                t.stock_num,
                t.limit_number
            ),
            t.spec,
            t.spec_goods_price,
            SpecSelectedListener(t, activity)
        )
    }
}
