package com.lorlara.srxsc.v2.ui.comment

interface BigShowImageItemCallback {
    /**
     * Receives the tapped index together with the full list it indexes.
     */
    fun selectImage(imageIndex:Int, imageList:List<VideoImagesEntity>)
}
