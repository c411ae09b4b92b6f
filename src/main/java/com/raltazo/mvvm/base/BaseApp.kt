/*
 * Stores the running Application in appContext during onCreate and serves one private
 * SharedPreferences file named by preferenceName.
 */
package com.raltazo.mvvm.base

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

open class BaseApp : Application() {

    companion object {
        lateinit var appContext: Application
        var preferenceName = "mvvm_preference"

        /**
         * Looks the file up on each read, so a later setPreferenceName switches files. Read before
         * onCreate, it throws, because appContext is lateinit.
         */
        val preferences: SharedPreferences
            get() = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    /** Names the SharedPreferences file that util.Preference reads and writes. */
    fun setPreferenceName(name: String) {
        preferenceName = name
    }
}
