/*
 * Requires a title, a name and an Int icon; none may be null.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

data class SHVipQYBean(val title: String, val name: String, val icon: Int)
