/*
 * Bottom dialog with two WeChat share buttons for a group-buy item. Each tap shares a bundled QR
 * image, then, if setData has stored a bean, shares a web page built from its image, title and
 * goods name. The page share runs on a background thread, and the dialog is dismissed when it
 * finishes.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import android.graphics.BitmapFactory
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.widget.BaseBottomMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogGroupShareBinding
import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.utils.WXShareUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DialogGroupShare(context: Context) :
    BaseBottomMvvmDialog<DialogGroupShareBinding>(context) {

    var share: GroupDetailsBean? = null

    override fun getLayout() = R.layout.dialog_group_share

    override fun init() {
        mDatabind.tvCancel.setSingleClickListener(1000) { dismiss() }
        mDatabind.tvWx.setSingleClickListener(1000) { share(1) }
        mDatabind.tvFriend.setSingleClickListener(1000) { share(2) }
    }

    /**
     * Only stores the bean; none of the views are filled.
     */
    fun setData(bean: GroupDetailsBean) {
        with(mDatabind) {
            share = bean
        }
    }

    private fun share(type: Int) {
        // The bundled QR image is shared even when no bean has been set.
        val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_qr_group)
        WXShareUtil.sharePicture(context,bitmap, type - 1)

        share?.apply {
            // The final flag passed to shareWeb is true only for type 1, and the link argument is
            // passed as null.
            Observable.just(this)
                .map {
                    //分享网页
                    WXShareUtil.shareWeb(context,image, title, goods_name,null,1==type)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dismiss() }, { it.printStackTrace();dismiss()})
        }
    }

    /**
     * Dismisses the dialog before handing type to WXShareUtil.
     */
    private fun shareAppletsPage(type: Int) {
        dismiss()
        WXShareUtil.shareAppletsPage(context,type)
    }
}
