package com.lorlara.srxsc.entity.mine

/**
 * @Description   余额明细
 *
 */
data class MoneyLogEntity(
    val createtime: String? = null,
    val delta: String? = null,
    val memo: String? = null,
)
