/*
 * Private singleton function that builds a new Iteam3LebelAdapter per call.
 */
package com.lorlara.srxsc.ui.product

private object Item3LabelAdapterFactory : () -> Iteam3LebelAdapter {
    override fun invoke(): Iteam3LebelAdapter = Iteam3LebelAdapter()
}
