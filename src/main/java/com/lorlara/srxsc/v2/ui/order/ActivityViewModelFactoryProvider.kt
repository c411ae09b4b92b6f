/*
 * Wraps a ComponentActivity as a no-argument function that returns that activity's default
 * ViewModel factory each time it is invoked.
 */
package com.lorlara.srxsc.v2.ui.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
