/*
 * Event with a type code and query text, posted through SharedFlowBus.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

data class GroupBuySearch(var type: Int, var search: String) {
}
