/*
 * Carries a list of string ids; ids is a var, so it can be reassigned.
 */
package com.lorlara.srxsc.entity

data class MemoDelBean(var ids: List<String>)
