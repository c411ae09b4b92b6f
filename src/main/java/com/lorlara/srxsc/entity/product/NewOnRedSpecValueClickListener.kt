/*
 * Callback that receives the spec row index and the tapped value's position.
 */
package com.lorlara.srxsc.entity.product

/**
 * 红庵规格值单击监听
 */
interface NewOnRedSpecValueClickListener {

    fun onValueClick(specIndex: Int, valueIndex: Int)
}
