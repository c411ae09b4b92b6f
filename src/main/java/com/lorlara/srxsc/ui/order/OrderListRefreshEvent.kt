/*
 * Bus event listing which order-list Type values should refresh.
 */
package com.lorlara.srxsc.ui.order

class OrderListRefreshEvent(val refreshType: List<Type>)
