/*
 * Supplies the activity's default ViewModel factory as a no-argument function, read at each call.
 */
package com.lorlara.srxsc.ui.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
