/*
 * Holds the fields read from an identity document. Each field is nullable and defaults to null, so
 * any subset may be filled. The validity window is kept in start_date and end_date, with is_long
 * as a separate flag.
 */
package com.lorlara.srxsc.v2.ui.safetycert.model

data class ORCIdentifyBean(
    val name: String? = null,
    val sex: String? = null,
    val ethnicity: String? = null,
    val birthDate: String? = null,
    val address: String? = null,
    val idNumber: String? = null,
    /**
     * 证件类型
     */
    val sfz_type: String? = null,
    val issueAuthority: String? = null,
    val validPeriod: String? = null,
    val sfz_date: String? = null,
    /**
     * 有效起始时间
     */
    val start_date: String? = null,
    /**
     * 有效截至时间
     */
    val end_date: String? = null,
    /**
     * 是否永久
     */
    val is_long: Int? = null
)
