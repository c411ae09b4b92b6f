/*
 * Pairs a time with its stat records, defaulting to an empty list.
 */
package com.lorlara.srxsc.entity.mine

data class QueryProfileEntity(
    val time:String?=null,
    val stat: List<QueryProfileDetailEntity> = mutableListOf()
){
    /**
     * Declared in the body, so equals and copy ignore them.
     */
    var loadMore:Boolean = false

    var hasMore:Boolean = true
}
