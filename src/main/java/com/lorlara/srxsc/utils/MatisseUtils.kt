/*
 * Opens the Matisse media picker for images from an Activity or a Fragment, and for videos from an
 * Activity, always as a single-type grid of three columns loaded through Glide. Each call adds a
 * filter that rejects any item whose content URI does not resolve to an existing local file, and
 * caps the selection at count. The chosen items come back to the caller's onActivityResult under
 * the given requestCode.
 */
package com.lorlara.srxsc.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.utils.PathUtils
import java.io.File

object MatisseUtils {

    /**
     * 选择图片
     */
    fun selectPicture(activity: Activity, requestCode: Int, count: Int = 1) {
        // With count 1 the grid is a plain single pick; with count 3 the items show numbered
        // checks and up to three can be chosen.
        Matisse.from(activity)
            .choose(MimeType.ofImage())
            .addFilter(object : Filter() {
                // Matisse accepts the item when this returns null; a missing item, an unresolvable
                // path or a file absent from disk yields the cause shown to the user instead.
                override fun filter(context: Context?, item: Item?): IncapableCause? {
                    return if (item != null &&
                        PathUtils.getPath(context, item.contentUri)?.let { File(it).exists() } == true
                    ) {
                        null
                    } else {
                        IncapableCause(0, "图片为空")
                    }
                }

                // Only PNG and JPEG items go through the file check; other image types that
                // ofImage offers are not filtered.
                override fun constraintTypes(): MutableSet<MimeType> {
                    return mutableSetOf(MimeType.PNG, MimeType.JPEG)
                }
            })
            .showSingleMediaType(true)
            .showPreview(false)
            .countable(count > 1)
            .spanCount(3)
            .maxSelectable(count)
            .imageEngine(GlideEngine())
            .forResult(requestCode)
    }

    /**
     * 选择视频
     */
    fun selectVideo(activity: Activity, requestCode: Int, count: Int = 1) {
        Matisse.from(activity).choose(MimeType.of(MimeType.MP4, MimeType.MP4))
            .addFilter(object : Filter() {
                // This is the same existence check as for pictures, with a video-specific message.
                override fun filter(context: Context?, item: Item?): IncapableCause? {
                    return if (item != null &&
                        PathUtils.getPath(context, item.contentUri)?.let { File(it).exists() } == true
                    ) {
                        null
                    } else {
                        IncapableCause(0, "视频为空")
                    }
                }

                override fun constraintTypes(): MutableSet<MimeType> {
                    return mutableSetOf(MimeType.MP4, MimeType.MP4)
                }
            })
            .showSingleMediaType(true)
            .showPreview(false)
            .countable(count > 1)
            .spanCount(3)
            .maxSelectable(count)
            .imageEngine(GlideEngine())
            .forResult(requestCode)
    }

    /**
     * 选择图片
     */
    fun selectPicture(fragment: Fragment, requestCode: Int, count: Int = 1) {
        // Unlike the Activity overload, this one offers only PNG and JPEG and leaves showPreview
        // at the library default.
        Matisse.from(fragment).choose(MimeType.of(MimeType.PNG, MimeType.JPEG))
            .addFilter(object : Filter() {
                override fun filter(context: Context?, item: Item?): IncapableCause? {
                    return if (item != null &&
                        PathUtils.getPath(context, item.contentUri)?.let { File(it).exists() } == true
                    ) {
                        null
                    } else {
                        IncapableCause(0, "图片为空")
                    }
                }

                override fun constraintTypes(): MutableSet<MimeType> {
                    return mutableSetOf(MimeType.PNG, MimeType.JPEG)
                }
            })
            .showSingleMediaType(true)
            .countable(count > 1)
            .spanCount(3)
            .maxSelectable(count)
            .imageEngine(GlideEngine())
            .forResult(requestCode)
    }


}
