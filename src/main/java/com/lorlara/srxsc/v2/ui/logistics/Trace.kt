package com.lorlara.srxsc.v2.ui.logistics

/**
 * Properties are var with null defaults, so instances can be built empty and filled later; any
 * field may stay null.
 */
data class Trace(
        var AcceptStation: String? = null,
        var AcceptTime: String? = null,
        var Action: String? = null,
        var Location: String? = null,
        var status_text: String? = null
)
