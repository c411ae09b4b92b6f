/*
 * Parses a nullable count string to Int, with null or empty giving 0, and shows counts above 1000
 * as "999+", so "1500" gives "999+" while "1000" stays.
 */
package com.lorlara.srxsc.utils

import android.text.TextUtils

/**
 * Description:  string转int，空串返回0
 */
fun settoInt(str: String?): Int {
    if (!TextUtils.isEmpty(str)) {
        return Integer.parseInt(str ?: "0")
    }
    return 0;
}

/**
 * Description: 判断数量达到最大
 */
fun moreThanMax(str: String?):String?{
    return if (str != null && !TextUtils.isEmpty(str) && str.toInt()>1000){
        "999+"
    } else{
        str
    }
}
