/*
 * Shows a share popup whose poster layout is filled with a product and the stored user's name and
 * avatar, then turned into a bitmap when needed. setData stores the ShareInfo and fills the views
 * found in onViewCreated. The WeChat and friend buttons share the captured layout or a link. The
 * poster button saves the captured layout as a PNG.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.raltazo.mvvm.util.Preference
import com.raltazo.mvvm.util.loadImage
import com.raltazo.mvvm.widget.ShapeLinearLayout
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.ProductEntity
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.WXShareUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import razerdp.basepopup.BasePopupWindow

/**
 * 分享海报
 */
class PopupPosterV2Share(context: Context) : BasePopupWindow(context) {
    var ivContent: ImageView? = null
    var ivSq: ImageView? = null
    var ivHeard: ImageView? = null
    var tvName: TextView? = null
    var tvMarketPrice: TextView? = null
    var tvTitle: TextView? = null
    var tvPrice: TextView? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_poster_share)
    }

    /**
     * Read through the Preference delegate under the keys userName and userImage, defaulting to an
     * empty string; setData puts them into tvName and ivHeard.
     */
    private var userName: String by Preference("userName", "")
    private var userImage: String by Preference("userImage", "")

    override fun onViewCreated(contentView: View) {
        ivHeard = contentView.findViewById(R.id.ivHeard)
        ivContent = contentView.findViewById(R.id.ivContent)

        tvMarketPrice = contentView.findViewById(R.id.tvMarketPrice)
        tvName = contentView.findViewById(R.id.tvName)
        tvPrice = contentView.findViewById(R.id.tvPrice)
        tvName = contentView.findViewById(R.id.tvName)
        tvTitle = contentView.findViewById(R.id.tvTitle)
        ivSq = contentView.findViewById(R.id.ivSq)

        val stvSaveLayout = contentView.findViewById<ShapeLinearLayout>(R.id.stvSaveLayout)
        val weChat = contentView.findViewById<TextView>(R.id.tvWx)
        weChat.setOnClickListener {
            // Posting delays the capture to a later pass of the message loop, so it uses the
            // layout's current width and height; the picture goes out with a fixed 0 as the target
            // argument, not a TYPE_ constant.
            Handler().post {
                val bitmap = Tools.createBitmap3(
                    stvSaveLayout,
                    stvSaveLayout.width,
                    stvSaveLayout.height
                )!!
                WXShareUtil.sharePicture(weChat.context, bitmap, 0)
            }
        }
        val friend = contentView.findViewById<TextView>(R.id.tvFriend)
        friend.setOnClickListener {
            share(TYPE_FRIEND)
        }
        contentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.tvPoster).setOnClickListener {
            dismiss()
            // The capture runs after dismiss() and uses the layout's own size; the file name is
            // the current epoch milliseconds plus .png, for example 12345.png.
            val bitmap = Tools.createBitmap3(
                stvSaveLayout,
                stvSaveLayout.width,
                stvSaveLayout.height
            )!!
            Tools.saveTheImage(
                bitmap,
                System.currentTimeMillis().toString() + ".png",
                context
            )
            ToastUtil.show("保存成功！")
        }
    }

    private var share: ShareInfo? = null

    /**
     * Returns at once if setData was never called. With a blank image it sends a web link with a
     * null thumbnail and a flag that is true only when the stored ShareInfo.type equals the
     * clicked type. Otherwise it captures the poster layout and shares it as a picture with that
     * type. Mapping runs on the io scheduler, and the popup is dismissed on the main thread after
     * both success and error.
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
                        val stvSaveLayout = contentView.findViewById<ShapeLinearLayout>(R.id.stvSaveLayout)
                        val bitmap = Tools.createBitmap3(
                            stvSaveLayout,
                            stvSaveLayout.width,
                            stvSaveLayout.height
                        )!!
                        WXShareUtil.sharePicture(context, bitmap, type)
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
     * The view fields are null until onViewCreated runs, and the ?. calls then skip silently. Only
     * the first product image is shown, and shareUrl is loaded as an image into ivSq. Prices get a
     * ￥ prefix, so 9.9 reads ￥9.9. Returns this for chaining.
     */
    fun setData(item: ShareInfo): PopupPosterV2Share {
        share = item
        item.bean?.let { bean ->
            ivHeard?.let {
                ivHeard?.loadImage(userImage)
            }
            if (bean.images.isNotEmpty()) {
                ivContent?.let {
                    it.loadImage(bean.images[0])
                }
             }
            ivSq?.let {
                it.loadImage(bean.shareUrl!!)
            }
            tvTitle?.text = bean.goodsName
            tvName?.text = userName
            tvPrice?.text = "￥${bean.price}"
            tvMarketPrice?.text = "￥${bean.marketPrice}"
        }
        return this
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    data class ShareInfo(
        val title: String? = null,
        val description: String? = null,
        val image: String? = null,
        val url: String? = null,
        var type: Int = TYPE_WX,
        val bean: ProductEntity? = null
    )
}
