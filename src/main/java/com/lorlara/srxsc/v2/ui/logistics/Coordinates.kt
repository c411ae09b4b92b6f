/*
 * Holds optional LatAndLng and Location strings, both null by default.
 */
package com.lorlara.srxsc.v2.ui.logistics

data class Coordinates(
    val LatAndLng: String? = null,
    val Location: String? = null
)
