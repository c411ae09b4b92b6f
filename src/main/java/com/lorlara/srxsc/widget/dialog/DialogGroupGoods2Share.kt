/*
 * Bottom sheet that shares a group-buy product. setData stores the GroupInfo and fills the share
 * card: image, name, QR code, both prices and title. Each of three buttons calls share, which
 * renders that card to a bitmap and either sends it to WeChat or saves it as a PNG, then tells the
 * listener. share does nothing until setData has stored a GroupInfo. The rendering and sharing run
 * on an io thread. The dialog is then dismissed on the main thread whether the work succeeds or
 * fails.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.widget.BaseBottomMvvmDialog
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogGroupGoodsShareBinding
import com.lorlara.srxsc.entity.order.GroupInfo
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.WXShareUtil
import com.lorlara.srxsc.utils.loadImage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 拼团商品分享
 */
class DialogGroupGoods2Share(context: Context) : BaseBottomMvvmDialog<DialogGroupGoodsShareBinding>(context) {

    interface OnShareClickListener {
        fun onWxFriend()
        fun onWxShare()
        fun onPoster()
    }

    var shareClickListener: OnShareClickListener? = null
    override fun getLayout(): Int = R.layout.dialog_group_goods_share
    /**
     * Written by setData and read by share; while null, the share buttons do nothing.
     */
    var share: GroupInfo? = null


    override fun init() {
        with(mDatabind) {
            tvCancel.setSingleClickListener {
                dismiss()
            }

            tvWx.setSingleClickListener {
                share(1)
                // The listener is called straight after share is started, without waiting for the
                // background work to finish.
                shareClickListener?.onWxShare()
            }

            tvFriend.setSingleClickListener {
                share(2)
                shareClickListener?.onWxFriend()
            }

            tvPoster.setSingleClickListener {
                ToastUtil.show("保存成功！")
                share(3)
                shareClickListener?.onPoster()
            }
        }
    }

    fun setData(bean: GroupInfo) {
        with(mDatabind) {
            share = bean
            ivImage.loadImage(bean.image)
            tvTitle.text = bean.goods_name
            ivQrCode.loadImage(bean.qr_code)
            tvPrice.text = "¥${bean.group_price}"
            tvPrice1.text = "¥${bean.price}"
            tvType.text = bean.title
        }
    }

    fun setOnShareClickListener(ll: OnShareClickListener) {
        this.shareClickListener = ll
    }

    /**
     * 拼团分享
     * @param type 1分享到微信，2分享到朋友圈 ，3保存到本地
     */
    internal fun share(type: Int) {
        // Copies the field into a local so the null check smart-casts it. Later changes to the
        // field also leave this run alone.
        val share = this.share
        // When no GroupInfo is set, no work starts and the dialog stays open.
        if (share != null) Observable.just(share)
            .map {
                // Types 1 and 2 share the picture. Any other value, 3 included, saves it instead.
                when (type) {
                    1, 2 -> {
                        // The bitmap is drawn from viewShare at its current width and height. If
                        // createBitmap3 returns null, the !! throws inside map, so the error
                        // branch below runs.
                        WXShareUtil.sharePicture(
                            context,
                            Tools.createBitmap3(
                                mDatabind.viewShare,
                                mDatabind.viewShare.width,
                                mDatabind.viewShare.height
                            )!!,
                            type - 1
                        )
                    }

                    else -> Tools.saveTheImage(
                        Tools.createBitmap3(
                            mDatabind.viewShare,
                            mDatabind.viewShare.width,
                            mDatabind.viewShare.height
                        )!!, "${System.currentTimeMillis()}.png",
                        context
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Called on the main thread after the share or save has returned.
                dismiss()
            }, {
                // Failures, including a null bitmap, are only logged. The dialog still closes.
                it.printStackTrace()
                dismiss()
            })
    }

}
