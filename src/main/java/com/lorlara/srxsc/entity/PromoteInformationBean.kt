/*
 * Holds id, name and video fields; the images list stays mutable despite val.
 */
package com.lorlara.srxsc.entity

data class PromoteInformationBean(
    val id: Int,
    val images: MutableList<String>,
    val name: String,
    val video: String,
    val video_image: String
)
