package com.lorlara.srxsc.v2.ui.live.model

//	"data": {
//	  "lists":[
//	       {
//	        "order_id": "2000's id",
//	        "face_price": "50.00",
//	        "create_time": "2019-01-01 05:23",
//	        "recharge_status": "pending"
//	    }
//	 ]
//	}
data class RechargeRecordModel(
    val create_time: String? = null,
    val face_price: String? = null,
    val mobile: String? = null,
    val order_id: Int? = null,
    val recharge_status: String? = null
)
