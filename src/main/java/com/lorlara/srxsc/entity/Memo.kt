/*
 * Holds a mutable list of MemoList items and a separate integer total.
 */
package com.lorlara.srxsc.entity

data class Memo(val list: MutableList<MemoList>, val total: Int)
