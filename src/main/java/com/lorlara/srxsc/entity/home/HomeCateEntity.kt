/*
 * Data holder pairing a banner list with a child-category list, each defaulting to empty.
 */
package com.lorlara.srxsc.entity.home

data class HomeCateEntity(val banners: MutableList<BannerEntity> = mutableListOf(),
                          val categories: MutableList<HomeCateChildEntity> = mutableListOf())
