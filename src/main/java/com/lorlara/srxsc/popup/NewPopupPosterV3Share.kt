/*
 * A product share popup. onViewCreated looks up the poster views and wires the share, save and
 * cancel buttons. setData stores a ShareInfo and fills the poster's image, title and price views
 * from its product. Later, shareWx and share(type) read that stored ShareInfo. Each runs an RxJava
 * stream that hands content to WXShareUtil and dismisses the popup however the stream ends.
 * setData writes through view fields that stay null until onViewCreated has run, so view updates
 * made before then are skipped.
 */
package com.lorlara.srxsc.popup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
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

class NewPopupPosterV3Share(context: Context) : BasePopupWindow(context) {

    private var userName: String by Preference("userName", "")
    private var userImage: String by Preference("userImage", "")


    var ivHeard: ImageView? = null
    var ivContent: ImageView? = null
    var ivSq: ImageView? = null
    var tvName: TextView? = null
    var tvCouponPrice: TextView? = null
    var tvTitle: TextView? = null
    /**
     * Set only by setData; shareWx and share(type) do nothing while it is null.
     */
    private var share: ShareInfo? = null
    var tvMarketPrice: TextView? = null
    var tvPrice: TextView? = null

    override fun onViewCreated(contentView: View) {
        ivHeard = contentView.findViewById(R.id.ivHeard)
        ivContent = contentView.findViewById(R.id.ivContent)
        tvCouponPrice = contentView.findViewById(R.id.tvCouponPrice)
        tvMarketPrice = contentView.findViewById(R.id.tvMarketPrice)
        tvPrice = contentView.findViewById(R.id.tvPrice)
        tvName = contentView.findViewById(R.id.tvName)
        tvTitle = contentView.findViewById(R.id.tvTitle)
        ivSq = contentView.findViewById(R.id.ivSq)
        // Looked up once, so both the save handler and the moments handler render this same
        // layout.
        var stvSaveLayout = contentView.findViewById<View>(R.id.stvSaveLayout)
        contentView.findViewById<LinearLayout>(R.id.layout_wechat_share).setOnClickListener {
            shareWx()
        }
        contentView.findViewById<LinearLayout>(R.id.ll_save).setOnClickListener {
            // Passes 2 as the second argument, whereas the moments handler below uses the method's
            // default.
            Tools.saveSharViewPictureNew(stvSaveLayout,2)
        }
        contentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        // The moments button dismisses first, then saves the poster and shows the success toast
        // without checking a result; it sends nothing to WeChat.
        contentView.findViewById<LinearLayout>(R.id.layout_moment_share).setOnClickListener {
            dismiss()
            Tools.saveSharViewPictureNew(stvSaveLayout)
            ToastUtil.show("保存成功！")
        }
    }

