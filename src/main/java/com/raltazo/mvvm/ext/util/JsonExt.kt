package com.raltazo.mvvm.ext.util

import com.google.gson.Gson

internal val gson = Gson()

fun Any?.toJson(): String = gson.toJson(this)
