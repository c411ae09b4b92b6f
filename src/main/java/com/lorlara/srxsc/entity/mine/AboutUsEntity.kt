/*
 * Holds one content string; constructing it without arguments leaves content empty.
 */
package com.lorlara.srxsc.entity.mine

data class AboutUsEntity(val content: String = "")
