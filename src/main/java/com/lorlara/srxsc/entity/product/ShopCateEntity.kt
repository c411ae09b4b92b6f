package com.lorlara.srxsc.entity.product

import java.io.Serializable

/**
 * <pre>
 *     desc  : 分类菜单数据
 * </pre>
 */
data class ShopCateEntity(val id:Long? = null,val name:String? = null,val icon:String? = null) :
    Serializable
