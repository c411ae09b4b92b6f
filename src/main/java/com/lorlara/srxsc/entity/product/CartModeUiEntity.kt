package com.lorlara.srxsc.entity.product

/**
 * <p>
 *  <p><b>Description</b> 购物车mode
 * </p>
 */
data class CartModeUiEntity(var editMode: Boolean = false)
