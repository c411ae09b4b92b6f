/*
 * A response envelope whose data carries one PackageEntity, possibly null.
 */
package com.lorlara.srxsc.entity.product

import com.lorlara.lib.http.BaseResponse

data class PackageProductResponse constructor(
    val data: PackageEntity? = null,
): BaseResponse()
