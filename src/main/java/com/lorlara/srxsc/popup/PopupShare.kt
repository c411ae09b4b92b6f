/*
 * Offers WeChat and friend buttons that share a ShareInfo as a web link. setData must store the
 * ShareInfo first; until then share() returns without doing anything. Each share runs on the io
 * scheduler, and the popup is dismissed on the main thread whether the share succeeds or fails.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.WXShareUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import razerdp.basepopup.BasePopupWindow

class PopupShare(context: Context) : BasePopupWindow(context) {

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_share)
    }

    override fun onViewCreated(contentView: View) {
        val weChat = contentView.findViewById<TextView>(R.id.tvWx)
        weChat.setOnClickListener { share(TYPE_WX) }
        val friend = contentView.findViewById<TextView>(R.id.tvFriend)
        friend.setOnClickListener { share(TYPE_FRIEND) }
        contentView.findViewById<TextView>(R.id.tv_cancel)
            .setOnClickListener { dismiss() }
    }

    private var share: ShareInfo? = null

    /**
     * With a non-blank image, Glide fetches it as an 80 by 80 bitmap, and get() blocks until it
     * arrives, which is why the work is subscribed on the io scheduler. A blank or null image
     * sends a null thumbnail. The last argument is true only when ShareInfo.type equals the
     * button's type.
     */
    private fun share(type: Int) {
        (share ?: return).let {
            Observable
                .just(it)
                .map { item ->
                    if (item.image.isNullOrBlank()) {
                        WXShareUtil.shareWeb(
                            context,
                            item.url,
                            item.title,
                            item.description,
                            null,
                            item.type == type
                        )
                    } else {
                        WXShareUtil.shareWeb(
                            context,
                            item.url,
                            item.title,
                            item.description,
                            Glide
                                .with(context)
                                .asBitmap()
                                .load(item.image)
                                .submit(80, 80)
                                .get(),
                            item.type == type
                        )
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dismiss() }, {
                    it.printStackTrace()
                    dismiss()
                })
        }
    }

    /**
     * Only stores the item; returns this so calls can be chained.
     */
    fun setData(item: ShareInfo): PopupShare {
        share = item
        return this
    }

    override fun onBackPressed(): Boolean {
        return true
    }
}
