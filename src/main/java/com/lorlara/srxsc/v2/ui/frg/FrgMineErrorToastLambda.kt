/*
 * Error callback that shows an AppException's errorMsg as a toast on FrgMine.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.raltazo.mvvm.network.AppException

internal class FrgMineErrorToastLambda(private val mine: FrgMine) : (AppException) -> Unit{

    override fun invoke(it: AppException) {
        mine.showToast(it.errorMsg)
    }
}
