/*
 * Returns the activity's defaultViewModelProviderFactory on every call, as a function value usable
 * wherever a factory producer is expected.
 */
package com.lorlara.srxsc.v2.ui.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
