/*
 * Holds a recipient's address, consignee name and mobile, all nullable.
 */
package com.lorlara.srxsc.v2.ui.logistics

data class PostUser(
        val address: String? = null,
        val consignee: String? = null,
        val mobile: String? = null
)
