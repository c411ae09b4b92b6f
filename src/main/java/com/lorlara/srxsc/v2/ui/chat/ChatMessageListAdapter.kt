package com.lorlara.srxsc.v2.ui.chat

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.YanCustomDrawLayout
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.v2.ui.chat.modle.UserMessage

/**
 * Chat list rows with a sliding end drawer for pin or unpin; row actions are reported through
 * callBack by adapter position.
 */
class ChatMessageListAdapter :
    BaseQuickAdapter<UserMessage, BaseViewHolder>(R.layout.item_chat_message_list), LoadMoreModule {
    var callBack: OnItemClick? = null
    override fun convert(helper: BaseViewHolder, item: UserMessage) {
        helper.apply {
            setText(R.id.tvChatName, item.shop_name)
            setText(R.id.tvChatContent, item.content)
            setText(R.id.tvChatTime, item.send_time)
            // The divider line is hidden on the last row, so it depends on itemCount at bind time.
            setGone(
                R.id.chatLine,
                layoutPosition == itemCount - 1
            )
            setGone(R.id.tvChatSetTop, item.top_sort == 0)
            // A null unread count is treated as 0 for the limit test, but is still printed as
            // "null". Any count above 999 shows "99+".
            setText(R.id.tvChatNum, if ((item.unread ?: 0) > 999) "99+" else item.unread.toString())
            // The number badge shows only when there are unread messages and the row is not on
            // do-not-disturb (is_disturb 1); the red dot below covers the muted case.
            setGone(
                R.id.tvChatNum, item.unread == 0 || item.is_disturb == 1
            )
            setGone(
                R.id.tvChatRedPoint, item.is_disturb == 0 || item.unread == 0
            )
            ImageUtils.loadCircleImage(
                context,
                getView(R.id.imgChatHead),
                item.shop_img ?: ""
            )
            val yanDrawer = getView<YanCustomDrawLayout>(R.id.yanDrawer)
            yanDrawer.scrimColor = Color.TRANSPARENT

            // The drawer state is set on every bind from the item's isclose, because recycled
            // holders would otherwise keep another row's open drawer.
            if (item.isclose) {
                yanDrawer.openDrawer(GravityCompat.END)
            } else {
                yanDrawer.closeDrawer(GravityCompat.END)
            }
            //置顶 取消
            val tvChatSetTop = getView<TextView>(R.id.tvChatSetTop)
            val relChatMessage = getView<RelativeLayout>(R.id.relChatMessage)
            tvChatSetTop.drawableTop(
                if (item?.top_sort ?: 0 > 0) {
                    R.mipmap.ic_chatmessage_pushpin
                } else {
                    R.mipmap.ic_chatmessage_pushdown
                }
            )
            tvChatSetTop.text = if (item?.top_sort ?: 0 > 0) {
                "取消"
            } else {
                "置顶"
            }

            tvChatSetTop.setOnClickListener {
                // The label and icon set here match what bind already set, and the row closes
                // before the callback. Code 2 asks to unpin and 1 asks to pin.
                if (item?.top_sort ?: 0 > 0) {
                    tvChatSetTop.drawableTop(R.mipmap.ic_chatmessage_pushpin)
                    tvChatSetTop.text = "取消"
                    yanDrawer.closeDrawer(GravityCompat.END)
                    callBack?.setItemTop(2,layoutPosition)
                } else {
                    tvChatSetTop.drawableTop(R.mipmap.ic_chatmessage_pushdown)
                    tvChatSetTop.text = "置顶"
                    yanDrawer.closeDrawer(GravityCompat.END)
                    callBack?.setItemTop(1,layoutPosition)
                }
            }
            relChatMessage.setOnClickListener {
                callBack?.setItemClick(layoutPosition)
            }
            // A new listener is added on every bind and none are removed, so a recycled drawer can
            // call setCloseClick more than once per open.
            yanDrawer.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

                }

                override fun onDrawerOpened(drawerView: View) {
                    callBack?.setCloseClick(layoutPosition)
                }

                override fun onDrawerClosed(drawerView: View) {

                }

                override fun onDrawerStateChanged(newState: Int) {

                }

            })

        }
    }

    fun setListener(mCallBack: OnItemClick?) {
        callBack = mCallBack
    }

    /**
     * Leaves at most one drawer open: only the row at position gets isclose true, and any position
     * outside the data closes them all.
     */
    fun setCloseDrawer(position: Int) {
        data.forEachIndexed { index, userMessage ->
            userMessage.isclose = position == index
        }
        notifyDataSetChanged()
    }
}
