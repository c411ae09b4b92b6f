/*
 * A callback that groups the poster, copy, share, download and openImage actions, which take
 * bitmaps, text and string lists.
 */
package com.lorlara.srxsc.v2.listener

import android.graphics.Bitmap

interface ToolToPromoteClickListener {

    fun poster(bitmap: Bitmap)

    fun copy(context: String)

    fun share(bitmap: Bitmap)

    fun download(index: List<String>)

    fun openImage(index: Int, images: List<String>)

}
