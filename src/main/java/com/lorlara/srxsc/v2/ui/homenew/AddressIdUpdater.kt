/*
 * Callback that copies the id of the first loaded address into activity.addressId, which
 * SpecSelectedHandler later sends as user_address_id.
 */
package com.lorlara.srxsc.v2.ui.homenew

import com.lorlara.srxsc.entity.order.AddressDetailEntity

internal class  AddressIdUpdater(private val activity : GroupDetailsActNew) : Function1<List<AddressDetailEntity>,Unit>{
    override fun invoke(it: List<AddressDetailEntity>) {
        // An empty list leaves any earlier addressId unchanged.
        if (it.size > 0) {
            activity.addressId = it[0].id.toString()
        }
    }
}
