/*
 * Data holder read by Gson: banners, navigation, shops and novActivity default to empty lists,
 * while the remaining fields default to null.
 */
package com.lorlara.srxsc.entity.home

import com.google.gson.annotations.SerializedName

data class HomeEntity(val banners: MutableList<BannerEntity> = mutableListOf(),
                      @SerializedName("navigations") val navigation: MutableList<NavigationEntity> = mutableListOf(),
                      val shops: MutableList<ShopEntity> = mutableListOf(),
                      val category_one: MutableList<CategoryOneBean>? = null,
                      @SerializedName("activity_new") val newactivity: NewActivityBean? = null,
                      val isNewUser: Boolean? = null,
                      val wanyan: WanYanBannerEntity? = null,
                      val mime: MiMeBannerEntity? = null,
                      @SerializedName("nov_activity") val novActivity: MutableList<NovBannerEntity> = mutableListOf())
