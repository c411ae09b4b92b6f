/*
 * Share-target codes compared against ShareInfo.type by both share popups.
 */
package com.lorlara.srxsc.popup

const val TYPE_WX = 1
const val TYPE_FRIEND = 2
