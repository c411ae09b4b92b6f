package com.lorlara.srxsc.v2.ui.group

//拼团 搜索
data class GroupBuySearchNew(
    var type: Int,
    var refresh: Boolean = false, // true标识 刷新
    var search: String,
    var state:String
)
