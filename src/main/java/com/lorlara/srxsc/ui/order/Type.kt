/*
 * Each constant carries a fixed string, read through its type property.
 */
package com.lorlara.srxsc.ui.order

enum class Type(val type: String) {
	ALL(""),
	PAY("pending_pay"),
	SEND("pending_ship"),//待发货
	RECEIVE("pending_receive"),
	COMPLETE("completed"),
	RETURN("return_goods")//退货
}
