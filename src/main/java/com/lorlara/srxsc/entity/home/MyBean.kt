/*
 * Describes a JSON response as nested Kotlin data classes, and Gson's SerializedName binds each
 * property to its JSON key. The outer class holds the status fields and a Data payload. Data
 * groups banners, categories, navigation entries, a group of activities and two flags. Every
 * property is nullable and defaults to null, so a key missing from the JSON stays null and readers
 * must null-check each level.
 */
package com.lorlara.srxsc.entity.home

import com.google.gson.annotations.SerializedName

/**
 * The envelope keeps code, msg and time next to the payload, so a response whose data is null can
 * still carry a status.
 */
data class MyBean(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val `data`: Data? = null,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("time")
    val time: String? = null
) {
    /**
     * activityNew is typed Any?, so its shape is not fixed here and readers must check its runtime
     * type before using it.
     */
    data class Data(
        @SerializedName("activity_config")
        val activityConfig: ActivityConfig? = null,
        @SerializedName("activity_new")
        val activityNew : Any? = null,
        @SerializedName("banners")
        val banners: List<Banner>? = null,
        @SerializedName("category_one")
        val categoryOne: List<CategoryOne>? = null,
        @SerializedName("group")
        val group: Group? = null,
        @SerializedName("is_member")
        val isMember: Boolean? = null,
        @SerializedName("isNewUser")
        val isNewUser: Boolean? = null,
        @SerializedName("navigations")
        val navigations: List<Navigation>? = null
    ) {
        /**
         * isOpen is an Int rather than a Boolean, unlike the isMember and isNewUser flags in Data.
         */
        data class ActivityConfig(
            @SerializedName("images")
            val images: List<String>? = null,
            @SerializedName("is_open")
            val isOpen: Int? = null,
            @SerializedName("text_bot")
            val textBot: String? = null,
            @SerializedName("text_top")
            val textTop: String? = null
        )

        /**
         * Banner and Navigation share the jump_type and params keys, so one routine reading a jump
         * could serve both.
         */
        data class Banner(
            @SerializedName("image")
            val image: String? = null,
            @SerializedName("jump_type")
            val jumpType: Int? = null,
            @SerializedName("params")
            val params: String? = null
        )

        data class CategoryOne(
            @SerializedName("category_id")
            val categoryId: Int? = null,
            @SerializedName("icon")
            val icon: String? = null,
            @SerializedName("name")
            val name: String? = null
        )

        /**
         * Group wraps only a list, so reaching an activity takes two null checks, one on group and
         * one on activity.
         */
        data class Group(
            @SerializedName("activity")
            val activity: List<Activity>? = null
        ) {
            data class Activity(
                @SerializedName("id")
                val id: Int? = null,
                @SerializedName("logo")
                val logo: String? = null,
                @SerializedName("title")
                val title: String? = null
            )
        }

        data class Navigation(
            @SerializedName("id")
            val id: Int? = null,
            @SerializedName("image")
            val image: String? = null,
            @SerializedName("jump_type")
            val jumpType: Int? = null,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("params")
            val params: String? = null,
            @SerializedName("status_text")
            val statusText: String? = null
        )
    }
}
