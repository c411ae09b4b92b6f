/*
 * Returns the wrapped activity's default ViewModel factory as a no-argument function, reading the
 * property again on every call.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider2(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
