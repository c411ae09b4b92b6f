/*
 * Holds one nullable banner string, which stays null when the JSON has no banner key.
 */
package com.lorlara.srxsc.entity.home

data class MiMeBannerEntity(
        val banner :String? = null,
)
