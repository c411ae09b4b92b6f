/*
 * Renders a chat conversation in a RecyclerView, where each message picks its row layout from its
 * own item type number. The init block registers one layout per type number, and convert checks
 * the bound row's view type against each number to fill only the views that layout holds. The data
 * for each row comes from the optional sub-object of UserChatContentBean that matches the message
 * kind, such as goods_info, order_info, order_address_info, fulu_order_info, coupon_info or
 * evaluate_info. The set* methods change flags on items in the adapter's data list and then
 * request a rebind, so convert shows the new state on the next draw. Popup choices on text rows
 * reach mPopupItemClick only after setListener has stored a listener.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.util.RxTimeUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.chat.location.ChatPromptViewManager
import com.lorlara.srxsc.v2.ui.chat.location.PromptViewHelper
import com.lorlara.srxsc.v2.ui.chat.modle.UserChatContentBean
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import java.text.SimpleDateFormat

/**
 * Passes null as the initial list to the base adapter, so rows arrive later through the base
 * adapter's data setters. Each item's type must be one of the numbers registered in init.
 */
class GotoChatAdapter :
    BaseMultiItemQuickAdapter<UserChatContentBean, BaseViewHolder>(null) {
    /**
     * Each call links a view type number to a row layout, and convert must test for the same
     * numbers. No layout is registered for 17 to 20, 27 or 28.
     */
    init {
        addItemType(10, R.layout.item_chat_send_text)
        addItemType(11, R.layout.item_chat_send_pics)
        addItemType(12, R.layout.item_chat_send_voice)
        addItemType(13, R.layout.item_chat_send_orders)
        addItemType(14, R.layout.item_chat_send_orders_adress)
        addItemType(15, R.layout.item_chat_send_user_orders)
        addItemType(
            16,
            R.layout.item_kefuchat_send_user_orders
        )
        addItemType(21, R.layout.item_chat_receive_text)
        addItemType(22, R.layout.item_chat_receive_pic)
        addItemType(23, R.layout.item_chat_receive_voice)
        addItemType(24, R.layout.item_chat_receive_order_updated)
        addItemType(25,R.layout.item_chat_receive_goods_link)
        addItemType(
            26,
            R.layout.item_chat_receive_order_address
        )
        addItemType(
            29,
            R.layout.item_kefuchat_receive_order_updated
        )
        addItemType(30, R.layout.item_chat_receive_coupon)
        addItemType(31, R.layout.item_chat_send_center_evaluate)
        addItemType(32, R.layout.item_chat_receive_center_transfer)
    }

    /**
     * Runs once for every row that is bound. The if blocks are independent rather than else-if,
     * but only one can match because a row has a single view type. Rows are recycled, so any view
     * a block does not set keeps whatever the previous message put there.
     */
    override fun convert(helper: BaseViewHolder, item: UserChatContentBean) {
        //发送文字消息
        if (helper.itemViewType == 10) {
            helper.setText(R.id.tv_sendtime, item.send_time)
            helper.setText(R.id.tv_content, item.content)
            helper.setText(R.id.userChatName, item.nickname)
            ImageUtils.loadCircleImage(context,helper.getView(R.id.jmui_avatar_iv),item.avatar?:"")
            // Hides the quote first when there is no reference at all, so a recycled row does not
            // keep an older quote. The next block then also hides it when a reference exists but
            // its text is null or empty, and shows it only for non-empty text.
            helper.setGone(R.id.tv_reference_content, item.reference_info == null)
            item.reference_info?.let {
                helper.setGone(
                    R.id.tv_reference_content,
                    it.reference_chat_content == null || it.reference_chat_content!!.isEmpty()
                )
                helper.setText(R.id.tv_reference_content, it.reference_chat_content ?: "")
            }
            // A new PromptViewHelper is attached to tv_content on every bind. When a popup entry
            // is picked, the listener gets helper.layoutPosition, which is read at click time and
            // so reflects the row's current position, plus the index of the chosen popup entry. If
            // no listener has been set, the ?. call does nothing.
            val promptViewHelper = PromptViewHelper(context)
            promptViewHelper.setPromptViewManager(ChatPromptViewManager(context));
            promptViewHelper.addPrompt(helper.itemView.findViewById(R.id.tv_content));
            promptViewHelper.setOnItemClickListener { position ->
                mPopupItemClick?.onItemClick(helper.layoutPosition,position)
            }
        }
        //发送图片消息
        if (helper.itemViewType == 11) {
            helper.setText(R.id.tv_sendtime, item.send_time)
            helper.setText(R.id.userChatName, item.nickname)
            ImageUtils.loadCircleImage(context,helper.getView(R.id.jmui_avatar_iv),item.avatar?:"")
            ImageUtils.loadRoundCornerImage(
                context,
                helper.getView(R.id.imgContent),
                item.params ?: ""
            )
        }
        //发送语音消息
        if (helper.itemViewType == 12) {
            helper.setText(R.id.tv_sendtime, item.send_time)
            helper.setText(R.id.userChatName, item.nickname)
            ImageUtils.loadCircleImage(context,helper.getView(R.id.jmui_avatar_iv),item.avatar?:"")
            // Setting the drawable again on each bind resets the animation for this row. The cast
            // on the next line only works because voice_right is expected to be an
            // AnimationDrawable; any other drawable type would throw ClassCastException.
            val imgVoice = helper.getView<ImageView>(R.id.imgVoiceContent)
            imgVoice.setImageResource(R.drawable.voice_right);
            val voiceAnimation = imgVoice.getDrawable() as AnimationDrawable
            // isPlay is managed by setPlayVoice, which leaves at most one item with isPlay set to
            // true. Only that row animates, and every other voice row is stopped.
            if (item.isPlay) {
                voiceAnimation.start();
            } else {
                voiceAnimation.stop();
            }
        }
        //商品链接
        if (helper.itemViewType == 13) {
            helper.setText(R.id.tv_sendtime, item.send_time)
            helper.setText(R.id.userChatName, item.nickname)
            ImageUtils.loadCircleImage(context,helper.getView(R.id.jmui_avatar_iv),item.avatar?:"")
            // When goods_info is null, the price, name and image steps are skipped entirely.
            item.goods_info?.let {
                helper.setText(
                    R.id.tvHowProductMoney,
                    setRemovePiont(it.pay_amount)
                )
                helper.setText(R.id.tvGoodsProductContent, it.goods_name)
                ImageUtils.loadRoundCornerImage(
                    context,
                    helper.getView(R.id.imgChatProduct),
                    it.image ?: ""
                )
            }
        }

        if (helper.itemViewType == 15) {
            helper.setText(R.id.tv_sendtime, item.send_time)
            helper.setText(R.id.userChatName, item.nickname)
            ImageUtils.loadCircleImage(context,helper.getView(R.id.jmui_avatar_iv),item.avatar?:"")
            // The total comes from order_info, and the goods in the order are listed in a nested
            // vertical list.
            item.order_info?.let {
                helper.setText(
                    R.id.tvHowProductMoney,
                    setRemovePiont(it.pay_amount)
                )
                // Every bind builds a new UserOrderGoodsAdapter and layout manager for the inner
                // list and passes the goods list in with setNewInstance.
                it.goods_info?.let { product ->
                    val userOrderGoodsAdapter = UserOrderGoodsAdapter()
                    helper.getView<RecyclerView>(R.id.recyclerUserOrder).let { rvPhoto ->
                        val layoutManager = LinearLayoutManager(rvPhoto.context)
                        layoutManager.setOrientation(RecyclerView.VERTICAL)
                        rvPhoto.setLayoutManager(layoutManager)
                        rvPhoto.setAdapter(userOrderGoodsAdapter)
                    }
                    userOrderGoodsAdapter.setNewInstance(product)
                    // Taps on inner rows would otherwise be consumed by the nested list. Calling
                    // performClick on recyclerUserOrder passes the tap on to whatever click
                    // handler is attached to that view.
                    userOrderGoodsAdapter.setOnItemClickListener({ adapter, view, position
                        ->
                        helper.getView<View>(R.id.recyclerUserOrder).performClick()
                    }
                    )
                }
            }
        }

        if (helper.itemViewType == 16) {
            helper.setText(R.id.tv_sendtime, item.send_time)
            helper.setText(R.id.userChatName, item.nickname)
            ImageUtils.loadCircleImage(context,helper.getView(R.id.jmui_avatar_iv),item.avatar?:"")
            item.fulu_order_info?.let {
                // The paid line is only set when pay_amount has text; otherwise
                // tvKefuOrderProductMoney is left as it was.
                if (!it.pay_amount.isNullOrEmpty()) {
                    val spanStr = SpannableStringBuilder().let { builder ->
                        builder.append("实付款 ")
                        // Kotlin evaluates the arguments left to right. The start is read as
                        // builder.length = 4 after the label and its trailing space are appended,
                        // and the end is the length after appending the currency sign, which is 5.
                        // So only that one character is drawn at 0.6 size. Because the span end is
                        // exclusive, the amount appended next stays at full size.
                        builder.setSpan(
                            RelativeSizeSpan(0.6f),
                            builder.length,
                            builder.append("¥").length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        builder.append("${setRemovePiont(it.pay_amount)}")
                        // Copies the builder into an immutable SpannedString before it is handed
                        // to setText.
                        SpannedString(builder)
                    }
                    helper.setText(R.id.tvKefuOrderProductMoney, spanStr)
                }

                // A null, empty or "0" score all show "积分 0". Any other value is shown as is, so a
                // score of "120" gives "积分 120".
                helper.setText(
                    R.id.tvPayScore,
                    if (it.score.isNullOrEmpty() || "0".equals(it.score)) "积分 0" else "积分 ${it.score}"
                )
                // The order number is put into a string template, so a null pay_sn shows as the
                // text "null".
                helper.setText(R.id.tvPaySn, "订单号： ${it.pay_sn}")
                helper.setText(R.id.tvKefuOrderGoodsName, it.goods_name)
                helper.setText(R.id.tvKefuOrderStatus, it.status ?: "")
                // Only these exact status strings get their own color. Any other status uses the
                // same color as "充值中". A null status skips coloring, so the row keeps the color it
                // had before.
                if (it.status != null) {
                    when (it.status) {
                        "已成功" -> {
                            helper.setTextColor(R.id.tvKefuOrderStatus, Color.parseColor("#C84D1D"))
                        }
                        "充值中" -> {
                            helper.setTextColor(R.id.tvKefuOrderStatus, Color.parseColor("#62B3FF"))
                        }
                        "已退款" -> {
                            helper.setTextColor(R.id.tvKefuOrderStatus, Color.parseColor("#757575"))
                        }
                        "失败" -> {
                            helper.setTextColor(R.id.tvKefuOrderStatus, Color.parseColor("#FF0000"))
                        }
                        else -> {
                            helper.setTextColor(R.id.tvKefuOrderStatus, Color.parseColor("#62B3FF"))
                        }
                    }
                }
                // Because of the elvis operator, time is never null here, so the first check only
                // catches an empty string. Strings longer than 17 characters are parsed as a
                // 19-character "yyyy-MM-dd HH:mm:ss" timestamp and shortened to the 5-character
                // "MM-dd" form. Strings of 17 characters or fewer are shown unchanged.
                var time = it.create_time ?: ""
                if (time.isNullOrEmpty()) {
                    time = ""
                } else {
                    if (time.length > 17) {
                        val s = RxTimeUtil.string2Milliseconds(time, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                        time = RxTimeUtil.milliseconds2String(s, SimpleDateFormat("MM-dd"))
                    } else {
                        time = it.create_time ?: ""
                    }
                }
                // The mobile number and the shortened time are joined with two spaces. A null
                // mobile would show as "null".
                helper.setText(R.id.tvKefuOrderPhone, "${it.mobile}  $time")
                ImageUtils.loadImages(
                    context,
                    helper.getView(R.id.imgKefuOrderGoods),
                    it.goods_image ?: ""
                )
            }
        }
        //发送订单地址信息
        if (helper.itemViewType == 14) {
            helper.setText(R.id.tv_sendtime, item.send_time)
            helper.setText(R.id.userChatName, item.nickname)
            ImageUtils.loadCircleImage(context,helper.getView(R.id.jmui_avatar_iv),item.avatar?:"")
            item.order_address_info?.let {
                // The name shown is the message's own nickname, not a field read from
                // order_address_info.
                helper.setText(
                    R.id.tvOrderUserName,
                    item.nickname
                )
                helper.setText(
                    R.id.tvOrderUserPhone,
                    it.mobile
                )
                helper.setText(
                    R.id.tvOrderUserAddress,
                    it.full_address
                )
                // Exactly one product hides llProductMultiple and shows the single card in
                // relProductInfo. Two or more products do the opposite. An empty list leaves both
                // views visible and takes the multi-item branch with no items.
                it.goods_info?.let { product ->
                    helper.setGone(R.id.llProductMultiple, product.size == 1)
                    helper.setGone(R.id.relProductInfo, product.size > 1)
                    helper.setText(R.id.tvProductMultipleNum, "${product.size}")
                    if (product.size == 1) {
                        ImageUtils.loadRoundCornerImage(
                            context,
                            helper.getView(R.id.imgChatProduct),
                            product.get(0).image ?: ""
                        )
                        helper.setText(R.id.tv_content, product.get(0).goods_name)
                        // A null goods_count shows as 0, and a count of 3 reads "数量 x3".
                        helper.setText(
                            R.id.tvProductNum,
                            "数量 x${it.goods_count ?: 0}"
                        )
                        helper.setText(
                            R.id.tvHowProductMoney, setRemovePiont(it.pay_amount)
                        )
                    } else {
                        // The inner strip scrolls horizontally and is rebuilt on every bind.
                        // Unlike type 26, no tap on it is forwarded to the outer view here.
                        val sureOrderGoodsAdapter = SureOrderGoodsAdapter()
                        helper.getView<RecyclerView>(R.id.recyclerProductMultiple).let { rvPhoto ->
                            val layoutManager = LinearLayoutManager(rvPhoto.context)
                            layoutManager.setOrientation(RecyclerView.HORIZONTAL)
                            rvPhoto.setLayoutManager(layoutManager)
                            rvPhoto.setAdapter(sureOrderGoodsAdapter)
                        }
                        sureOrderGoodsAdapter.setNewInstance(product)
                    }
                }
            }
        }
        //接收文字
        if (helper.itemViewType == 21) {
            helper.setText(R.id.tvContentReceive, item.content)
            helper.setText(R.id.tv_display_name, item.nickname)
            helper.setText(R.id.tv_sendtime, item.send_time)
            // The report marker shows only when is_report is exactly "1". Any other value,
            // including null, hides it.
            helper.setGone(R.id.imgJuBaoRed,"1" != item.is_report)
            ImageUtils.loadCircleImage(context,helper.getView(R.id.jmui_avatar_iv),item.avatar?:"")
            // Same popup wiring as type 10, but attached to the received-text view
            // tvContentReceive.
            val promptViewHelper = PromptViewHelper(context)
            promptViewHelper.setPromptViewManager(ChatPromptViewManager(context));
            promptViewHelper.addPrompt(helper.itemView.findViewById(R.id.tvContentReceive));
            promptViewHelper.setOnItemClickListener { position ->
                mPopupItemClick?.onItemClick(helper.layoutPosition,position)
            }
        }
        //接收图片
        if (helper.itemViewType == 22) {
            helper.setText(R.id.tv_display_name, item.nickname)
            helper.setText(R.id.tv_sendtime, item.send_time)
            ImageUtils.loadCircleImage(context,helper.getView(R.id.jmui_avatar_iv),item.avatar?:"")
            ImageUtils.loadRoundCornerImage(
                context,
                helper.getView(R.id.imgContent),
                item.params ?: ""
            )
        }
        //接收语音消息
        if (helper.itemViewType == 23) {
            helper.setText(R.id.tv_display_name, item.nickname)
            helper.setText(R.id.tv_sendtime, item.send_time)
            ImageUtils.loadCircleImage(context,helper.getView(R.id.jmui_avatar_iv),item.avatar?:"")
            val imgVoice = helper.getView<ImageView>(R.id.imgVoiceContent)
            // Same reset and cast rule as the sent voice row, using voice_left.
            imgVoice.setImageResource(R.drawable.voice_left);
            val voiceAnimation = imgVoice.getDrawable() as AnimationDrawable
            if (item.isPlay) {
                voiceAnimation.start();
            } else {
                voiceAnimation.stop();
            }
        }
        //订单信息
        if (helper.itemViewType == 24) {
            helper.setText(R.id.tv_display_name, item.nickname)
            helper.setText(R.id.tv_sendtime, item.send_time)
            ImageUtils.loadCircleImage(context,helper.getView(R.id.jmui_avatar_iv),item.avatar?:"")
            // Mirrors type 15, but uses UpdateUserOrderGoodsAdapter and different view ids. The
            // inner taps are forwarded as clicks on recyclerProductInfo.
            item.order_info?.let {
                helper.setText(R.id.tvProductInfoMoney, setRemovePiont(it.pay_amount))
                it.goods_info?.let { product ->
                    val updateUserOrderGoodsAdapter = UpdateUserOrderGoodsAdapter()
                    helper.getView<RecyclerView>(R.id.recyclerProductInfo).let { rvPhoto ->
                        val layoutManager = LinearLayoutManager(rvPhoto.context)
                        layoutManager.setOrientation(RecyclerView.VERTICAL)
                        rvPhoto.setLayoutManager(layoutManager)
                        rvPhoto.setAdapter(updateUserOrderGoodsAdapter)
                    }
                    updateUserOrderGoodsAdapter.setNewInstance(product)
                    updateUserOrderGoodsAdapter.setOnItemClickListener { adapter, view, position ->
                        helper.getView<View>(R.id.recyclerProductInfo).performClick()
                    }
                }
            }
        }

        if (helper.itemViewType == 25) {
            helper.setText(R.id.tv_display_name, item.nickname)
            helper.setText(R.id.tv_sendtime, item.send_time)
            ImageUtils.loadCircleImage(context,helper.getView(R.id.jmui_avatar_iv),item.avatar?:"")
            item.goods_info?.let {
                helper.setText(R.id.tvGoodsProductContent, it.goods_name)
                helper.setText(
                    R.id.tvHowProductMoney,
                    setRemovePiont(it.pay_amount)
                )
                ImageUtils.loadRoundCornerImage(
                    context,
                    helper.getView(R.id.imgChatProduct),
                    it.image ?: ""
                )
            }
        }
        //发送确认地址信息
        if (helper.itemViewType == 26) {
            helper.setText(R.id.tv_display_name, item.nickname)
            helper.setText(R.id.tv_sendtime, item.send_time)
            ImageUtils.loadCircleImage(context,helper.getView(R.id.jmui_avatar_iv),item.avatar?:"")
            item.order_address_info?.let {
                helper.setText(
                    R.id.tvOrderUserName,
                   item.nickname
                )
                helper.setText(
                    R.id.tvOrderUserPhone,
                    it.mobile
                )
                helper.setText(
                    R.id.tvOrderUserAddress,
                    it.full_address
                )
                // is_sure_address equal to 1 switches the confirm button to a grey background with
                // "已确认". Any other value, including 0, keeps the orange "确认订单" look.
                helper.setBackgroundResource(
                    R.id.tvSureWriterOrder,
                    if (it.is_sure_address == 1) R.drawable.bg_round_graycd_r20 else R.drawable.bg_round_orage_r10
                )
                helper.setText(
                    R.id.tvSureWriterOrder,
                    if (it.is_sure_address == 1) "已确认" else "确认订单"
                )
                // is_change_address equal to 1 gives tvModifyAddress the changed text, a grey
                // background and white text; any other value gives the modify text in orange.
                // These steps only set its look. Whether it is visible is decided by the setGone
                // calls below, where a null can_change_address does not count as false.
                helper.setText(
                    R.id.tvModifyAddress,
                    if (it.is_change_address == 1) "地址已修改" else "修改地址"
                )
                helper.setBackgroundResource(
                    R.id.tvModifyAddress,
                    if (it.is_change_address == 1) R.drawable.bg_round_graycd_r20 else R.drawable.selector_btn_color_oragne_round
                )
                helper.setTextColor(
                    R.id.tvModifyAddress,
                    if (it.is_change_address == 1) CommonUtil.getColor(
                        context,
                        R.color.white
                    ) else CommonUtil.getColor(context, R.color.colorOrange)
                )
                helper.setGone(R.id.tvModifyAddress, it.is_sure_address == 1)

                // This later call decides the final visibility of tvModifyAddress. The button is
                // hidden when the address is confirmed or when can_change_address is false.
                helper.setGone(R.id.tvModifyAddress, it.is_sure_address == 1 || it.can_change_address == false)
                // Uses the same one-or-many split as type 14. In the many case, inner taps are
                // also forwarded as a click on recyclerProductMultiple.
                it.goods_info?.let { product ->
                    helper.setGone(R.id.llProductMultiple, product.size == 1)
                    helper.setGone(R.id.relProductInfo, product.size > 1)
                    helper.setText(R.id.tvProductMultipleNum, "${product.size}")
                    if (product.size == 1) {
                        ImageUtils.loadRoundCornerImage(
                            context,
                            helper.getView(R.id.imgChatProduct),
                            product.get(0).image ?: ""
                        )
                        helper.setText(R.id.tv_content, product.get(0).goods_name)
                        helper.setText(
                            R.id.tvProductNum,
                            "数量 x${it.goods_count ?: 0}"
                        )
                        helper.setText(
                            R.id.tvHowProductMoney, setRemovePiont(it.pay_amount)
                        )
                    } else {
                        val sureOrderGoodsAdapter = SureOrderGoodsAdapter()
                        helper.getView<RecyclerView>(R.id.recyclerProductMultiple).let { rvPhoto ->
                            val layoutManager = LinearLayoutManager(rvPhoto.context)
                            layoutManager.setOrientation(RecyclerView.HORIZONTAL)
                            rvPhoto.setLayoutManager(layoutManager)
                            rvPhoto.setAdapter(sureOrderGoodsAdapter)
                        }
                        sureOrderGoodsAdapter.setNewInstance(product)
                        sureOrderGoodsAdapter.setOnItemClickListener { adapter, view, position ->
                            helper.getView<View>(R.id.recyclerProductMultiple).performClick()
                        }
                    }
                }
            }
        }

        // Mirrors type 16. The only difference is that the score check treats just null or empty
        // as "积分 0", which gives the same text for a "0" score anyway.
        if (helper.itemViewType == 29) {
            helper.setText(R.id.tv_display_name, item.nickname)
            helper.setText(R.id.tv_sendtime, item.send_time)
            ImageUtils.loadCircleImage(context,helper.getView(R.id.jmui_avatar_iv),item.avatar?:"")
            item.fulu_order_info?.let {
                if (!it.pay_amount.isNullOrEmpty()) {
                    val spanStr = SpannableStringBuilder().let { builder ->
                        builder.append("实付款 ")
                        builder.setSpan(
                            RelativeSizeSpan(0.6f),
                            builder.length,
                            builder.append("¥").length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        builder.append("${setRemovePiont(it.pay_amount)}")
                        SpannedString(builder)
                    }
                    helper.setText(R.id.tvKefuOrderProductMoney, spanStr)
                }

                helper.setText(
                    R.id.tvPayScore,
                    if (it.score.isNullOrEmpty()) "积分 0" else "积分 ${it.score}"
                )
                helper.setText(R.id.tvPaySn, "订单号： ${it.pay_sn}")
                helper.setText(R.id.tvKefuOrderGoodsName, it.goods_name)
                helper.setText(R.id.tvKefuOrderStatus, it.status ?: "")
                if (it.status != null) {
                    when (it.status) {
                        "已成功" -> {
                            helper.setTextColor(R.id.tvKefuOrderStatus, Color.parseColor("#C84D1D"))
                        }
                        "充值中" -> {
                            helper.setTextColor(R.id.tvKefuOrderStatus, Color.parseColor("#62B3FF"))
                        }
                        "已退款" -> {
                            helper.setTextColor(R.id.tvKefuOrderStatus, Color.parseColor("#757575"))
                        }
                        "失败" -> {
                            helper.setTextColor(R.id.tvKefuOrderStatus, Color.parseColor("#FF0000"))
                        }
                        else -> {
                            helper.setTextColor(R.id.tvKefuOrderStatus, Color.parseColor("#62B3FF"))
                        }
                    }
                }
                var time = it.create_time ?: ""
                if (time.isNullOrEmpty()) {
                    time = ""
                } else {
                    if (time.length > 17) {
                        val s = RxTimeUtil.string2Milliseconds(time, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                        time = RxTimeUtil.milliseconds2String(s, SimpleDateFormat("MM-dd"))
                    } else {
                        time = it.create_time ?: ""
                    }
                }
                helper.setText(R.id.tvKefuOrderPhone, "${it.mobile}  $time")
                ImageUtils.loadImages(
                    context,
                    helper.getView(R.id.imgKefuOrderGoods),
                    it.goods_image ?: ""
                )
            }
        }
        //优惠券信息
        if (helper.itemViewType == 30) {
            helper.setText(R.id.tv_display_name, item.nickname)
            helper.setText(R.id.tv_sendtime, item.send_time)
            ImageUtils.loadCircleImage(context,helper.getView(R.id.jmui_avatar_iv),item.avatar?:"")
            // tvLQTxt reads "已领取" only when is_coupon_receive is "1", which setCoupon sets. The
            // condition and end_date are put into templates, so null values show as "null".
            item.coupon_info?.let {
                helper.setText(R.id.tvGoodsProductContent, it.goods_name)
                helper.setText(R.id.tvHowProductMoney, it.money)
                helper.setText(R.id.tvMJPrice, "满${it.condition}可用")
                helper.setText(R.id.tvLQTxt, if (it.is_coupon_receive == "1") "已领取" else "未领取")
                helper.setText(R.id.tvGoodsValidity, "有效期至${it.end_date}")
                ImageUtils.loadRoundCornerImage(
                    context,
                    helper.getView(R.id.imgChatProduct),
                    it.image ?: ""
                )
            }
        }
        //评价
        if (helper.itemViewType == 31) {
            // The evaluate row is filled only when evaluate_info is present. Each panel is hidden
            // only when its flag is exactly false, so a null flag leaves it visible. setEvalute
            // changes both flags.
            item.evaluate_info?.let {
                helper.setText(
                    R.id.tvEvaluateTitle,
                    "您对客服${item.nickname}的服务满意吗"
                )
                helper.setGone(R.id.llEvaluateThanks, it.is_show_evaluate_text == false)
                helper.setGone(R.id.llBadEvaluate, it.is_show_feedback_text == false)

            }
        }
        //服务提示小窗
        if (helper.itemViewType == 32) {
            // Kotlin's toString on a nullable value turns a null content into the text "null".
            helper.setText(R.id.tvTransferTitle, item.content.toString())
        }

    }

    /**
     * The index must be valid for data, or the list access throws. The row is redrawn only when it
     * has order_address_info. After the redraw, a type 26 row shows the confirmed look and hides
     * tvModifyAddress.
     */
    fun setSureAddress(index: Int) {
        data[index].order_address_info?.let {
            it.is_sure_address = 1
            notifyItemChanged(index)
        }
    }

    /**
     * Always turns the thanks panel on. isShowThanks goes to is_show_feedback_text, so passing
     * false hides llBadEvaluate on the redraw and passing true shows it.
     */
    fun setEvalute(index: Int, isShowThanks: Boolean) {
        data[index].evaluate_info?.let {
            it.is_show_evaluate_text = true
            it.is_show_feedback_text = isShowThanks
            notifyItemChanged(index)
        }
    }

    /**
     * Marks the coupon at index as received, so its row reads "已领取" after the redraw. Rows without
     * coupon_info are left unchanged and not redrawn.
     */
    fun setCoupon(index: Int) {
        data[index].coupon_info?.let {
            it.is_coupon_receive = "1"
            notifyItemChanged(index)
        }
    }

    /**
     * Sets isPlay to true only on the item at index and false on all others. For example, index 3
     * starts row 3 and stops any other row that was playing. An index outside the list stops every
     * row. notifyDataSetChanged rebinds all rows, so convert starts or stops each animation to
     * match.
     */
    fun setPlayVoice(index: Int) {
        for ((i, uerchte) in data.withIndex()) {
            if (index == i) {
                uerchte.isPlay = true
            } else {
                uerchte.isPlay = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Stays null until setListener is called. While it is null, popup choices on text rows are
     * ignored, because the calls go through ?.
     */
    var mPopupItemClick: OnPopupItemClickListener? = null

    /**
     * Replaces any listener set earlier. The new one gets the row position and the chosen popup
     * index from every text row bound after this point.
     */
    fun setListener(popupItemClick: OnPopupItemClickListener) {
        this.mPopupItemClick = popupItemClick
    }

}
