/*
 * Turns a numeric jump type and a string parameter into opening the matching screen from an
 * activity. The extension form at the end only forwards its receiver.
 */
package com.lorlara.srxsc.utils

import android.app.Activity
import com.lorlara.srxsc.ui.home.ProductListActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew
import com.lorlara.srxsc.widget.BrowserActivity

/**
 * Opens what a banner points at, with the splash ad's table: 1 product (params = id), 2 shop (params = id),
 * 3 category list (params = category id), 4 member centre; any other type with a web address opens it.
 */
fun typeJump(activity: Activity, jumpType: Int, params: String?, title: String?) {
    // Types 1 and 2 open nothing when params is null or not a whole number, such as "12a", because
    // toLongOrNull then returns null.
    when (jumpType) {
        1 -> params?.toLongOrNull()?.let { NewProductDetailActivity.normalProduct(activity, it, false) }
        2 -> params?.toLongOrNull()?.let { ShopActivity.open(activity, it) }
        3 -> ProductListActivity.categoryOpen(activity, title ?: "", params ?: "0")
        4 -> MemberCenterActNew.start(activity)
        else -> if (params?.startsWith("http") == true) BrowserActivity.openUrl(activity, params)
    }
}

/**
 * The renamed JVM method keeps the extension from clashing with the top-level function, since both
 * would compile to the same static signature.
 */
@JvmName("typeJumpFrom")
fun Activity.typeJump(jumpType: Int, params: String?, title: String?) = typeJump(this, jumpType, params, title)
