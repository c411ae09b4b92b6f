/*
 * Loads images into ImageViews through Glide, either immediately into the view or as a blocking
 * fetch that returns a cached File or decoded Drawable. Each loader picks a lifecycle owner
 * (Activity, Fragment or Context), a decode type (drawable or GIF), an optional scale or corner
 * transformation, and then the model, placeholder, error drawable and target view. The two default
 * drawable ids are shared mutable state. They are read only when a call leaves out its placeholder
 * or error argument, so the setters must run before the loads they are meant to affect.
 */
package com.lorlara.srxsc.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.transform.CropCircleWithBorderTransformation
import com.lorlara.srxsc.utils.transform.RoundedCornersTransformation
import java.io.File

object ImageUtils {

    /**
     * Default placeholder for every loader. Kotlin evaluates default arguments on each call, so a
     * change made through setDefaultPlaceholder reaches every later call that omits the argument.
     */
    private var placeholderResId: Int = R.drawable.ic_loading
    /**
     * Starts as the same drawable as the placeholder until setDefaultError replaces it.
     */
    private var errorResId: Int = R.drawable.ic_loading

    fun loadImage(
        activity: Activity,
        imageView: ImageView,
        imgUrl: String,
        @DrawableRes placeholder: Int = placeholderResId,
        @DrawableRes error: Int = errorResId
    ) {
        // Glide.with(activity) ties the request to that activity's lifecycle, so it is paused on
        // stop and cleared on destroy. centerCrop fills the view and trims whatever overflows.
        Glide.with(activity).asDrawable().centerCrop().load(imgUrl)
            .placeholder(placeholder).error(error).into(imageView)
    }

    fun loadImagesCenterInside(
        activity: Activity,
        imageView: ImageView,
        imgUrl: String,
        @DrawableRes placeholder: Int = placeholderResId,
        @DrawableRes error: Int = errorResId
    ) {
        // centerInside only scales down, never up, so the whole image stays visible and a small
        // image keeps its size.
        Glide.with(activity).asDrawable().centerInside().load(imgUrl).placeholder(placeholder)
            .error(error).into(imageView)
    }

    fun loadImage(
        fragment: Fragment,
        imageView: ImageView,
        imgUrl: String,
        @DrawableRes placeholder: Int = placeholderResId,
        @DrawableRes error: Int = errorResId
    ) {
        Glide.with(fragment).asDrawable().centerCrop().load(imgUrl).placeholder(placeholder)
            .error(error).into(imageView)
    }

    fun loadImage(
        context: Context,
        imageView: ImageView,
        imgUrl: String,
        @DrawableRes placeholder: Int = placeholderResId,
        @DrawableRes error: Int = errorResId
    ) {
        // With an Activity context the request follows that activity. With the application context
        // it lives as long as the process.
        Glide.with(context).asDrawable().centerCrop().load(imgUrl).placeholder(placeholder)
            .error(error).into(imageView)
    }

    fun loadImages(
        context: Context,
        imageView: ImageView,
        imgUrl: String? = null,
        @DrawableRes placeholder: Int = placeholderResId,
        @DrawableRes error: Int = errorResId
    ) {
        // imgUrl may be null. Glide then fails the request and shows the error drawable instead of
        // loading anything. fitCenter scales the image to fit inside the view while keeping its
        // aspect ratio.
        Glide.with(context).asDrawable().fitCenter().load(imgUrl).placeholder(placeholder)
            .error(error).into(imageView)
    }

    fun loadGif(
        activity: Activity,
        imageView: ImageView,
        imgUrl: String,
        @DrawableRes placeholder: Int = placeholderResId,
        @DrawableRes error: Int = errorResId
    ) {
        // asGif decodes only GIF data, so a URL pointing to a still image fails and shows the
        // error drawable.
        Glide.with(activity).asGif().centerCrop().load(imgUrl).placeholder(placeholder)
            .error(error).into(imageView)
    }

    fun loadGifDrawable(
        activity: Activity,
        imageView: ImageView,
        imgUrl: Int,
        @DrawableRes placeholder: Int = placeholderResId,
        @DrawableRes error: Int = errorResId
    ) {
        // Despite its name, imgUrl here is a resource id, so the GIF comes from the app's own
        // resources.
        Glide.with(activity).asGif().centerCrop().load(imgUrl)
            .placeholder(placeholder)
            .error(error).into(imageView)
    }

