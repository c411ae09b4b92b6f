/*
 * A Glide bitmap transformation that circle-crops the image and can stroke a ring inside the crop.
 * Border size and colour go into the disk cache key, equals and hashCode alike, so instances with
 * equal values share cached results and different values are cached apart.
 */
package com.lorlara.srxsc.utils.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops to a circle, with a ring of [borderSize] pixels in [borderColor] when the size is above 0.
 */
class CropCircleWithBorderTransformation(
    private val borderSize: Int,
    private val borderColor: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        if (borderSize > 0) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = borderColor
                style = Paint.Style.STROKE
                strokeWidth = borderSize.toFloat()
            }
            // The stroke is centred on a radius of half the shorter side minus half the stroke, so
            // the whole ring stays inside the bitmap. For a 100 by 100 crop with a 10 px border,
            // the radius is 50 - 5 = 45, and the paint covers 40 to 50.
            val size = minOf(bitmap.width, bitmap.height) / 2f
            Canvas(bitmap).drawCircle(bitmap.width / 2f, bitmap.height / 2f, size - borderSize / 2f, paint)
        }
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("CropCircleWithBorderTransformation$borderSize$borderColor".toByteArray())
    }

    override fun equals(other: Any?) = other is CropCircleWithBorderTransformation &&
            other.borderSize == borderSize && other.borderColor == borderColor

    override fun hashCode() = "CropCircleWithBorderTransformation$borderSize$borderColor".hashCode()
}
