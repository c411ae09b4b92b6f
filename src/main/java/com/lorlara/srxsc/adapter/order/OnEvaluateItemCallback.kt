/*
 * Declares callbacks for selecting, adding and deleting images and for changes to text and rating.
 * Each passes parentIndex first, and the rating is a String.
 */
package com.lorlara.srxsc.adapter.order

interface OnEvaluateItemCallback {

    /** 选择图片 */
    fun selectImage(parentIndex: Int, imageIndex: Int)

    /** 新增图片 */
    fun addImage(parentIndex: Int, imageCount: Int)

    /** 删除图片 */
    fun deleteImage(parentIndex: Int, imageIndex: Int)

    /** 评价内容变化 */
    fun descChange(parentIndex: Int, content: String)

    /** 评分变化 */
    fun rankChange(parentIndex: Int, rank: String)
}
