package com.raltazo.mvvm.util

import android.os.Bundle

/** The value under [key], or [default] when absent or of another type. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Bundle.get(key: String, default: T): T? = (get(key) as? T) ?: default
