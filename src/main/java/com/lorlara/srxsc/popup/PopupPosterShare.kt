/*
 * Shows a share poster built from a goods item and the stored user name and avatar, and lets the
 * user share it through WXShareUtil or save it as a PNG. The views are looked up in onViewCreated,
 * so setData only fills them after that point. setData also stores the ShareInfo that share()
 * later reads. Each action renders the stvSaveLayout view into a bitmap, and the popup dismisses
 * itself after an action completes or fails.
 */
package com.lorlara.srxsc.popup

import android.graphics.Bitmap
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.raltazo.mvvm.util.Preference
import com.raltazo.mvvm.util.loadImage
import com.raltazo.mvvm.widget.ShapeLinearLayout
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.PurchaseGoodsDetailBean
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.WXShareUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import razerdp.basepopup.BasePopupWindow

class PopupPosterShare(context: Context):BasePopupWindow(context){
    /**
     * Both values come from Preference and default to an empty string when nothing is stored.
     */
    private var userName by Preference("userName","")
    private var userImage by Preference("userImage","")
    var ivHeard:ImageView?=null
    var ivSq:ImageView?=null
    var ivContent:ImageView?=null
    var tvMarketPrice:TextView?=null
    var tvName:TextView?=null
    var tvPrice:TextView?=null
    var tvTitle:TextView?=null
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_poster_share)
    }

    override fun onViewCreated(contentView: View) {
        ivHeard = findViewById(R.id.ivHeard)
        ivSq = findViewById(R.id.ivSq)
        ivContent = findViewById(R.id.ivContent)
        tvMarketPrice = findViewById(R.id.tvMarketPrice)
        tvName = findViewById(R.id.tvName)
        tvPrice = findViewById(R.id.tvPrice)
        tvName = findViewById(R.id.tvName)
        tvTitle = findViewById(R.id.tvTitle)
        findViewById<TextView>(R.id.tvWx).setOnClickListener {
            share(1)
        }
        findViewById<TextView>(R.id.tvFriend).setOnClickListener {
            share(2)
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        val stvSaveLayout = findViewById<ShapeLinearLayout>(R.id.stvSaveLayout)
        findViewById<TextView>(R.id.tvPoster).setOnClickListener {
            dismiss()
            // The bitmap is captured at the layout's current width and height, and the !! throws
            // if createBitmap3 returns null.
            val bitmap:Bitmap = Tools.createBitmap3(stvSaveLayout,stvSaveLayout.width,stvSaveLayout.height)!!
            // The current time in milliseconds gives each saved image a new file name.
            val fileName = System.currentTimeMillis().toString()+".png"
           Tools.saveTheImage(bitmap,fileName,context)
            ToastUtil.show("保存成功！")

        }
    }

    data class ShareInfo(
        val title: String? = null,
        val description: String? = null,
        val image: String? = null,
        val url: String? = null,
        var type: Int =1,
        val bean: PurchaseGoodsDetailBean?=null
    )
    /**
     * Set only by setData; while it is null, the two share buttons do nothing.
     */
    private var share:ShareInfo?=null
    private fun share(type:Int){
        share?.let {
            Observable.just(it)
                .map { shareInfo ->
                // without an image a web link is shared, otherwise the poster layout is shared as a picture
                if (it.image.isNullOrBlank())
                    // The last argument is true only when the info's type matches the clicked
                    // button, which is 1 for tvWx and 2 for tvFriend; for example, type 1 with
                    // tvFriend gives false.
                    WXShareUtil.shareWeb(
                        context,
                        shareInfo.url,
                        shareInfo.title,
                        shareInfo.description,
                        null,
                        shareInfo.type == type
                    )
                else {
                    // Because of subscribeOn(Schedulers.io()), this capture runs inside map on an
                    // IO thread.
                    val shareContentView : ShapeLinearLayout = contentView.findViewById(R.id.stvSaveLayout)
                    val bitmap:Bitmap = Tools.createBitmap3(shareContentView,shareContentView.width,shareContentView.height)!!
                   WXShareUtil.sharePicture(context,bitmap,type)
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { dismiss() },
                    { e ->
                        e.printStackTrace()
                        // Both the success path and the error path close the popup.
                        dismiss()
                    })
        }


    }
    /**
     * Returns this so it can be chained. The views are filled only when bean is non-null, and a
     * view that has not been found yet is skipped by the ?. calls.
     */
    fun setData(item: ShareInfo): PopupPosterShare {
        share=item
        item.bean?.let {
            ivHeard?.loadImage(userImage)
            ivSq?.loadImage(it.share_url)
            // The first image is read only when the list is non-empty.
            if (it.images.isNotEmpty())
            ivContent?.loadImage(it.images[0])
            tvTitle?.text = it.goods_name
            tvName?.text = userName
            tvPrice?.text = "￥"+it.price
            tvMarketPrice?.text = "￥" +it.market_price
        }
        return this
    }

    /**
     * Returns true without calling dismiss, so the back key does not close the popup here.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

}
