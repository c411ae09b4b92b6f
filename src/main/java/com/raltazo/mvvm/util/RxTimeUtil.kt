/*
 * Converts between epoch milliseconds, Date and formatted strings using a SimpleDateFormat that
 * the caller supplies, which must not be used by several threads at once.
 */
package com.raltazo.mvvm.util

import java.text.SimpleDateFormat
import java.util.Date

object RxTimeUtil {
    fun milliseconds2String(milliseconds: Long, format: SimpleDateFormat): String = format.format(Date(milliseconds))

    fun date2String(time: Date, format: SimpleDateFormat): String = format.format(time)

    fun string2Milliseconds(time: String, format: SimpleDateFormat): Long =
        runCatching { format.parse(time)!!.time }.getOrDefault(-1L)

    fun getCurTimeString(format: SimpleDateFormat): String = format.format(Date())
}
