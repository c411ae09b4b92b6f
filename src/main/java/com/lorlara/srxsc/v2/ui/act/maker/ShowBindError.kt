/*
 * Shows the errorMsg of a failed binding AppException as a toast on PrecisionPushCenterAtc.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import com.raltazo.mvvm.network.AppException

internal class ShowBindError(private val atc: PrecisionPushCenterAtc):(AppException)->Unit{
    override fun invoke(exception: AppException) {
        atc.showToast(exception.errorMsg)
    }


}
