/*
 * Shows a product poster popup (product image, a second image loaded from the product's shareUrl,
 * title and prices) with buttons to share to WeChat, save the poster or cancel. Views are looked
 * up once in onViewCreated, and setData then stores a ShareInfo in share and fills those views
 * from its product, so views that are not found yet stay null and are skipped by the safe calls.
 * shareWx later reads the stored ShareInfo. Each button handler finishes by dismissing the popup,
 * except btn_save.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.raltazo.mvvm.util.Preference
import com.raltazo.mvvm.util.loadImage
import com.raltazo.mvvm.widget.ShapeLinearLayout
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.ProductEntity
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.WXShareUtil
import com.lorlara.srxsc.utils.hasPositiveValue
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import razerdp.basepopup.BasePopupWindow

class NewPopupPosterV2Share(context: Context) : BasePopupWindow(context) {

    var ivSq:ImageView? = null

    /**
     * Returns true for every back press instead of using the base class's handling.
     */
    override fun onBackPressed() = true

    private var userName by Preference("userName", "")
    private var userImage by Preference("userImage", "")

    var ivContent: ImageView? = null
    var tvName: TextView? = null
    var ivHeard: ImageView? = null
    var tvTitle: TextView? = null
    var tvCouponPrice: TextView? = null
    var tvMarketPrice: TextView? = null
    var tvPrice: TextView? = null
    /**
     * Set only by setData. While it is null, shareWx and share do nothing.
     */
    private var share: ShareInfo? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_poster_sharev2_new)
    }

    override fun onViewCreated(contentView: View) {
        ivHeard = contentView.findViewById(R.id.ivHeard)
        ivContent = contentView.findViewById(R.id.ivContent)
        tvCouponPrice = contentView.findViewById(R.id.tvCouponPrice)
        tvMarketPrice = contentView.findViewById(R.id.tvMarketPrice)
        tvPrice = contentView.findViewById(R.id.tvPrice)
        tvName = contentView.findViewById(R.id.tvName)
        // This id comes from the com.raltazo.mvvm resource class, not from the app's own R.
        tvTitle = contentView.findViewById(com.raltazo.mvvm.R.id.tvTitle)
        ivSq=contentView.findViewById(R.id.ivSq)
        // This layout is the poster area. Both save buttons pass it to
        // Tools.saveSharViewPictureNew.
        val contentLayout = contentView.findViewById<View>(R.id.stvSaveLayout)
        contentView.findViewById<LinearLayout>(R.id.btn_wx).setOnClickListener {
            shareWx()
        }
        contentView.findViewById<LinearLayout>(R.id.btn_save).setOnClickListener {
            // Passes 2 as the second argument and leaves the popup open, unlike btn_save_poster
            // below.
            Tools.saveSharViewPictureNew(contentLayout,2)
        }

        contentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        // Dismisses first, then saves, then shows the toast once the call returns, without
        // checking a result.
        contentView.findViewById<LinearLayout>(R.id.btn_save_poster).setOnClickListener {
            dismiss()
            Tools.saveSharViewPictureNew(contentLayout)
            ToastUtil.show("保存成功！")
        }
    }

    /**
     * The chain runs on the main thread because Glide must start there. map only starts the image
     * load, so subscribe's success handler dismisses the popup right away. The actual share
     * happens later in onResourceReady, once the bitmap arrives. If image is null or empty,
     * nothing is shared and the popup is simply dismissed.
     */
    fun shareWx() {

        share?.let {
            Observable.just(it)
                .map { item ->
                    if (item.image.isNullOrEmpty().not()) {
                        // Glide requires the request to be started on the main thread
                        Glide.with(context)
                            .asBitmap()
                            .load(item.image)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // A null url or title is sent as an empty string.
                                    WXShareUtil.shareAppletsPagesStr(
                                        context,
                                        path = item.url ?: "",
                                        title = item.title ?: "", bitmap = resource
                                    )
                                }
                            })
                    }
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dismiss()
                }, {
                    it.printStackTrace()
                    dismiss()
                })

        }
    }

    /**
     * Runs on the io scheduler. With no image it shares a web page, passing whether item.type
     * equals the requested type. Otherwise it captures the poster layout at its current size as a
     * bitmap and shares it as a picture. Errors, including the !! below meeting a null bitmap,
     * reach the error handler, which prints the stack trace and dismisses.
     */
    private fun share(type: Int) {
        share?.let {
            Observable.just(it)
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
                        // Render the poster layout into a bitmap and share it as a picture
                        val contentLayout: ShapeLinearLayout = contentView.findViewById(R.id.stvSaveLayout)
                        val bitmap = Tools.createBitmap3(
                            contentLayout,
                            contentLayout.width,
                            contentLayout.height
                        )!!
                        WXShareUtil.sharePicture(context, bitmap, type)
                    }
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dismiss()
                }, {
                    it.printStackTrace()
                    dismiss()
                })
        }

    }

    /**
     * Returns this so calls can be chained. If bean is null, only share is stored and no view
     * changes.
     */
    fun setData(item: ShareInfo) :NewPopupPosterV2Share {
        this.share = item
        item.bean?.let { bean ->
            if (bean.images.isNotEmpty()) {
                // Only the first image is shown. With an empty list, ivContent keeps whatever it
                // showed before.
                ivContent?.loadImage(bean.images[0])
            }

            // bean.shareUrl must be non-null here, or this line throws.
            ivSq?.loadImage(bean.shareUrl!!)
            
            tvTitle?.text = bean.goodsName

            // Price with a smaller currency sign
            tvPrice?.text = SpannedString(SpannableStringBuilder().apply {
                // The span covers only the currency sign. Starting empty, start is 0 and length
                // becomes 1 after "¥", so [0,1) is drawn at 0.6 size and the price digits appended
                // from index 1 keep full size.
                val sizePie = RelativeSizeSpan(0.6f)
                val start = length
                append("¥")
                setSpan(sizePie, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(setRemovePiont(bean.price))
            })

            // Priority is member price, then coupon price, then struck-through market price. A
            // null member flag counts as not a member, and each price must be positive to be used.
            if(bean.member == true && bean.member_price?.hasPositiveValue() == true) { 
                tvCouponPrice?.visibility = View.VISIBLE
                tvMarketPrice?.visibility = View.GONE
                tvCouponPrice?.text = context.getString(
                    R.string.member_price_format_new,
                    setRemovePiont(bean.member_price)
                )
            } else if (bean.after_coupon_price != null && bean.after_coupon_price!!.hasPositiveValue()) {
                tvCouponPrice?.visibility = View.VISIBLE
                tvMarketPrice?.visibility = View.GONE
                tvCouponPrice?.text = context.getString(
                    R.string.coupon_price_format_new,
                    setRemovePiont(bean.after_coupon_price)
                )
            } else {
                tvCouponPrice?.visibility = View.GONE
                // The market price is shown only when positive. Its text and strike-through are
                // still set when it is hidden.
                tvMarketPrice?.visibility = if (bean.marketPrice?.hasPositiveValue() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvMarketPrice?.text = "¥${setRemovePiont(bean.marketPrice)}"
                tvMarketPrice?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
        }
        return this
    }

    /**
     * type defaults to 1 and is mutable. share(type) compares it with the requested type when it
     * shares a web page.
     */
    data class ShareInfo(
        val title: String? = null,
        val description: String? = null,
        val image: String? = null,
        val url: String? = null,
        var type: Int = 1,
        val bean: ProductEntity? = null
    )
}
