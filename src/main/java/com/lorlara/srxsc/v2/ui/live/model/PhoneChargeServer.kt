/*
 * Describes one phone-charge product, with its identifier and prices held as strings, plus a
 * selection flag.
 */
package com.lorlara.srxsc.v2.ui.live.model

//	"data": {
//	  "phone_charge_server": [
//	    {
//	      "product_id": 2091,
//	      "face_price": "50.00",
//	      "sale_price": "48.25",
//	      "sales_status": 1
//	    },
//	    ]
//	  }
//	}
data class PhoneChargeServer(
    val face_price: String? = null,
    val product_id: String? = null,
    val sale_price: String? = null,
    val sales_status: Int? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false
}
