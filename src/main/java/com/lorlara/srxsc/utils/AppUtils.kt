/*
 * Asks the package manager whether the package named in the check is among those installed. It
 * also reads this app's long version code, truncated to Int by toInt().
 */
package com.lorlara.srxsc.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppUtils {

    fun isWeixinAvilible(context: Context): Boolean =
        context.packageManager.getInstalledPackages(0).any { it.packageName == "com.tencent.mm" }

    fun getAppVersionCode(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
}