    fun loadGif(
        fragment: Fragment,
        imageView: ImageView,
        imgUrl: String,
        @DrawableRes placeholder: Int = placeholderResId,
        @DrawableRes error: Int = errorResId
    ) {
        Glide.with(fragment).asGif().centerCrop().load(imgUrl)
            .placeholder(placeholder)
            .error(error).into(imageView)
    }

    fun loadCircleImage(
        activity: Activity,
        imageView: ImageView,
        imgUrl: String,
        borderSize: Int = 0,
        borderColor: Int = 0,
        placeholder: Int = placeholderResId,
        error: Int = errorResId
    ) {
        // The circle transformation is the only transform in this chain, with no crop step before
        // it. With the default borderSize and borderColor of 0, both zero values are passed
        // straight to CropCircleWithBorderTransformation.
        Glide.with(activity).asDrawable()
            .transform(CropCircleWithBorderTransformation(borderSize, borderColor))
            .load(imgUrl)
            .placeholder(placeholder)
            .error(error).into(imageView)
    }

    fun loadCircleImage(
        fragment: Fragment,
        imageView: ImageView,
        imgUrl: String,
        borderSize: Int = 0,
        borderColor: Int = 0,
        placeholder: Int = placeholderResId,
        error: Int = errorResId
    ) {
        Glide.with(fragment).asDrawable()
            .transform(CropCircleWithBorderTransformation(borderSize, borderColor))
            .load(imgUrl)
            .placeholder(placeholder)
            .error(error).into(imageView)
    }

    fun loadCircleImage(
        context: Context,
        imageView: ImageView,
        imgUrl: Any,
        borderSize: Int = 0,
        borderColor: Int = 0,
        placeholder: Int = placeholderResId,
        error: Int = errorResId
    ) {
        // imgUrl is Any, so the value goes to Glide's generic load and may be any model Glide
        // supports, such as a String, Uri, File or resource id.
        Glide.with(context).asDrawable()
            .transform(CropCircleWithBorderTransformation(borderSize, borderColor))
            .load(imgUrl)
            .placeholder(placeholder)
            .error(error).into(imageView)
    }

