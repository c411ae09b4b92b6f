package com.lorlara.srxsc.ui.mine

/**
 * 商品或店铺取消状态改变事件
 */
data class CollectStatusChangeEvent(var type: String, val checkStatus: CheckStatusEntity)
