package com.lorlara.srxsc.v2.ui.live.model

//	"present_mobile_info": {
//	  "city": "深圳市",
//	  "mobile_operator": "中国电信"
//	},
data class PresentMobileInfo(
    val city: String? = null,
    val mobile_operator: String? = null
)
