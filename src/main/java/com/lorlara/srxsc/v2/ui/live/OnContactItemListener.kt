/*
 * Callback that receives a tapped ContactDataPhone together with the isPhone flag.
 */
package com.lorlara.srxsc.v2.ui.live

import com.lorlara.srxsc.v2.ui.live.model.ContactDataPhone

interface OnContactItemListener {
    fun onItemClick(bean: ContactDataPhone, isPhone: Boolean)
}
