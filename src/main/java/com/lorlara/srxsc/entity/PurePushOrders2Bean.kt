/*
 * Wraps a list of PurePushOrdersBean records in one read-only data property.
 */
package com.lorlara.srxsc.entity

data class PurePushOrders2Bean(
    val data: List<PurePushOrdersBean>
)
