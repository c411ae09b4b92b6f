/*
 * Callback that receives the chosen category sort setting as a CateSortUIEntity.
 */
package com.lorlara.srxsc.adapter.home

import com.lorlara.srxsc.entity.home.CateSortUIEntity

interface SortCallback {
    fun sort(sort:CateSortUIEntity)
}
