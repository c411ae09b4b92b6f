/*
 * Holds one sign-in record: time, reward type and value, all nullable.
 */
package com.lorlara.srxsc.v2.ui.score.model

data class SignInRecordBean(
    val create_time: String? = null,
    val reward_type: String? = null,
    val reward_value: Int? = null
)
