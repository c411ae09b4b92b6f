package com.lorlara.lib.base

/**
 * Description: 店铺收藏
 */
class ShopCollectionEvent(val id: Long)
