/*
 * Passes the user's code, a fixed title and the app logo bitmap to WXShareUtil.shareWeb.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.graphics.drawable.BitmapDrawable

import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.UserCodeEntity
import com.lorlara.srxsc.utils.WXShareUtil

internal class FrgMineShareLambda(private val mine: FrgMine) : (UserCodeEntity) -> Unit{

    override fun invoke(it: UserCodeEntity) {
        val drawable = mine.resources.getDrawable(R.mipmap.icon_logo)
        // The cast throws ClassCastException if the mipmap resolves to a non-bitmap drawable, such
        // as an adaptive icon.
        val bitmap  = (drawable as BitmapDrawable).bitmap
        WXShareUtil.shareWeb(mine.context, it.code, "够容易", "", bitmap, true)
    }
}
