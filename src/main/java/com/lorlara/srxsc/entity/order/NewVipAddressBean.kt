package com.lorlara.srxsc.entity.order

//会员订单的地址列表
data class NewVipAddressBean(
    //可用的地址
    val available: List<AddressDetailEntity>? = null,
    //不可用的地址
    val not_available: List<AddressDetailEntity>? = null,
)
