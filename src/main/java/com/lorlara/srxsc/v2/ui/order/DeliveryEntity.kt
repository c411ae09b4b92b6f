/*
 * Exposes one nullable ShippingWeightInfo under the backtick-quoted property name 3.
 */
package com.lorlara.srxsc.v2.ui.order

data class DeliveryEntity(
    val `3`: ShippingWeightInfo?=null
)
