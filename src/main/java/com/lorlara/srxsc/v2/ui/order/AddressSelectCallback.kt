/*
 * Opens the address manager to pick an address, using the owner's address request code.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.v2.ui.logistics.NewAddressManagerActivity

class AddressSelectCallback(private val owner: NewShopOrderPreviewActivity) : () -> Unit {
    override fun invoke() =
        NewAddressManagerActivity.selectAddress(owner, owner.requestCodeAddress)
}
