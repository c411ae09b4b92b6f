/*
 * Mutable cart selection flags, total price and item count, the last two kept as strings.
 */
package com.lorlara.srxsc.entity.product

class CartStatusUIEntity {
    var selectAny = false
    var selectAll = false
    var source_type = 0
    var totalPrice = "0"
    var cartIds = ""
    var number = "0"
}
