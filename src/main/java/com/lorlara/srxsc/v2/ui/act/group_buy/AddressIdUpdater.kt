/*
 * Stores the id of the first address in a received list as the activity's address id; an empty
 * list leaves it unchanged.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import com.lorlara.srxsc.entity.order.AddressDetailEntity

internal class AddressIdUpdater(
    private val act: GroupDetailsAct
) : (List<AddressDetailEntity>) -> Unit {
    override fun invoke(it: List<AddressDetailEntity>) {
        if (it.size > 0) {
            act.addressId = it[0].id.toString()
        }
    }
}
