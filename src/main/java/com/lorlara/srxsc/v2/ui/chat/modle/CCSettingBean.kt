/*
 * Holds two nullable integer settings, is_disturb and is_top.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class CCSettingBean(
    val is_disturb: Int? = null,
    val is_top: Int? = null
)
