/*
 * One phone number and integer type; isSelected stays outside data-class equals and copy.
 */
package com.lorlara.srxsc.v2.ui.live.model

data class ContactDataPhone(val number: String? = null,val type: Int? = null){
    var isSelected = false
}
