/*
 * Callback that receives the spec row index and the tapped value position from
 * GroupSpecViewHolder.
 */
package com.lorlara.srxsc.entity.product

/**
 * 多列表单击监听
 */
interface OnGroupSpecValueClickListener {

    fun onValueClick(specIndex: Int, valueIndex: Int)
}
