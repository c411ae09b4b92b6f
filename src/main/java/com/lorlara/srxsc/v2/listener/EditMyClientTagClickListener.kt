/*
 * A callback that receives an ids string and a list of Labels.
 */
package com.lorlara.srxsc.v2.listener

import com.lorlara.srxsc.entity.Labels

/**
 * @description 添加我的客户标签
 */
interface EditMyClientTagClickListener {

    fun ok(ids: String, labels: List<Labels>)

}
