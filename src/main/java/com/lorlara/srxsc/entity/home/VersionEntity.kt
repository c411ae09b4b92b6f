/*
 * Version info model; without @SerializedName, Gson matches JSON keys to these snake_case property
 * names as written.
 */
package com.lorlara.srxsc.entity.home

data class VersionEntity(
    val version_code: Int? = 0,
    val old_version: String? = null,
    val new_version: String? = null,
    val package_size: String? = null,
    val download_url: String? = "",
    val enforce: Int? = 0,
    val content: String? = ""
)
