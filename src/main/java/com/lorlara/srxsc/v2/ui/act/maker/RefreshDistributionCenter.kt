/*
 * Ignores the result it receives and asks the view model to reload the distribution center data.
 */
package com.lorlara.srxsc.v2.ui.act.maker

internal class RefreshDistributionCenter(private val atc: PrecisionPushCenterAtc):(Any?)->Unit{
    override fun invoke(result: Any?) {
        atc.viewModel.distributionCenter()
    }
}
