/*
 * Callback contract that reports the chosen index together with the full media list.
 */
package com.lorlara.srxsc.v2.ui.comment

abstract class BigShowImageItemCallback {
    abstract fun selectImage(imageIndex:Int, imageList:MutableList<VideoImagesEntity>)
}
