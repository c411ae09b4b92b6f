/*
 * Bottom dialog that shows a group-buy item's image, title, prices, type and QR code, then renders
 * that layout to a bitmap to share to WeChat or save as a poster. setData must run before any
 * share button is tapped, because it fills the views and stores the bean that share() needs.
 * Without the bean, share() does nothing and the dialog stays open. Each button starts the
 * background render job first and then notifies the optional listener. The job dismisses the
 * dialog when it ends, whether it succeeds or fails.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.widget.BaseBottomMvvmDialog
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogGroupGoodsShareBinding
import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.WXShareUtil
import com.lorlara.srxsc.utils.loadImage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DialogGroupGoodsShare(context: Context) :
    BaseBottomMvvmDialog<DialogGroupGoodsShareBinding>(context) {

    /**
     * Set by setData and read by share(); while it is null, the share buttons only fire listener
     * callbacks.
     */
    var share: GroupDetailsBean? = null
    var shareClickListener: OnShareClickListener? = null

    override fun getLayout() = R.layout.dialog_group_goods_share

    override fun init() {
        mDatabind.tvCancel.setSingleClickListener(1000) { dismiss() }
        mDatabind.tvWx.setSingleClickListener(1000) {
            // Types 1 and 2 reach WXShareUtil as 0 and 1 through type - 1 in share().
            share(1)
            shareClickListener?.onWxShare()
        }
        mDatabind.tvFriend.setSingleClickListener(1000) {
            share(2)
            shareClickListener?.onWxFriend()
        }

        mDatabind.tvPoster.setSingleClickListener(1000) {
            ToastUtil.show("保存成功！")
            share(3)
            shareClickListener?.onPoster()
        }
    }

    fun setData(bean: GroupDetailsBean) {
        this.share = bean
        mDatabind.ivImage.loadImage(bean.image)
        mDatabind.tvTitle.text = bean.goods_name
        mDatabind.ivQrCode.loadImage(bean.qr_code)
        // Both prices get a ¥ prefix; group_price goes in tvPrice and the regular price in
        // tvPrice1.
        mDatabind.tvPrice.text = "¥${bean.group_price}"
        mDatabind.tvPrice1.text = "¥${bean.price}"
        mDatabind.tvType.text = bean.title
    }

    fun setOnShareClickListener(ll: OnShareClickListener) {
        shareClickListener = ll
    }

    /**
     * Types 1 and 2 share the rendered image to WeChat; any other type saves it as a PNG named
     * after the current time in milliseconds.
     */
    private fun share(type: Int) {
        share?.apply {
            // The bean only triggers the chain; the map step renders viewShare, and both the
            // success and error handlers dismiss on the main thread.
            Observable.just(this)
                .map {
                    // viewShare is captured at its current laid-out width and height, so it must
                    // already be measured.
                    if (type == 1 || type == 2) {
                        //分享到微信
                        val bitmap = Tools.createBitmap3(mDatabind.viewShare, mDatabind.viewShare.width, mDatabind.viewShare.height)
                        WXShareUtil.sharePicture(context,bitmap!!, type - 1)
                    } else {
                        //生成图片
                        val bitmap = Tools.createBitmap3(mDatabind.viewShare, mDatabind.viewShare.width, mDatabind.viewShare.height)
                        Tools.saveTheImage(bitmap!!, "${System.currentTimeMillis()}.png", context)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dismiss() }, { it.printStackTrace();dismiss()})
        }
    }

    /**
     * These callbacks fire right after the share job starts, not when it finishes.
     */
    interface OnShareClickListener {
        fun onWxShare()
        fun onWxFriend()
        fun onPoster()
    }
}
