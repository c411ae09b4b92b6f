/*
 * Opens the address manager for picking an address, passing the activity's requestCodeAddress as
 * the request code.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.v2.ui.logistics.NewAddressManagerActivity

internal class SelectAddressAction(val activity: NewOrderPreviewActivity): () -> Unit {
    override fun invoke() {
       NewAddressManagerActivity.selectAddress(activity, activity.requestCodeAddress)
    }
}
