/*
 * Holds a contact's display and given names, each nullable, defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.live.model

data class ContactDataName(val display_name: String? = null,val given_name:String? = null)
