/*
 * Carries a mobile value plus clause title and URL; the clause fields stay mutable.
 */
package com.lorlara.srxsc.entity.login

data class JgGetMobileInfo(
    val mobile: String? = null,
    var clause_title: String? = null,
    var clause_url: String? = null
)
