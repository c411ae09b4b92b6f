/*
 * Holds an optional icon, name and integer video_id, all null by default.
 */
package com.lorlara.srxsc.v2.ui.live.model

data class VideoServer(
    val icon: String? = null,
    val name: String? = null,
    val video_id: Int? = null
)
