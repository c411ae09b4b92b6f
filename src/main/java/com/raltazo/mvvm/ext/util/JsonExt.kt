/*
 * Serializes any value to JSON with one shared Gson instance; null gives "null".
 */
package com.raltazo.mvvm.ext.util

import com.google.gson.Gson

internal val gson = Gson()

/** Gson JSON of this; for what Gson cannot reflect on here (e.g. a Throwable on JDK 17), its toString(). */
fun Any?.toJson(): String = runCatching { gson.toJson(this) }.getOrElse { toString() }
