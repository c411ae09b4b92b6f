package com.lorlara.srxsc.v2.ui.live.model

/*
"data": {
    "phone_charge_desc": "1、充值中心优惠券",
    "phone_charge_server": [
        {
            "product_id": 2091,
            "face_price": "50.00",
            "sale_price": "48.25",
            "sales_status": 1
        },
        {
            "product_id": 2092,
            "face_price": "100.00",
            "sale_price": "95.50",
            "sales_status": 1
        },
        {
            "product_id": 2093,
            "face_price": "200.00",
            "sale_price": "191.00",
            "sales_status": 1
        }
    ],
    "present_mobile_info": {
        "city": "深圳市",
        "mobile_operator": "中国电信"
    },
    "shop_id": 36154,
    "share_mp_url": "",
    "share_text": "",
    "video_server": [
        {
            "product_id": "2346",
            "face_price": "100.00",
            "sale_price": "100.00",
            "sales_status": 1
        },
        {
            "product_id": "2347",
            "face_price": "150.00",
            "sale_price": "150.00",
            "sales_status": 1
        }
    ],
    "banner": [
        {
            "http_type": "204",
            "http_url": "pages/member/recharge/center"
        },
        {
            "http_type": "205",
            "http_url": "pages/logistics/order/list"
        },
        {
            "http_type": "206",
            "http_url": "pages/logistics/order/list"
        }
    ]
}
*/
data class RechargeCenterModel(
    val phone_charge_desc: String? = null,                              // 话费充值描述
    val phone_charge_server: List<PhoneChargeServer> = arrayListOf(),   // 话费充值的套餐列表
    val present_mobile_info: PresentMobileInfo? = null,                 // 用户当前的地址和运营商
    val shop_id: Int? = null,
    val share_mp_url: String? = null,
    val share_img: String? = null,
    val share_text: String? = null,
    val user_mobile: List<String>? = null,                              // 用户填写过的手机号
    val video_server: List<VideoServer> = arrayListOf(),                // 视频充值列表
    val banner: List<BannerModel> = arrayListOf(),                      // 广告图容器
)
