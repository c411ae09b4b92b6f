package com.lorlara.lib.base

/**
 * Description: 购物车内容更新
 */
class CartChangeEvent
