/*
 * Builds styled price strings: each method appends to a SpannableStringBuilder, records the
 * builder length before an append to mark a range, then freezes the result as an immutable
 * SpannedString.
 */
package com.lorlara.lib.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

object SpanUtil {

    fun setMoneySymbol(price: String, showDivider: Boolean = false): SpannedString {
        val strBuilder = SpannableStringBuilder()
        val span = RelativeSizeSpan(0.7f)
        var start = 0
        start = strBuilder.length
        strBuilder.append("\u00A5")
        // The span covers only the yuan sign, shrunk to 70% size, so in "¥12.50" the digits stay
        // full size.
        strBuilder.setSpan(span, start, strBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        strBuilder.append(price)
        return SpannedString(strBuilder)
    }

    //返回赚：￥，前缀，数字
    fun setPrefixMoneyStr(prefix: String = "赚", price: String): SpannedString {
        val strBuilder = SpannableStringBuilder()
        strBuilder.append(prefix).append("\u00A5")
        var start = 0
        start = strBuilder.length
        val span = RelativeSizeSpan(1.2f)
        // 数字：span 字体加大
        start = strBuilder.length
        // 加粗显示数字
        val styleSpan = StyleSpan(Typeface.BOLD)
        strBuilder.append(price)
        // Both spans run from start to the end, so only the price is styled; the default prefix
        // with price "5" gives 赚¥5 with just "5" bold and 1.2 times larger.
        strBuilder.setSpan(styleSpan, start, strBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        strBuilder.setSpan(span, start, strBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(strBuilder)
    }
}
