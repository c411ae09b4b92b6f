package com.lorlara.srxsc.ui.product

/**
 * Gives back a new Iteam3LebelAdapter on each invoke.
 */
object Item3LabelAdapterInitializer : () -> Iteam3LebelAdapter {
    override fun invoke(): Iteam3LebelAdapter {
        return Iteam3LebelAdapter()
    }
}
