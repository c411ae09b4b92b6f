/*
 * Query keys for the order tabs, read by position in OrderListActivity.
 */
@file:JvmName("OrderListActivityKt")

package com.lorlara.srxsc.ui.order

var listTab: ArrayList<String> = arrayListOf("", "pending_pay", "pending_ship", "pending_receive")