    fun shareWx() {
        share?.let {
            // The map step only starts the Glide load, and the share itself happens later in
            // onResourceReady. So the dismiss in subscribe does not wait for the image to arrive.
            Observable.just(it)
                .map { shareInfo ->
                    if (!shareInfo.image.isNullOrEmpty()) {
                        Glide.with(context).asBitmap().load(shareInfo.image).into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // A null url or title is sent as an empty string.
                                val url = shareInfo.url ?: ""
                                val title = shareInfo.title ?: ""
                                WXShareUtil.shareAppletsPagesStr(context, path = url, title = title, bitmap = resource)
                            }
                        })
                    }
                    Unit
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        dismiss()
                    }, {
                        // Errors are printed and the popup is closed anyway, so either outcome
                        // ends with dismiss.
                        it.printStackTrace()
                        dismiss()
                    }
                )
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_poster_sharev2_new)
    }

    /**
     * Returns this so callers can chain it into further popup calls.
     */
    fun setData(item: ShareInfo): NewPopupPosterV3Share {
        share = item
        item.bean?.let { bean ->
            if (!bean.images.isEmpty()) {
                // Only the first image is shown; with an empty list ivContent keeps whatever it
                // had.
                ivContent?.let { loadImage(it, bean.images[0]) }
            }
            // The !! throws if shareUrl is null, because the value is loaded as an image into
            // ivSq.
            ivSq?.let { loadImage(it, bean.shareUrl!!) }
            tvTitle?.text = bean.goodsName
            tvPrice?.text = bean.price
            // For members the order is member_price, then after_coupon_price, then marketPrice. A
            // null member counts as non-member. For example, member=false with member_price 5 and
            // after_coupon_price 8 shows the coupon format with 8.
            if (bean.member==true) {
                val memberPrice = bean.member_price
                if (memberPrice != null && hasPositiveValue(memberPrice)) {
                    tvCouponPrice?.visibility = View.VISIBLE
                    tvMarketPrice?.visibility = View.GONE
                    tvCouponPrice?.text = context.getString(R.string.member_price_format_new, setRemovePiont(bean.member_price))
                }
                else{
                    val after_coupon_price = bean.after_coupon_price
                    if (after_coupon_price != null && hasPositiveValue(after_coupon_price)) {
                        tvCouponPrice?.visibility = View.VISIBLE
                        tvMarketPrice?.visibility = View.GONE
                        tvCouponPrice?.text = context.getString(R.string.coupon_price_format_new, setRemovePiont(bean.after_coupon_price))
                    } else {
                        // Last fallback: the coupon line is hidden and the market price is struck
                        // through and anti-aliased. Its text is assigned even when
                        // hasPositiveValue keeps the view gone.
                        tvCouponPrice?.visibility = View.GONE
                        val marketPrice = bean.marketPrice
                        tvMarketPrice?.visibility =
                            if (marketPrice != null && hasPositiveValue(marketPrice)) View.VISIBLE else View.GONE
                        tvMarketPrice?.text = "¥" + setRemovePiont(bean.marketPrice)
                        tvMarketPrice?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    }
                }
            }
                else
            {
                // Non-members skip member_price and use the same coupon-then-market chain as the
                // member fallback.
                var afterCoupon_price = bean.after_coupon_price
                if (afterCoupon_price != null && hasPositiveValue(afterCoupon_price)) {
                    tvCouponPrice?.visibility = View.VISIBLE
                    tvMarketPrice?.visibility = View.GONE
                    tvCouponPrice?.text = context.getString(R.string.coupon_price_format_new, setRemovePiont(bean.after_coupon_price))
                } else {
                    tvCouponPrice?.visibility = View.GONE
                    var marketPrice = bean.marketPrice
                    tvMarketPrice?.visibility =
                        if (marketPrice != null && hasPositiveValue(marketPrice)) View.VISIBLE else View.GONE
                    tvMarketPrice?.text = "¥" + setRemovePiont(bean.marketPrice)
                    tvMarketPrice?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                }
            }
        }
        return this
    }

    /**
     * A blank image sends a web share whose last argument is true only when the stored type equals
     * type. Otherwise stvSaveLayout is drawn at its current width and height into a bitmap and
     * shared as a picture. A null bitmap throws at the !!, which lands in the error handler and
     * still dismisses.
     */
    private fun share(type: Int) {
        share?.let {
            Observable.just(it)
                .map { shareInfo ->
                    if (shareInfo.image.isNullOrBlank()) {
                        WXShareUtil.shareWeb(context, shareInfo.url, shareInfo.title, shareInfo.description, null, shareInfo.type == type)
                    } else {
                        val view = getContentView().findViewById<ShapeLinearLayout>(R.id.stvSaveLayout)
                        val bitmap = Tools.createBitmap3(view, view.width, view.height)
                        WXShareUtil.sharePicture(context, bitmap!!, type)
                    }
                    Unit
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        dismiss()
                    }, {
                        it.printStackTrace()
                        dismiss()
                    }
                )
        }
    }

    /**
     * Back presses are consumed, so the popup closes only through its cancel or share buttons.
     */
    override fun onBackPressed(): Boolean {
        //返回true,拦截事件
        return true
    }

    /**
     * bean feeds the poster views, while image, url, title and description feed sharing. type is
     * mutable, defaults to 1 and is compared against the argument of share(type).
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
