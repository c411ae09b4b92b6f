/*
 * A property delegate backed by BaseApp.preferences. getValue and setValue choose the typed
 * SharedPreferences call from the runtime type: of default when reading and of value when writing.
 * Anything that is not a Long, String, Int, Boolean or Float goes through Java serialization and
 * Base64 into a string.
 */
package com.raltazo.mvvm.util

import android.util.Base64
import com.raltazo.mvvm.base.BaseApp
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the SharedPreferences file named by BaseApp.setPreferenceName. Primitives and
 * Strings are stored as they are; other (Serializable) values as Base64 of their serialized form.
 */
class Preference<T>(val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(BaseApp.preferences) {
        // A null default also lands in the else branch, so it reads a stored string or returns
        // null.
        when (default) {
            is Long -> getLong(name, default)
            is String -> getString(name, default)
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            else -> getString(name, null)?.let { runCatching { decode(it) }.getOrDefault(it) } ?: default
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = with(BaseApp.preferences.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> putString(name, encode(value))
        }.apply()
    }

    private fun encode(value: T): String {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value as Serializable) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)
    }

    private fun decode(text: String): Any? =
        ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT))).use { it.readObject() }
}
