/*
 * One contact with an optional name and phone list; isSelected stays outside equals and copy.
 */
package com.lorlara.srxsc.v2.ui.live.model

data class ContactDataBean(val name: ContactDataName?= null,
                           val phone: MutableList<ContactDataPhone> = mutableListOf()){
    var isSelected = false
}
