/*
 * On a sign result, only hides the fragment's loading indicator; the string is ignored.
 */
package com.lorlara.srxsc.v2.ui.frg

internal class FrgMineSignToastLambda(private val mine: FrgMine) : (String) -> Unit{

    override fun invoke(it: String) {
        mine.hideDialogLoadingViewIcon()
    }
}
