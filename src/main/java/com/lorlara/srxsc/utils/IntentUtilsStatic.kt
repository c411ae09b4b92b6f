/*
 * Each function forwards to the Intent extension of the same name and returns its result.
 */
package com.lorlara.srxsc.utils

import android.content.Intent

/*
 * Static forms of the extensions in IntentUtils.kt, as many callers write them.
 */
fun singleTop(intent: Intent) = intent.singleTop()

fun single(intent: Intent) = intent.single()
