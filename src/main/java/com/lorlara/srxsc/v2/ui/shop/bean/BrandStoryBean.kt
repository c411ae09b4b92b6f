/*
 * Wraps an optional brand_story string, null when it is not supplied.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

data class BrandStoryBean (
    val brand_story:String?=null
)
