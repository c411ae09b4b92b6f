/*
 * Receives the first-level category chosen in the category list.
 */
package com.lorlara.srxsc.adapter.home

import com.lorlara.srxsc.entity.home.CategoryTopEntity

interface CategoryItemCallback {
    fun leftClick(item: CategoryTopEntity)
}
