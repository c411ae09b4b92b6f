/*
 * Wraps Android SharedPreferences: getInstance returns an SP bound to a private preferences file,
 * named "token" by default, with chainable typed writes and typed reads that take caller defaults.
 * The file is looked up through BaseApplication.INSTANCE when the SP is constructed.
 */
package com.lorlara.lib.utils

import android.content.Context
import android.content.SharedPreferences

import com.lorlara.lib.base.BaseApplication

object SPUtil {

    //SharedPreferences封装
    fun getInstance(name: String = "token"): SP {
        return SP(name)
    }

    class SP(name: String = "token") {
        private val sp: SharedPreferences =
            BaseApplication.INSTANCE.getSharedPreferences(name, Context.MODE_PRIVATE)

        fun putString(key: String, value: String): SP {
            // apply() writes asynchronously, and returning this lets puts chain.
            sp.edit()?.putString(key, value)?.apply()
            return this
        }

        fun putBoolean(key: String, value: Boolean): SP {
            sp.edit()?.putBoolean(key, value)?.apply()
            return this
        }

        fun putInt(key: String, value: Int): SP {
            sp.edit()?.putInt(key, value)?.apply()
            return this
        }

        fun putLong(key: String, value: Long): SP {
            sp.edit()?.putLong(key, value)?.apply()
            return this
        }

        fun clear() {
            // Empties the whole file, every key at once.
            sp.edit().clear().apply()
        }

        fun getString(key: String): String? {
            // Returns null when the key is absent.
            return sp.getString(key, null)
        }

        fun getBoolean(key: String, default: Boolean): Boolean {
            // The default is returned only when the key is missing.
            return sp.getBoolean(key, default)
        }

        fun getInt(key: String, default: Int): Int {
            return sp.getInt(key, default)
        }

        fun getLong(key: String, default: Long): Long {
            return sp.getLong(key, default)
        }

    }
}
