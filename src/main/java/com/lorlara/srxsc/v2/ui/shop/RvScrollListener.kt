package com.lorlara.srxsc.v2.ui.shop

import androidx.recyclerview.widget.RecyclerView

/**
 * The goods grid's scroll listener of [NewShopHomeFrg]. Like the grid's listener in [NewShopHomeActivity], it has no
 * load more to start: the grid holds every goods of the mall.
 */
class RvScrollListener(private val grid: RecyclerView, private val frg: NewShopHomeFrg) : RecyclerView.OnScrollListener()
