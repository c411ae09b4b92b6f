/*
 * Holds avatar, id_card and name as nullable strings, each defaulting to null.
 */
package com.lorlara.srxsc.entity.mine

data class CertificationEntity(val avatar: String? = null,
                               val id_card: String? = null,
                               val name: String? = null)