    /**
     * The default radius comes from ScreenUtil.dip with 5 and the application instance. It is
     * recomputed on every call that omits it.
     */
    fun loadRoundCornerImage(
        activity: Activity,
        imageView: ImageView,
        imgUrl: String,
        radius: Int = ScreenUtil.dip(BaseApplication.INSTANCE, 5),
        placeholder: Int = placeholderResId,
        error: Int = errorResId,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
    ) {
        // MultiTransformation applies its steps in order. CenterCrop runs first and the corners
        // are rounded on the cropped bitmap, so they land on the view's edges. For example, a
        // 400x200 source shown in a 100x100 view is cropped to 100x100, and then that square's
        // corners are rounded. In the reverse order the corners would be rounded on the wide image
        // and partly cut away by the crop.
        Glide.with(activity).asDrawable()
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(radius, 0, cornerType)
                )
            )
            .load(imgUrl)
            .placeholder(placeholder)
            .error(error).into(imageView)
    }

    fun loadRoundCornerImage(
        fragment: Fragment,
        imageView: ImageView,
        imgUrl: String,
        radius: Int = ScreenUtil.dip(BaseApplication.INSTANCE, 5),
        placeholder: Int = placeholderResId,
        error: Int = errorResId,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
    ) {
        Glide.with(fragment).asDrawable()
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(radius, 0, cornerType)
                )
            )
            .load(imgUrl)
            .placeholder(placeholder)
            .error(error).into(imageView)
    }

    fun loadRoundCornerImageFitCenter(
        context: Context,
        imageView: ImageView,
        imgUrl: String?,
        radius: Int = ScreenUtil.dip(BaseApplication.INSTANCE, 5),
        placeholder: Int = placeholderResId,
        error: Int = errorResId,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
    ) {
        // FitCenter keeps the whole image, so on one axis the result can be smaller than the view.
        // The corners are rounded on the image's own edges, not on the view's.
        Glide.with(context).asDrawable()
            .transform(
                MultiTransformation(
                    FitCenter(),
                    RoundedCornersTransformation(radius, 0, cornerType)
                )
            ).load(imgUrl).placeholder(placeholder).error(error).into(imageView)
    }

    fun loadRoundCornerImage(
        context: Context,
        imageView: ImageView,
        imgUrl: String?,
        radius: Int = ScreenUtil.dip(BaseApplication.INSTANCE, 5),
        placeholder: Int = placeholderResId,
        error: Int = errorResId,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
    ) {
        Glide.with(context).asDrawable()
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(radius, 0, cornerType)
                )
            )
            .load(imgUrl)
            .placeholder(placeholder)
            .error(error).into(imageView)
    }

    fun loadRoundCornerImageCenterInside(
        context: Context,
        imageView: ImageView,
        imgUrl: String?,
        radius: Int = ScreenUtil.dip(BaseApplication.INSTANCE, 5),
        placeholder: Int = placeholderResId,
        error: Int = errorResId,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
    ) {
        // CenterInside never enlarges the image. A bitmap smaller than the view keeps its size and
        // is rounded at that size.
        Glide.with(context).asDrawable()
            .transform(
                MultiTransformation(
                    CenterInside(),
                    RoundedCornersTransformation(radius, 0, cornerType)
                )
            )
            .load(imgUrl)
            .placeholder(placeholder)
            .error(error).into(imageView)
    }

    fun loadRoundCornerImages(
        context: Context,
        imageView: ImageView,
        imgUrl: String?,
        radius: Int = ScreenUtil.dip(BaseApplication.INSTANCE, 5),
        placeholder: Int = placeholderResId,
        error: Int = errorResId,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
    ) {
        // No scale step is applied: the corners are rounded on the bitmap as decoded. Because a
        // transformation is set, Glide also skips its default scaling based on the view's scale
        // type.
        Glide.with(context).asDrawable()
            .transform(
                MultiTransformation(
                    RoundedCornersTransformation(radius, 0, cornerType)
                )
            )
            .load(imgUrl)
            .placeholder(placeholder)
            .error(error).into(imageView)
    }

    fun loadRoundCornerImage(
        context: Context,
        imageView: ImageView,
        drawable: Drawable?,
        radius: Int = ScreenUtil.dip(BaseApplication.INSTANCE, 5),
        placeholder: Int = placeholderResId,
        error: Int = errorResId,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
    ) {
        // The model is an existing Drawable rather than a URL. A null drawable makes the request
        // fail and shows the error drawable.
        Glide.with(context).asDrawable()
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(radius, 0, cornerType)
                )
            )
            .load(drawable)
            .placeholder(placeholder)
            .error(error).into(imageView)
    }

    fun loadImageOrigin(
        context: Context,
        imageView: ImageView,
        imgUrl: String,
        @DrawableRes placeholder: Int = placeholderResId,
        @DrawableRes error: Int = errorResId
    ) {
        // No transformation is set, so Glide chooses scaling from the ImageView's scale type.
        Glide.with(context).asDrawable().load(imgUrl).placeholder(placeholder)
            .error(error).into(imageView)
    }

    fun getCacheImage(context: Context, imageUrl: String): File {
        // submit().get() blocks the calling thread until the download finishes, and Glide rejects
        // this call on the main thread. A failed load is thrown as an ExecutionException. The
        // returned File is Glide's disk-cache copy of the data, not a decoded image.
        return Glide.with(context).downloadOnly().load(imageUrl).submit().get()
    }

    fun getCacheDrawable(context: Context, imageUrl: String): Drawable {
        // This also blocks and must run off the main thread. submit() with no size requests the
        // original dimensions, so large images are decoded in full.
        return Glide.with(context).asDrawable().load(imageUrl).submit().get()
    }

    /**
     * Changes the default placeholder only for loads started after this call.
     */
    fun setDefaultPlaceholder(@DrawableRes resId: Int) {
        placeholderResId = resId
    }

    /**
     * Changes the default error drawable only for loads started after this call.
     */
    fun setDefaultError(@DrawableRes resId: Int) {
        errorResId = resId
    }
}
