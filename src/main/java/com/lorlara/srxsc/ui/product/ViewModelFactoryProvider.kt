/*
 * Hands out the activity's default ViewModel factory on demand, reading it anew on every
 * invocation.
 */
package com.lorlara.srxsc.ui.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
