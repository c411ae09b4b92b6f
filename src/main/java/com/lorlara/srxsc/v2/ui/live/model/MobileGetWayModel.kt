package com.lorlara.srxsc.v2.ui.live.model

//	{
//	  "data": {
//	    "present_mobile_info": {
//	      "city": "深圳市",
//	      "mobile_operator": "中国电信"
//	    },
//	    "phone_charge_server": [
//	      {
//	        "product_id": "141104",
//	        "face_price": "10.00",
//	        "sale_price": "9.65",
//	        "sales_status": 1
//	      }
//	    ]
//	  }
//	}
data class MobileGetWayModel(
    val phone_charge_server: List<PhoneChargeServer>? = null,
    val present_mobile_info: PresentMobileInfo? = null
)
