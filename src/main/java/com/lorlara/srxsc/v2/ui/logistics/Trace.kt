/*
 * Holds one trace entry whose fields are all nullable and mutable.
 */
package com.lorlara.srxsc.v2.ui.logistics

import com.google.gson.annotations.SerializedName

/**
 * Gson reads AcceptStation, AcceptTime and Location through SerializedName, while Action and
 * status_text use their property names.
 */
data class Trace(
        @SerializedName("AcceptStation") var acceptStation: String? = null,
        @SerializedName("AcceptTime") var acceptTime: String? = null,
        var Action: String? = null,
        @SerializedName("Location") var location: String? = null,
        var status_text: String? = null
)
