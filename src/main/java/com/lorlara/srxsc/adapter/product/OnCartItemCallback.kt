/*
 * Callbacks a cart row raises: selection toggles, quantity changes, a request for a quantity input
 * dialog, and product taps.
 */
package com.lorlara.srxsc.adapter.product

import com.lorlara.srxsc.entity.product.CartProductEntity

interface OnCartItemCallback {

    fun selectStatusChanged(product: CartProductEntity)

    fun numberChange(finalNumber: Int, product: CartProductEntity)

    fun showInputDialog(finalNumber: Int, product: CartProductEntity)

    fun productClick(product: CartProductEntity)
}
